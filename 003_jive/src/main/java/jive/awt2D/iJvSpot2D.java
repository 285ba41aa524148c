/*
 * Hit test: reports whether a point falls on this object.
 */
package jive.awt2D;

public interface iJvSpot2D {
	public abstract boolean contains(JvPoint2D pt);
}
