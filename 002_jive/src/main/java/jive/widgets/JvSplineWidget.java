package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvPolyline2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidget;
import jive.awt2D.JvWidgetEditorDescriptor;
import jive.awt2D.curves.Spline;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvEditable2D;
import jive.awt2D.iJvPolyline2D;
import jive.awt2D.iJvRotate2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.widgets.editors.JvSplineEditor;

public class JvSplineWidget extends JvWidget implements iJvPolyline2D, iJvEditable2D, iJvCreatable2D, iJvRotate2D, Serializable {
    private static final String base = "curve";
    private static int nameCounter;
    
    protected transient JvPolyline2D points;
    protected transient JvPolyline2D spline;
    
    // spline data structures
    transient JvPoint2D [] output;
    transient int T;
    transient int N;
    transient int [] knots;
    transient JvPoint2D [] input;
    
    // properties
    protected transient Integer fieldWeight = new Integer(3);
    protected transient int fieldResolution = 100;
    
    static final long serialVersionUID =-3837042737701837017L;
    static Class jvSplineEditorClass;

    /**
     * Creates a new Spline with empty parameters.
     */
    public JvSplineWidget() {
        super();

        // Each new instance takes the next number, giving names such as curve0 and curve1.
        fieldName = new StringBuffer(base).append(nameCounter++).toString();
        points = new JvPolyline2D();
        calcSpline();
    }
    
    /**
     * Adds a point to the spline.
     */
    public void addPoint(JvPoint2D point) {
        points.addPoint(point);
        calcSpline();
        repaint();
    }
    
    /**
     * Calculates the spline.
     */
    protected void calcSpline() {
        // Cleared first so a stale curve is never drawn once fewer than three points remain.
        spline = null;
        
        N = points.getPointCount();
        if (N < 3) {
           // fewer than 3 points: no spline, the plain polyline is drawn
           return;
        }
        
        // calculate spline params
        T = fieldWeight;
        output = new JvPoint2D[fieldResolution];
        // Needs N + T + 1 knots; for example, 4 points with weight 3 need 8.
        knots = new int[N + T + 1];
        // One slot longer than the point count, so the last point appears twice; 4 points fill 5
        // slots.
        input = new JvPoint2D[N + 1];
        
        // copy the points and repeat the last one
        for (int i=0; i<N; i++) {
           input[i] = points.getPointAt(i);
        }
        input[N] = points.getPointAt(N-1); 

        // create the output points for the spline
        for (int i=0; i<fieldResolution; i++) {
           output[i] = new JvPoint2D();
        }
        
        // generate spline params and spline
        Spline.SplineKnots(knots, N, T);
        Spline.SplineCurve(input, N, knots, T, output, fieldResolution);
        
        spline = new JvPolyline2D();
        for (int i=0; i<fieldResolution; i++) {
           spline.addPoint(output[i]);
        }
    }

    /**
     * Clones the object. 
     * @return the clone of the object.
     */
    public Object clone() {
        JvSplineWidget s = (JvSplineWidget)super.clone();
        // Gives the clone its own polyline object instead of sharing the original's reference.
        s.points = new JvPolyline2D(points);        
        return s;
    }
    
    
    /**
     * Returns an editor descriptor for Spline editor.
     */
    private JvWidgetEditorDescriptor getAnchorEditorDescriptor() {
        JvWidgetEditorDescriptor d = new JvWidgetEditorDescriptor();
        d.setDisplayName("Spline Editor");
        // Looks up the editor class once and caches it in a static field for later calls.
        Class cls = jvSplineEditorClass;
        if (cls == null) {
            try {            
                cls = Class.forName("jive.widgets.editors.JvSplineEditor");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            jvSplineEditorClass = cls;
        }
        d.setEditorClass(cls);
        return d;
    }

    /**
     * Returns the bounding box of the spline.
     */   
    public JvRectangle2D getBounds() {
        // The box covers the control points, not the computed curve.
        return new JvRectangle2D(points.getBounds());
    }

    /**
     * Returns the creator used for creating a spline on the canvas.
     */
    public iJvWidgetCreator2D getCreator() {
        return new JvSplineEditor();
    }

    /**
     * Returns an array of editors available to spline.
     */
    public JvWidgetEditorDescriptor[] getEditorDescriptors() {
        JvWidgetEditorDescriptor []ds = { getAnchorEditorDescriptor() };
        return ds;
    }

    /**
     * Returns the number of points for this spline.
     */    
    public int getPointCount() {
        return points.getPointCount();
    }

    /**
     * Returns the points that make up this spline.
     */
    public JvPoint2D[] getPoints() {
        return points.getPoints();
    }

    /**
     * Returns the resolution.
     */
    public int getResolution() {
        return fieldResolution;
    }

    /**
     * Returns the weight.
     */
    public Integer getWeight() {
        return fieldWeight;
    }

    /**
     * Draws the spline.
     */
    protected void onDraw(JvGraphics2D g) {
    
        if (!getVisible()) return;

        g.setColor(fieldColor);

        if (spline != null)
            g.drawPolyline(spline);
        else
            g.drawPolyline(points);
    }

    /**
     * Fields are all transient, so this reads them back in exactly the order writeObject writes
     * them: points, weight, resolution. The curve is not stored and is rebuilt here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        points = (JvPolyline2D)in.readObject();
        fieldWeight = (Integer)in.readObject();
        fieldResolution = in.readInt();
        calcSpline();
    }

    /**
     * Removes a point from the spline.
     */
    public void removePoint(JvPoint2D point) {
        points.remove(point);
        calcSpline();
        repaint();
    }

    /**
     * Rotates the spline.
     */
    public void rotate(JvPoint2D center, double angle) {
        // Rotation returns a new polyline that replaces the old one, so the curve must be
        // recalculated.
        points = points.rotate(center, angle);
        calcSpline();
        repaint();
    }
    
    /**
     * Sets the bounding box.
     */    
    public void setBounds(JvRectangle2D bounds) {
        points.setBounds(bounds);
        calcSpline();
        repaint();
    }

    /**
     * Sets the resolution.
     */
    public void setResolution(int resolution) {
        // Values outside 100 to 500 are ignored without any change event.
        if (resolution < 100 || resolution > 500)
            return;
        int old = fieldResolution;
        fieldResolution = resolution;
        calcSpline();
        repaint();
        // The event fires only after the curve has been rebuilt for the new value.
        firePropertyChange("resolution", new Integer(old), new Integer(fieldResolution));
    }

    /**
     * Sets the weight.
     */
    public void setWeight(Integer weight) {
        Integer old = fieldWeight;
        fieldWeight = weight;
        calcSpline();
        repaint();
        firePropertyChange("weight", old, fieldWeight);
    }

    /**
     * Order must stay in step with readObject.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(points);
        out.writeObject(fieldWeight);
        out.writeInt(fieldResolution);
    }
}
