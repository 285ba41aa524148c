package jive.awt2D.event;

import java.awt.event.MouseEvent;

import jive.awt2D.iJvWidget2D;

/**
 * Input Event.
 *
 * The base class for input events on an iJvWidget2D, holding
 * the time stamp and the modifier flags of the event.
 * 
 *
 */

public abstract class JvInputEvent2D extends JvWidgetEvent2D {

	int modifiers;

	long when;

	
	/**
	 * Constructor of JvInputEvent2D.
	 * 
	 * @param source iJvWidget2D
	 * @param id int
	 * @param when long
	 * @param modifiers int
	 */
	JvInputEvent2D(iJvWidget2D source, int id, long when, int modifiers) {
		// The constructor is package-private, so only subclasses in this package can create input
		// events.
		super(source, id);
		this.when = when;
		this.modifiers = modifiers;
	}

	/**
	 * Marks the event as consumed
	 */
	public void consume() {
			// Unlike JvEvent2D.consume, this marks any id consumed and is public.
			consumed = true;
		
	}

	/**
	 * The modifier flags
	 * 
	 * @return modifiers
	 */
	public int getModifiers() {
		return modifiers;
	}

	/**
	 * Returns the timestamp of when this event occurred.
	 * 
	 * @return when
	 */
	public long getWhen() {
		return when;
	}

	/**
	 *Indicates whether the Alt modifier is down on this event. 
	 * 
	 * @return true if pressed
	 */
	public boolean isAltDown() {
		// Tests the older InputEvent masks, not the *_DOWN_MASK bits, so modifiers must be built
		// from ALT_MASK, CTRL_MASK, META_MASK and SHIFT_MASK.
		return ((modifiers & MouseEvent.ALT_MASK) != 0);
	}

	/**
	 *boolean consumed
	 * 
	 */
	public boolean isConsumed() {
		return consumed;
	}

	
	/**
	 *Indicates whether the Control modifier is down on this event.
	 * 
	 * @return true if control is pressed
	 */
	public boolean isControlDown() {
		return ((modifiers & MouseEvent.CTRL_MASK) != 0);
	}

	/**
	 *Indicates whether the Meta modifier is down on this event. 
	 * 
	 * @return true if meta is pressed
	 */
	public boolean isMetaDown() {
		return ((modifiers & MouseEvent.META_MASK) != 0);
	}

	/**
	 *Indicates whether the Shift modifier is down on this event. 
	 * 
	 * @return true if shift pressed
	 */
	public boolean isShiftDown() {
		return ((modifiers & MouseEvent.SHIFT_MASK) != 0);

	}

}
