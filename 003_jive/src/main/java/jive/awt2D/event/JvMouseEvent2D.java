package jive.awt2D.event;

import java.awt.event.MouseEvent;

import jive.awt2D.JvPoint2D;
import jive.awt2D.iJvWidget2D;

/**
 *Mouse Event.
 *
 * An <code>iJvMouseEvent2D</code> is passed to 
 * every iJvMouseListener2D object which registered to receive
 * the "interesting" mouse events using its addMouseListener()
 * method.
 *
 */

public class JvMouseEvent2D extends JvInputEvent2D {

	int clickCount;
	private static final long serialVersionUID = -991214153494847777L;
	boolean popupTrigger = false;

	double x;

	double y;

	
	/**
	 * Constructor of JvMouseEvent2D.
	 * 
	 * @param source iJvWidget2D
	 * @param id int
	 * @param when long
	 * @param modifiers int
	 * @param x double
	 * @param y double
	 * @param clickCount int
	 * @param popupTrigger boolean
	 */
	public JvMouseEvent2D(iJvWidget2D source, int id, long when,
			int modifiers, double x, double y, int clickCount,
			boolean popupTrigger) {

		super(source, id, when, modifiers);

		this.x = x;
		this.y = y;
		this.clickCount = clickCount;
		this.popupTrigger = popupTrigger;
	}

	/**
	 * clickCount of event
	 * 
	 * @return clickCount 
	 */
	public int getClickCount() {
		return clickCount;
	}

	/**
	 * synchronized retrieval of JvPoint2D point  
	 * 
	 * @return JvPoint2D(x,y)
	 */
	public synchronized JvPoint2D getPoint() {
		// Synchronized with translatePoint so x and y are read as one pair; getX and getY are not
		// synchronized. The returned point is new, so changing it does not move the event.
		double retx, rety;
		retx = this.x;
		rety = this.y;

		return new JvPoint2D(retx, rety);
	}

	/**
	 * getX()
	 * 
	 * @return x
	 */
	public double getX() {
		return x;
	}

	/**
	 * getY()
	 * 
	 * @return y
	 */
	public double getY() {
		return y;
	}

	/**
	 * isPopupTrigger
	 * 
	 * @return popupTrigger
	 */
	public boolean isPopupTrigger() {
		return popupTrigger;
	}

	/**
	 * string description of event
	 * 
	 * @return string description of event
	 */
	public String paramString() {
		String retval = null;
		// Any id not listed, including key ids, gives "unknown type"; the position, modifiers and
		// click count are appended regardless.
		switch (id) {
		case MouseEvent.MOUSE_CLICKED:
			retval = new String("MOUSE_CLICKED");
			break;
		case MouseEvent.MOUSE_PRESSED:
			retval = new String("MOUSE_PRESSED");
			break;
		case MouseEvent.MOUSE_RELEASED:
			retval = new String("MOUSE_RELEASED");
			break;
		case MouseEvent.MOUSE_MOVED:
			retval = new String("MOUSE_MOVED");
			break;
		case MouseEvent.MOUSE_ENTERED:
			retval = new String("MOUSE_ENTERED");
			break;
		case MouseEvent.MOUSE_EXITED:
			retval = new String("MOUSE_EXITED");
			break;
		case MouseEvent.MOUSE_DRAGGED:
			retval = new String("MOUSE_DRAGGED");
			break;
	
		default:
			retval = new String("unknown type");
		}
		return (retval + ",(" + this.x + "," + this.y + ")" + ",mods="
				+ getModifiers() + ",clickCount=" + clickCount);
	}

	/**
	 * translatePoint
	 * 
	 */
	public synchronized void translatePoint(double x, double y) {
		// Offsets are added, not assigned: (10,5) translated by (-2,3) becomes (8,8).
		this.x += x;
		this.y += y;

	}
}
