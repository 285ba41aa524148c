/*
 * Selection flag that can be read and set.
 */
package jive.awt2D;

public interface iJvSelectable2D {
	public boolean getSelected();

	public void setSelected(boolean v);
}
