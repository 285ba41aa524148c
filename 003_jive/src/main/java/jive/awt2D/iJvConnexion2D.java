/*
 * Named, selectable, drawable link running from one connector to another; it can be hit-tested,
 * owned and killed.
 */
package jive.awt2D;

public interface iJvConnexion2D extends iJvDraw2D, iJvSpot2D, iJvChild2D, iJvSelectable2D {
	public iJvConnector2D getFrom();

	public String getName();

	public iJvConnector2D getTo();

	public void kill();

	public void setFrom(iJvConnector2D from);

	public void setName(String name);

	public void setTo(iJvConnector2D to);
}
