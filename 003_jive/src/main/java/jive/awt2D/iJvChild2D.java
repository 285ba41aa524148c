/*
 * Child that can be given an owner, read it back, and be invalidated.
 */
package jive.awt2D;

public interface iJvChild2D {
	public iJvOwner2D getOwner();

	public void invalidate();

	public void setOwner(iJvOwner2D owner);
}
