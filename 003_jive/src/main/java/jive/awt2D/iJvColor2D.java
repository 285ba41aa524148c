/*
 * Separate outline and fill colors, each of which can be read and set.
 */
package jive.awt2D;

import java.awt.Color;

public interface iJvColor2D {
	public Color getColor();

	public Color getFillColor();

	public void setColor(Color c);

	public void setFillColor(Color v);
}
