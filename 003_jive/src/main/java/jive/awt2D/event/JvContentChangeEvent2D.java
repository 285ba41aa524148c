package jive.awt2D.event;

import jive.awt2D.iJvContent2D;

/**
 * Content Change Event.
 *  This is a type of event that is used for signalling when an iJvContent2D has been modified.
 * 
 *
 */

public class JvContentChangeEvent2D extends JvEvent2D {
	
	/**
	 * int value, which specifies iJvContent2D has changed
	 */
	static public final int CONTENT_CHANGED = 0;
	/**
	 *int value, which specifies iJvContent2D has Zoomed
	 */
	static public final int ZOOMED = 1;
	/**
	 *int value, which specifies iJvContent2D has Resized
	 */
	static public final int RESIZED = 2;
	/**
	 *int value, which specifies iJvContent2D has changed scale
	 */
	static public final int SCALE_CHANGED = 3;
	/**
	 *int value, which specifies iJvContent2D changed the active layer
	 */
	static public final int ACTIVE_LAYER_CHANGED = 4;
	/**
	 *int value, which specifies initial loading of iJvContent2D
	 */
	static public final int LOADED = 5;
	
	/**
	 * Constructor of Content Change Event.
	 * 
	 * @param source iJvContent2D
	 * @param type int
	 */
	public JvContentChangeEvent2D(iJvContent2D source, int type) {
		// type becomes the event id; 0 to 5 match none of the AWT ids the base constructor checks,
		// so these events start unconsumed.
		super(source, type);
		
	}

}
