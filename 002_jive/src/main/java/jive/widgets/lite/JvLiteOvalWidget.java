/*
 * An oval widget that, when visible, fills its bounds with the fill color and then outlines them
 * with the line color at a set border width. The border width is serialized by hand, and changes
 * to it are announced as the borderWidth property.
 */
package jive.widgets.lite;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvColor2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.awt2D.lite.JvLiteConnectableWidget;
import jive.widgets.editors.JvBoundEditor;

public class JvLiteOvalWidget extends JvLiteConnectableWidget 
	implements iJvCreatable2D, iJvColor2D, java.io.Serializable 
{

transient private double fieldBorderWidth = 0.1;
private transient static final String base = "lite_oval";
private transient static int nameCounter = 0;

static final long serialVersionUID = 1946467842984460000L;

/**
 * public constructor
 */
public JvLiteOvalWidget() {
	super();
	fieldName = base + nameCounter++;
}

public double getBorderWidth() {
	return fieldBorderWidth;
}

public iJvWidgetCreator2D getCreator() {
	return new JvBoundEditor();
}

protected void onDraw(JvGraphics2D g) {
	if (!this.getVisible()) {
		return;
	}
	JvRectangle2D r = getBounds();
	// The fill is drawn before the outline so the border lies on top of it.
	g.setColor(fieldFillColor);
	g.fillOval(r);
	g.setColor(fieldColor);
	new JvRectangle2D(r);
	g.drawOval(r , fieldBorderWidth);
}

private void readObject(java.io.ObjectInputStream s)
	throws java.io.IOException, ClassNotFoundException
{
	fieldBorderWidth = s.readDouble();
}

public void setBorderWidth(double borderWidth) {
	// Negative widths are silently ignored, so setBorderWidth(-1) keeps 0.1 and fires no event.
	// Zero is accepted.
	if (borderWidth < 0) {
		return;
	}
	double oldValue = fieldBorderWidth;
	fieldBorderWidth = borderWidth;
	repaint();
	firePropertyChange("borderWidth" , new Double(oldValue) ,
		new Double(borderWidth));
}

private void writeObject(java.io.ObjectOutputStream s)
	throws java.io.IOException
{
	// Must match readObject exactly: one double is written here and one is read back there.
	s.writeDouble(fieldBorderWidth);
}

}
