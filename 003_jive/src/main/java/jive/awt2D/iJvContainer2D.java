/*
 * Indexed collection of widgets: add, remove by reference or by index, clear, count, and find the
 * widget at a point.
 */
package jive.awt2D;

public abstract interface iJvContainer2D {
	public abstract void addWidget(iJvWidget2D widget);

	public abstract iJvWidget2D getWidget(int index);

	public abstract iJvWidget2D getWidgetAt(JvPoint2D pt);

	public abstract int getWidgetCount();

	public abstract void removeAll();

	public abstract void removeWidget(iJvWidget2D widget);

	public abstract void removeWidget(int index);
}
