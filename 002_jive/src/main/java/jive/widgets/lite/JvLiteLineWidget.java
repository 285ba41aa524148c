/*
 * A line widget built on the polyline widget: it takes its bounds from the inherited point list,
 * draws that list in the widget color, and names each new instance from a shared counter.
 */
package jive.widgets.lite;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPolyline2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvColor2D;

public class JvLiteLineWidget extends JvLitePolylineWidget 
	implements iJvColor2D, java.io.Serializable, Cloneable 
{

private transient static final String base = "lite_line";
/**
 * Shared by all instances and incremented once per constructor call, so the first two widgets are
 * named lite_line0 and lite_line1.
 */
private transient static int nameCounter = 0;

static final long serialVersionUID = -6350702448501350000L;

/**
 * public constructor
 */
public JvLiteLineWidget() {
	super();
	fieldName = base + nameCounter++;
}

/**
 * @return a clone of the object.
 */
public Object clone() {
	JvLitePolylineWidget w = (JvLiteLineWidget) super.clone();
        // Replaces the points reference that super.clone() carries over with a new JvPolyline2D
        // built from it, so the clone and the original hold distinct polyline objects.
        w.points = new JvPolyline2D(super.points);
        return w;
}

public JvRectangle2D getBounds() {
	return new JvRectangle2D(super.points.getBounds());
}

protected void onDraw(JvGraphics2D g) {
	if (!getVisible()) {
		return;
	}
	g.setColor(fieldColor);
	g.drawPolyline(super.points);
}

private void readObject(java.io.ObjectInputStream s)
	throws java.io.IOException, ClassNotFoundException
{}

public void setBounds(JvRectangle2D b) {
	super.points.setBounds(b);
	repaint();
}

private void writeObject(java.io.ObjectOutputStream s)
	throws java.io.IOException
{}

}
