package jive.awt2D.event;

/**
 * iJvContentListener2D.
 *  This is the listener for changes of iJvContent2D objects.
  *
 */

public interface iJvContentListener2D extends iJvEventListener2D {
	
	/**
	 * Called when the content has changed
	 * 
	 * @param e JvContentChangeEvent2D
	 */
	public void contentChanged(JvContentChangeEvent2D e);
}
