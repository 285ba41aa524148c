/*
 * Builds a rectangle from two opposite corners given in any order, so width and height are never
 * negative.
 */
package jive.awt2D;

public class JvSystem2D {

	public JvSystem2D() {
	}

	public static final JvRectangle2D createRectangle(double a, double b,
			double c, double d) {
		double x;
		double y;
		double w;
		double h;
		// Corners (5, 1) and (2, 4) give x = 2, w = 3, y = 1, h = 3; equal coordinates take the
		// else branch with zero size.
		if (c > a) {
			x = a;
			w = c - a;
		} else {
			x = c;
			w = a - c;
		}
		if (d > b) {
			y = b;
			h = d - b;
		} else {
			y = d;
			h = b - d;
		}
		return new JvRectangle2D(x, y, w, h);
	}

	public static final JvRectangle2D createRectangle(JvPoint2D a, JvPoint2D b) {
		return createRectangle(a.x, a.y, b.x, b.y);
	}
}
