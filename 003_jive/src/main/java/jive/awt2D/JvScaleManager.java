/*
 * Converts model coordinates in some unit to pixel coordinates of the owning component and back,
 * applying a zoom. Zoom is stored as its reciprocal in scale. Subclasses supply getPixelsPerUnit
 * and the unit names; the base class gives 1 and placeholders. The translate methods need
 * setContent with an object that is also an iJvChild2D and has an owner, or they return null.
 * Model y grows upward while pixel y grows downward, so y is flipped against the owner's height.
 * Only scale is serialized.
 */
package jive.awt2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class JvScaleManager implements iJvScaleManager2D,
		Serializable {
	static final long serialVersionUID = 3835504802579000000L;
	static final double pixel_per_mm = 3.78D;
	/**
	 * How many of each unit make one millimetre.
	 */
	static final double mile_per_mm = 5.3995680346e-07D;
	static final double yard_per_mm = 0.0010936132983D;
	static final double feet_per_mm = 0.003280839895D;
	static final double inch_per_mm = 0.03937007874D;
	static final double cm_per_mm = 0.1D;
	static final double m_per_mm = 0.001D;
	static final double km_per_mm = 1e-06D;
	/**
	 * Pixels per named unit, based on 3.78 pixels per millimetre: PIXEL_CENTIMETER = 3.78 * 10 and
	 * PIXEL_INCH = 3.78 * 25.4 = 96.012.
	 */
	static final double PIXEL_MILLIMETER = 3.78D;
	static final double POINT_MILLIMETER = 2.83D;
	static final double PIXEL_POINT = 1.33333D;
	static final double PIXEL_MILLIPOINT = 0.00133333D;
	static final double PIXEL_PICA = 16D;
	static final double PIXEL_INCH = 96.01200000038403D;
	static final double PIXEL_CENTIMETER = 37.8D;
	static final double PIXEL_METER = 3779.9999999999995D;
	static final double PIXEL_FEET = 1152.1440000046084D;
	static final double PIXEL_YARD = 3456.4320001191777D;
	static final double PIXEL_MILE = 7.000559999944556E06D;
	/**
	 * Reciprocal of the zoom. It is transient but still kept, because writeObject and readObject
	 * write and read it by hand.
	 */
	protected transient double scale;
	protected transient iJvContent2D content;

	public JvScaleManager() {
		this(1.0D);
	}

	public JvScaleManager(double mult) {
		scale = 1.0D;
		content = null;
		setZoom(mult);
	}

	public double getPixelsPerUnit() {
		return 1.0D;
	}

	/**
	 * Uses 1.33333 pixels per point.
	 */
	public final double getPointsPerUnit() {
		return getPixelsPerUnit() / 1.33333D;
	}

	public String getUnitName() {
		return "??? ";
	}

	public String getUnitSign() {
		return "???";
	}

	public double getUnitsPerPoint() {
		return 1.33333D / getPixelsPerUnit();
	}

	public double getZoom() {
		return 1.0D / scale;
	}

	/**
	 * Reads back only scale; content stays null until setContent is called again.
	 */
	private void readObject(ObjectInputStream s) throws IOException,
			ClassNotFoundException {
		scale = s.readDouble();
	}

	public void setContent(iJvContent2D co) {
		content = co;
	}

	public void setZoom(double mult) {
		scale = 1.0D / mult;
	}

	public Point translate(double x, double y) {
		if (content == null)
			return null;
		if (((iJvChild2D) content).getOwner() == null)
			return null;
		Rectangle r = ((iJvChild2D) content).getOwner().getBounds();
		r.x = 0;
		r.y = 0;
		// With zoom 2 (scale 0.5) and 3.78 pixels per unit, x = 10 gives 10 / 0.5 * 3.78 = 75.6,
		// rounded to 76. ly subtracts the same kind of value from the owner's height.
		int lx = (int) Math.rint(x / scale * getPixelsPerUnit());
		int ly = r.height - (int) Math.rint(y / scale * getPixelsPerUnit());
		return new Point(lx, ly);
	}

	public JvPoint2D translate(int x, int y) {
		if (content == null)
			return null;
		if (((iJvChild2D) content).getOwner() == null)
			return null;
		Rectangle r = ((iJvChild2D) content).getOwner().getBounds();
		r.x = 0;
		r.y = 0;
		// Inverse of the double-to-pixel translate, undoing the y flip before dividing out the
		// zoom and unit.
		double gx = scale * (double) x / getPixelsPerUnit();
		double gy = scale * ((double) r.height - (double) y)
				/ getPixelsPerUnit();
		return new JvPoint2D(gx, gy);
	}

	public JvPoint2D translate(Point p) {
		return translate(p.x, p.y);
	}

	public Point translate(JvPoint2D p) {
		return translate(p.x, p.y);
	}

	public int translateCut(double a) {
		return (int) Math.rint(a / scale * getPixelsPerUnit());
	}

	public double translateCut(int a) {
		return (double) a * scale / getPixelsPerUnit();
	}

	/**
	 * Treats the width as points, so it uses the point-to-pixel factor and zoom but not the unit
	 * scale.
	 */
	public int translateLineWidth(double a) {
		return (int) Math.rint(a * 1.33333D * getZoom());
	}

	private Point translatePt(double x, double y) {
		if (content == null)
			return null;
		if (((iJvChild2D) content).getOwner() == null)
			return null;
		Rectangle r = ((iJvChild2D) content).getOwner().getBounds();
		r.x = 0;
		r.y = 0;
		int lx = (int) Math.rint(x * 1.33333D * getZoom());
		int ly = r.height
				- (int) Math.rint(y * 1.33333D * getZoom());
		return new Point(lx, ly);
	}

	private Point translatePt(JvPoint2D p) {
		return translatePt(p.x, p.y);
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.writeDouble(scale);
	}
}
