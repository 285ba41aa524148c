/*
 * Exposes the widget creator tied to this object.
 */
package jive.awt2D;

public interface iJvCreatable2D {
	public iJvWidgetCreator2D getCreator();
}
