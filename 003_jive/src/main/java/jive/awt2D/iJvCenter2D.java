/*
 * Reads and sets a single center point in 2D drawing coordinates.
 */
package jive.awt2D;

public interface iJvCenter2D {
	public JvPoint2D getCenter();

	public void setCenter(JvPoint2D center);
}
