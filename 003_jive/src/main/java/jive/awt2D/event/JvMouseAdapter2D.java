package jive.awt2D.event;

/**
 * Mouse Adapter.
 *
 * An adapter class for receiving iJvMouse2D events. 
 * The methods in this class are empty; this class is provided 
 * as a convenience for easily creating listeners. By extending 
 * this class, you can override only those methods which are of 
 * interest.
 * <br> <br>
 * <b> Note that there exists only implicit definitions in this class:</b>
 * It is only when you extend this class that you can define your own specific behaviour.
 * If you do not extend this class then you can use the functionalities of iJvMouseListener2D.
 * <br> <br>
 * @see iJvMouseListener2D
 * 
 *
 */

public class JvMouseAdapter2D implements iJvMouseListener2D {

	/**
	 * Does nothing.
	 * 
	 */
	public void mouseClicked(final JvMouseEvent2D e) {
	}

	/**
	 * Does nothing.
	 * 
	 */
	public void mouseDragged(final JvMouseEvent2D e) {
	}

	/**
	 * Does nothing.
	 * 
	 */
	public void mouseEntered(final JvMouseEvent2D e) {
	}

	/**
	 * Does nothing.
	 * 
	 */
	public void mouseExited(final JvMouseEvent2D e) {
	}

	/**
	 * Does nothing.
	 * 
	 */
	public void mouseMoved(final JvMouseEvent2D e) {
	}


	/**
	 * Does nothing.
	 * 
	 */
	public void mousePressed(final JvMouseEvent2D e) {
	}


	/**
	 * Does nothing.
	 * 
	 */
	public void mouseReleased(final JvMouseEvent2D e) {
	}
	

}
