/*
 * Visual look for a widget: it draws the widget, vets proposed bounds through checkBounds, and can
 * be cloned.
 */
package jive.awt2D;

public interface iJvWidgetLook {
	public abstract JvRectangle2D checkBounds(JvRectangle2D bounds);

	public abstract void draw(JvGraphics2D g);

	public abstract void setWidget(iJvWidget2D widget);

	public Object clone() throws CloneNotSupportedException;
}
