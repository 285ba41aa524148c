/*
 * Drawable bean that holds widgets in a changeable order: a widget can be brought to front, put to
 * back, or moved forwards or backwards. It also reports whether it holds a widget, the widget's
 * index, and the overall bounds of its widgets.
 */
package jive.awt2D;

public interface iJvLayer2D extends iJvBean2D, iJvDraw2D, iJvContainer2D {

	public abstract void bringToFront(iJvWidget2D widget);

	public abstract boolean containsWidget(iJvWidget2D widget);

	public abstract int getIndexOfWidget(iJvWidget2D widget);

	public abstract JvRectangle2D getWidgetsBounds();

	public abstract void moveBackwards(iJvWidget2D widget);

	public abstract void moveForwards(iJvWidget2D widget);

	public abstract void putToBack(iJvWidget2D widget);
}
