package jive.awt2D.event;

import jive.awt2D.iJvWidget2D;

/**
 * An event which indicates that an action occurred on an iJvWidget2D.
 * The widget is the source of the event.
 *
 */

public abstract class JvWidgetEvent2D extends JvEvent2D {

	private static final long serialVersionUID = 2718040215906523417L;

	/**
	 * Constructor of JvWidgetEvent2D.
	 * 
	 * @param source iJvWidget2D source of event
	 * @param id int specifies id of event
	 */
	public JvWidgetEvent2D(iJvWidget2D source, int id) {
		super(source, id);
	}

	/**
	 * The widget on which the event occurred.
	 * 
	 * @return the source widget
	 */
	public iJvWidget2D getWidget() {
		return (iJvWidget2D) getSource();
	}
}
