/*
 * Drawable, bounded, groupable object with lifecycle hooks and repaint; its clone may refuse by
 * throwing CloneNotSupportedException.
 */
package jive.awt2D;

public interface iJvWidget2D extends iJvObject2D, iJvDraw2D, iJvBound2D, iJvGroupMember2D {
	public void addNotify();

	public void removeNotify();

	public void repaint();

	public Object clone() throws CloneNotSupportedException;
}
