/*
 * Polyline whose points can be added, removed, counted, and listed as an array.
 */
package jive.awt2D;

public abstract interface iJvPolyline2D {
	public abstract void addPoint(JvPoint2D point);

	public abstract int getPointCount();

	public abstract JvPoint2D[] getPoints();

	public abstract void removePoint(JvPoint2D point);
}
