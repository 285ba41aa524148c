/*
 * Reads and sets the JvFont2D used for text.
 */
package jive.awt2D;

public interface iJvFont2D {
	public JvFont2D getFont();

	public void setFont(JvFont2D f);
}
