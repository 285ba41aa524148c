package jive.awt2D.event;

import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.util.EventObject;

import jive.awt2D.iJvObject2D;

/**
 * An event which indicates that a iJvWidget2D action occurred in a control.
 * 
 *
 */

abstract public class JvEvent2D extends EventObject {
	
	
	/**
	 * boolean value which specifies whether event has been consumed
	 */
	protected boolean consumed = false;

	/**
	 * int value which specifies id of event
	 */
	protected int id;

	/**
	 * Data attached to the event
	 */
	private transient Object data;

	private static final long serialVersionUID = -1825314779160409405L;

	/**
	 * Constructor of JvEvent2D.
	 * 
	 * @param source Object source of event
	 * @param id int specifies id of event
	 */
	public JvEvent2D(iJvObject2D source, int id) {
		// EventObject rejects a null source with IllegalArgumentException.
		super(source);

		this.id = id;
		
		// Adjustment, item, text and action events start out consumed.
		switch (id) {
		case AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED:
		case ItemEvent.ITEM_STATE_CHANGED:
		case TextEvent.TEXT_VALUE_CHANGED:
		case ActionEvent.ACTION_PERFORMED:
			consumed = true;
			break;

		}

	}

	/**
	 * consumes event
	 */
	protected void consume() {
		// Only these key and mouse ids can be consumed here; others such as KEY_TYPED or
		// MOUSE_CLICKED stay unchanged. JvInputEvent2D overrides this to consume any id.
		switch (id) {
		case KeyEvent.KEY_PRESSED:
		case KeyEvent.KEY_RELEASED:
		case MouseEvent.MOUSE_PRESSED:
		case MouseEvent.MOUSE_RELEASED:
		case MouseEvent.MOUSE_MOVED:
		case MouseEvent.MOUSE_ENTERED:
		case MouseEvent.MOUSE_EXITED:
		case MouseEvent.MOUSE_DRAGGED:
			consumed = true;
			break;
		}
	}

	/**
	 * Accessor method for ID.
	 * 
	 * @return id
	 */
	public int getID() {
		return (id);

	}

	/**
	 * Accessor method for value of consumed.
	 * 
	 * @return boolean consumed
	 */
	protected boolean isConsumed() {
		return consumed;
	}

	/**
	 * Parameter string of event, empty by default
	 * @return String parameters of the event
	 */
	public String paramString() {
		// Subclasses override this, and toString embeds the result.
		String retval = "";

		return retval;
	}

	/**
	 * toString of event
	 * @return String toString()
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		Object src = null;

		return getClass().getName() + "[" + paramString() + "] on "
				+ (src != null ? src : source);
	}
	void setSource(Object newSource) { 
		
	}
}
