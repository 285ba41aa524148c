/*
 * Holder of one AWT Image, which can be read and set.
 */
package jive.awt2D;

import java.awt.Image;

public interface iJvImage2D {
	public Image getImage();

	public void setImage(Image image);
}
