/*
 * Drawing contract: paint onto a JvGraphics2D, and read or set visibility.
 */
package jive.awt2D;

public interface iJvDraw2D {
	public abstract void draw(JvGraphics2D g);

	public abstract boolean getVisible();

	public abstract void setVisible(boolean v);
}
