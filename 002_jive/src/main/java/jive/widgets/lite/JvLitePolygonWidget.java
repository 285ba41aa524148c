/*
 * Draws a closed, filled shape using the point list and colours inherited from the polyline
 * widget. When visible, it fills the interior with the fill colour and then outlines it with the
 * line colour. Its bounds are read from and written to that same point list.
 */
package jive.widgets.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvColor2D;

public class JvLitePolygonWidget extends JvLitePolylineWidget implements iJvColor2D, Serializable, Cloneable {
    static final long serialVersionUID = 2526294736753690000L;

	private static final String base = "polygon";
    private static int nameCounter;
    /**
     * Each new instance takes the next value of the class-wide counter, so default names run
     * polygon0, polygon1 and so on.
     */
    public JvLitePolygonWidget() { fieldName = new StringBuffer(base).append(nameCounter++).toString(); }



    public JvRectangle2D getBounds() {
        return new JvRectangle2D(points.getBounds());
    }


    /**
     * The fill is drawn before the outline so the border stays on top of the interior.
     */
    protected void onDraw(JvGraphics2D g) {
        if (!getVisible())
            return;

        g.setColor(fieldFillColor);
        g.fillPolygon(points);
        g.setColor(fieldColor);
        g.drawPolygon(points);
    }

    /**
     * set polygon bounds
     */
    public void setBounds(JvRectangle2D r) {
        // Rescales the shared point list to the rectangle, then repaints so the new shape appears.
        points.setBounds(r);
        repaint();
    }
    private void writeObject(ObjectOutputStream out) throws IOException {}
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {}


}
