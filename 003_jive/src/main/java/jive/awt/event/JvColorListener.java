/*
 * Callback interface notified with a JvColorEvent when a color changes.
 */
package jive.awt.event;

import java.util.EventListener;

public interface JvColorListener extends EventListener
{
	void colorChanged (JvColorEvent e);
};
