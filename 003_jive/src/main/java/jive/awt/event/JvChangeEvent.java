/*
 * Event object carrying only its source, signalling that some state changed.
 */
package jive.awt.event;

import java.util.EventObject;

public class JvChangeEvent extends EventObject
{
  public JvChangeEvent (Object source) { super(source); }
};
