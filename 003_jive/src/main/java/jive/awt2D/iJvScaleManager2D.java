/*
 * Converts between drawing units and screen pixels under a zoom factor. Paired translate overloads
 * work in each direction, turning doubles or JvPoint2D into an AWT Point and ints or Points back
 * into JvPoint2D. translateCut does the same for single values, and line widths get their own
 * conversion.
 */
package jive.awt2D;

import java.awt.Point;

public interface iJvScaleManager2D {
	public abstract double getPixelsPerUnit();

	public abstract double getPointsPerUnit();

	public abstract String getUnitName();

	public abstract String getUnitSign();

	public abstract double getUnitsPerPoint();

	public abstract double getZoom();

	public abstract void setContent(iJvContent2D content);

	public abstract void setZoom(double zoom);

	public abstract Point translate(double x, double y);

	public abstract JvPoint2D translate(int x, int y);

	public abstract JvPoint2D translate(Point point);

	public abstract Point translate(JvPoint2D point);

	public abstract int translateCut(double x);

	public abstract double translateCut(int x);

	public abstract int translateLineWidth(double x);
}
