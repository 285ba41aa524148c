/*
 * Editor that can also create a widget at a point and then publish it.
 */
package jive.awt2D;

public interface iJvWidgetCreator2D extends iJvWidgetEditor2D {
	public abstract void create(JvPoint2D point);
	public abstract void publish();
}
