/*
 * Drawable, colored, hit-testable handle with a center that can be moved and tied to a widget.
 */
package jive.awt2D;

public interface iJvAnchor2D extends iJvSpot2D, iJvDraw2D, iJvCenter2D, iJvColor2D {
	public abstract void move(JvPoint2D jvpoint2d);

	public abstract void setWidget(iJvWidget2D ijvwidget2d);
}
