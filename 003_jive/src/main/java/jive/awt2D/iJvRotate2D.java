/*
 * Object with a center that can turn by an angle around a given source point.
 */
package jive.awt2D;

public interface iJvRotate2D extends iJvCenter2D {
	public abstract void rotate(JvPoint2D source, double angle);
}
