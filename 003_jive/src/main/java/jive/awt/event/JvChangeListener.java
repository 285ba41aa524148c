/*
 * Callback interface that receives a JvChangeEvent whenever observed state changes.
 */
package jive.awt.event;

import java.util.EventListener;

public interface JvChangeListener extends EventListener
{
	void stateChanged (JvChangeEvent e);
};
