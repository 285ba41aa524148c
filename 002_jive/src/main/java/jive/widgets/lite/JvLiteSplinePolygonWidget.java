/*
 * Draws a closed curve area: filled and outlined when a spline is present, otherwise just the
 * outline of the raw points. Each new instance gets a default name from the base plus a shared
 * counter, giving lite_curvearea0, then lite_curvearea1.
 */
package jive.widgets.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.iJvColor2D;

public class JvLiteSplinePolygonWidget extends JvLiteSplineWidget implements iJvColor2D, Serializable {
	static final long serialVersionUID = 4649737166064140000L;
	private static int nameCounter = 0;
	private static final String base = "lite_curvearea";
	
public JvLiteSplinePolygonWidget() {
	fieldName = new StringBuffer(base).append(nameCounter++).toString();
}

protected void onDraw( JvGraphics2D g2D )
{
	if( !getVisible() ) return;
	if( this.spline != null )
	{
		// Filling before drawing keeps the outline visible above the fill.
		g2D.setColor( fieldFillColor);
		g2D.fillPolygon( this.spline );
		g2D.setColor( fieldColor);
		g2D.drawPolygon( this.spline );
	}
	else
	{
		g2D.setColor( fieldColor );
		g2D.drawPolygon( this.points );
	}
}

private void readObject(ObjectInputStream i) throws IOException, ClassNotFoundException {
}

private void writeObject(ObjectOutputStream o) throws IOException {
}
}
