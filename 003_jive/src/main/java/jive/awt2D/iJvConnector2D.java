/*
 * Drawable, hit-testable attachment point that keeps indexed connexions, adds or removes them one
 * by one or all at once, and belongs to a widget.
 */
package jive.awt2D;

public interface iJvConnector2D extends iJvSpot2D, iJvDraw2D, iJvCenter2D {
	public void connect(iJvConnexion2D connexion);

	public void disconnect(iJvConnexion2D connexion);

	public void disconnectAll();

	public iJvConnexion2D getConnexion(int index);

	public int getConnexionCount();

	public void setWidget(iJvWidget2D owner);
}
