/*
 * Lets listeners register for, and unregister from, the implementer's property change events.
 */
package jive.lang;

import java.beans.PropertyChangeListener;

public interface iJvPropertyOwner {

  public abstract void addPropertyChangeListener(
		 PropertyChangeListener listener);

  public abstract void removePropertyChangeListener(
		 PropertyChangeListener listener);

}
