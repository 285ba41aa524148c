package jive.awt2D.curves;

/**
 * Point.
 *
 * A point in three dimensions, used for the control points of the Bezier curves.
*/

public class XYZ {
	/**
	 * A double value. to be used for x-axis of a given point
	 */
	public double x;
	/**
	 * A double value. to be used for y-axis of a given point
	 */
	public double y;
	/**
	 * A double value. to be used for z-axis of a given point
	 */
	public double z;
}
