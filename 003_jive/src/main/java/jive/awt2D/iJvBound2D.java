/*
 * Hit-testable shape whose rectangular bounds can be read and replaced.
 */
package jive.awt2D;

public interface iJvBound2D extends iJvSpot2D {
	JvRectangle2D getBounds();
	void setBounds(JvRectangle2D bounds);
}
