/*
 * A single hint string that can be read and replaced.
 */
package jive.awt2D;

public interface iJvHint2D {
	public String getHint();

	public void setHint(String s);
}
