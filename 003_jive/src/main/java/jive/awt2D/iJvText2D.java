/*
 * Text string that can be read and replaced.
 */
package jive.awt2D;

public interface iJvText2D {
	public String getText();

	public void setText(String s);
}
