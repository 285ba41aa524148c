/*
 * Lite rectangle widget that fills its bounds with the fill color and then outlines them. The
 * outline is either a rounded rectangle shaped by the round factor or a 3D border built from the
 * inner and outer styles. Each setter that accepts its value stores it, repaints, and fires a
 * property change event under the property's name. The five style fields are transient:
 * writeObject writes them by hand and readObject reads them back in the same order. The bounds,
 * colors and name are inherited and are not handled here.
 */
package jive.widgets.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt.Jv3DStyle;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.iJvColor2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.awt2D.lite.JvLiteConnectableWidget;
import jive.widgets.editors.JvBoundEditor;

/**
 * A lite rectangle widget, optionally drawn with rounded corners, with a 3D
 * border otherwise.
 */
public class JvLiteRectangleWidget extends JvLiteConnectableWidget implements
        iJvColor2D, iJvCreatable2D, Serializable, Cloneable {
    /**
     * The version for serialization
     */
    static final long serialVersionUID = 5063166281072800000L;
    private static final String base = "lite_rectangle";
    private static int nameCounter;

    /**
     * Default serialization skips these transient fields, and field initialisers do not run on
     * deserialization, so readObject must assign all five.
     */
    protected transient boolean fieldRounded = false;
    protected transient double fieldBorderWidth = 0.0;
    protected transient Jv3DStyle fieldBorderOuter3D = new Jv3DStyle(0);
    protected transient Jv3DStyle fieldBorderInner3D = new Jv3DStyle(0);
    protected transient double fieldRoundFactor = 36.0;

    public JvLiteRectangleWidget() {
        super();

        // The static counter is shared by all instances. For example, the third rectangle created
        // in a run is named lite_rectangle2.
        fieldName = base + (nameCounter++);
    }

    /**
     * to test whether the point is in this Rectangle widget.
     * 
     * @param p
     *            the point to test
     * @return true if the point is in the widget, otherwise false
     */
    public boolean contains(JvPoint2D p) {
        // Tests against the full bounding rectangle, so a point in the cut-away corner of a
        // rounded rectangle still counts as inside.
        return getBounds().contains(p);
    }

    public Jv3DStyle getBorderInner3D() { return fieldBorderInner3D; }

    public Jv3DStyle getBorderOuter3D() { return fieldBorderOuter3D; }

    public double getBorderWidth() { return fieldBorderWidth; }

    public iJvWidgetCreator2D getCreator() { return new JvBoundEditor(); }

    public boolean getRounded() { return fieldRounded; }

    public double getRoundFactor() { return fieldRoundFactor; }

    @Override
    protected void onDraw(JvGraphics2D g) {
        // An invisible widget draws nothing, neither fill nor border.
        if (!getVisible()) return;

        g.setColor(fieldFillColor);

        // The fill is drawn before the outline so that the border is painted over the fill's edge.
        if (!fieldRounded)
            g.fillRect(fieldBounds);
        else
            g.fillRoundRect(fieldBounds, fieldRoundFactor, fieldRoundFactor);

        g.setColor(fieldColor);

        if (fieldRounded) {
            g.drawRoundRect(fieldBounds, fieldRoundFactor, fieldRoundFactor,
                            fieldBorderWidth);
        } else {
            // Square corners get the 3D border. With rounded corners, the inner and outer styles
            // are not used at all.
            g.draw3DBorder(fieldBounds, fieldBorderInner3D, fieldBorderOuter3D,
                           fieldBorderWidth);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Must read in exactly the order writeObject writes: round factor, rounded flag, border
        // width, outer style, inner style. Changing one method without the other breaks reading of
        // saved widgets.
        fieldRoundFactor = in.readDouble();
        fieldRounded = in.readBoolean();
        fieldBorderWidth = in.readDouble();
        fieldBorderOuter3D = (Jv3DStyle) in.readObject();
        fieldBorderInner3D = (Jv3DStyle) in.readObject();
    }

    public void setBorderInner3D(Jv3DStyle newValue) {
        Jv3DStyle oldValue = fieldBorderInner3D;

        fieldBorderInner3D = newValue;
        repaint();
        firePropertyChange("borderInner3D", oldValue, newValue);
    }

    public void setBorderOuter3D(Jv3DStyle newValue) {
        Jv3DStyle oldValue = fieldBorderOuter3D;

        fieldBorderOuter3D = newValue;
        repaint();
        firePropertyChange("borderOuter3D", oldValue, newValue);
    }

    public void setBorderWidth(double newValue) {
        // A negative width is ignored without notice: the field is unchanged, and no repaint or
        // event happens.
        if (newValue < 0) return;

        double oldValue = fieldBorderWidth;

        fieldBorderWidth = newValue;
        repaint();
        firePropertyChange("borderWidth", new Double(oldValue), new Double(
                newValue));
    }

    public void setRounded(boolean newValue) {
        boolean oldValue = fieldRounded;

        fieldRounded = newValue;
        repaint();
        firePropertyChange("rounded", new Boolean(oldValue), new Boolean(
                newValue));
    }

    public void setRoundFactor(double newValue) {
        double oldValue = fieldRoundFactor;

        // Unlike the other setters, this one applies no range check and fires the event before
        // repainting.
        fieldRoundFactor = newValue;
        firePropertyChange("roundFactor", new Double(oldValue), new Double(
                newValue));
        repaint();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeDouble(fieldRoundFactor);
        out.writeBoolean(fieldRounded);
        out.writeDouble(fieldBorderWidth);
        out.writeObject(fieldBorderOuter3D);
        out.writeObject(fieldBorderInner3D);
    }
}
