package jive.widgets.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvPoint2D;
import jive.awt2D.JvPolyline2D;
import jive.awt2D.JvWidgetEditorDescriptor;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvEditable2D;
import jive.awt2D.iJvPolyline2D;
import jive.awt2D.iJvRotate2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.awt2D.lite.JvLiteWidget;
import jive.widgets.editors.JvAnchorEditor;

/**
 * Base class for lite widgets that are defined by a list of points.
 * 
 * @see JvLiteWidget
 */
public abstract class JvLitePolylineWidget extends JvLiteWidget implements
        iJvPolyline2D, iJvEditable2D, iJvCreatable2D, iJvRotate2D, Serializable,
        Cloneable {
    /**
     * The version for serialization
     */
    static final long serialVersionUID = -8076051971639760000L;
    // the line
    protected transient JvPolyline2D points = new JvPolyline2D();

    /**
     * method to add a point into the polyline
     * 
     * @param point
     *            the point to add into the polyline
     */
    public void addPoint(JvPoint2D point) {
        // Unlike removePoint and rotate, this does not repaint, so callers must trigger the
        // redraw.
        points.addPoint(point);
    }

    /**
     * Describes the single point editor offered by getEditorDescriptors. A missing editor class
     * propagates as NoClassDefFoundError.
     */
    private JvWidgetEditorDescriptor getAnchorEditorDescriptor() {
        JvWidgetEditorDescriptor desc = new JvWidgetEditorDescriptor();
        desc.setDisplayName("Point Editor");

        Class entityclass = anchorEditorClass;
        if (entityclass == null) {
            try {
                entityclass = Class.forName("jive.widgets.editors.JvAnchorEditor");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            anchorEditorClass = entityclass;
        }
        desc.setEditorClass(entityclass);

        return desc;
    }

    /**
     * to create a JvAnchorEditor for this widget
     */
    public iJvWidgetCreator2D getCreator() {
        // Returns a fresh editor on every call; nothing is shared between creations.
        return new JvAnchorEditor();
    }

    /**
     * the editors available for this widget
     */
    public JvWidgetEditorDescriptor[] getEditorDescriptors() {
        return new JvWidgetEditorDescriptor[] { getAnchorEditorDescriptor() };
    }

    /**
     * method to get the count of the points
     * 
     * @return the number of the points
     */
    public int getPointCount() {
        return points.getPointCount();
    }

    /**
     * method to get the points
     * 
     * @return the points of the polyline
     */
    public JvPoint2D[] getPoints() {
        return points.getPoints();
    }

    /**
     * method to read the object from an ObjectInputStream
     * 
     * @param s
     *            the stream to read from
     */
    private void readObject(ObjectInputStream s) throws IOException,
            ClassNotFoundException {
        // Must read exactly what writeObject wrote: one object. It throws ClassCastException if
        // the stream holds anything other than a JvPolyline2D.
        points = (JvPolyline2D) s.readObject();
    }

    /**
     * to remove a point from the polyline
     * 
     * @param point
     *            the point to remove
     */
    public void removePoint(JvPoint2D point) {
        points.remove(point);
        repaint();
    }

    /*
     * Rotate around the center point by "angle"
     * 
     * @param p the center point
     * 
     * @param angle the angle
     */
    public void rotate(JvPoint2D p, double angle) {
        // rotate returns a polyline that replaces the field, so the result must be assigned rather
        // than discarded.
        points = points.rotate(p, angle);
        repaint();
    }

    /**
     * method to write the object to a ObjectOutputStream
     * 
     * @param s
     *            the stream to write to
     * 
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        // points is transient, so this explicit write is the only way it is saved. It must stay in
        // step with readObject.
        s.writeObject(points);
    }

    /**
     * Lazily filled cache for the editor class used by getAnchorEditorDescriptor.
     */
    static Class anchorEditorClass;
}
