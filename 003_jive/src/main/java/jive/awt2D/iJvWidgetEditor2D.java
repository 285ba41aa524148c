/*
 * Editor tied to one widget; it takes mouse and key input, hit-tests, and draws itself.
 */
package jive.awt2D;

public interface iJvWidgetEditor2D extends iJvMouseInput2D, iJvDraw2D,
		iJvSpot2D, iJvKeyInput2D {
	public iJvWidget2D getWidget();

	public void setWidget(iJvWidget2D widget);
}
