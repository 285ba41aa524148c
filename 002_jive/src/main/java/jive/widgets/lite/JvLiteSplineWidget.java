/*
 * Draws a smooth curve from a list of control points: each change to the points, weight or
 * resolution recomputes a sampled spline polyline, and onDraw paints that polyline, or the raw
 * points when there are fewer than three. The weight is passed to the Spline helpers as T and the
 * resolution sets how many samples are taken. The geometry fields are all transient; writeObject
 * and readObject store only points, weight and resolution, in that order, and the spline is
 * rebuilt after reading.
 */
package jive.widgets.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvPolyline2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidgetEditorDescriptor;
import jive.awt2D.curves.Spline;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvEditable2D;
import jive.awt2D.iJvPolyline2D;
import jive.awt2D.iJvRotate2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.awt2D.lite.JvLiteWidget;
import jive.widgets.editors.JvSplineEditor;

public class JvLiteSplineWidget extends JvLiteWidget 
  implements iJvPolyline2D, iJvEditable2D, iJvCreatable2D,
        iJvRotate2D, Serializable
{
	static final long serialVersionUID = -3837042737701830000L;
  private static final String 
    base = "curve";
	/**
	 * Shared by all instances, so successive widgets are named curve0, curve1 and so on.
	 */
	private static int 
		nameCounter;
  protected transient JvPolyline2D 
    points;
  protected transient JvPolyline2D
    spline;
  /**
   * Scratch arrays and counts rebuilt on each calcSpline call; only spline is read by drawing.
   */
  transient JvPoint2D[] 
    output;
  transient int                       
    T;                                
  transient int
    N;
  transient int[]
    knots;
  transient JvPoint2D[]
    input;
  protected transient Integer
    fieldWeight = new Integer(3);
  protected transient int
    fieldResolution = 100;
  public
    JvLiteSplineWidget()
    {
      super();
      fieldName = base + nameCounter++;
      points = new JvPolyline2D();
      calcSpline();
    }
  public void
    addPoint(JvPoint2D pt)
    {
      points.addPoint(pt);
      calcSpline();

		  repaint();
    }
  /**
   * Example: four points with weight 3 give a knot array of eight entries and an input array of
   * five whose last slot repeats the fourth point; output holds resolution points that SplineCurve
   * receives.
   */
  protected void
    calcSpline()
    {
      // Cleared first so that, when the early return below is taken, onDraw falls back to the raw
      // points.
      spline = null;
      N = points.getPointCount();
      // fewer than three control points are drawn as a plain polyline
      if (N < 3)
        return;
      T = fieldWeight.intValue();
      output = new JvPoint2D[fieldResolution];
      knots = new int[N + T + 1];
      input = new JvPoint2D[N + 1];
      for (int i = 0; i < N; i++)
        input[i] = points.getPointAt(i);
      input[N] = points.getPointAt(N - 1);
      for (int i = 0; i < fieldResolution; i++) 
        {
          output[i] = new JvPoint2D();
        }

      Spline.SplineKnots(knots, N, T);
      Spline.SplineCurve(input, N, knots, T, output, fieldResolution);

      spline = new JvPolyline2D();
      for (int i = 0; i < fieldResolution; i++) 
        {
          spline.addPoint(output[i]);
        }
    }
  /**
   * Gives the clone a new polyline built from this widget's points, so the two no longer share one
   * points object.
   */
  public Object
    clone()
    {
      JvLiteSplineWidget r = (JvLiteSplineWidget) super.clone();
      r.points = new JvPolyline2D(this.points);
      return r;
    }
  private JvWidgetEditorDescriptor
      getAnchorEditorDescriptor() 
      {

        JvWidgetEditorDescriptor anchorEditorDescriptor = 
          new JvWidgetEditorDescriptor();
        anchorEditorDescriptor
          .setDisplayName("Spline Editor");
        anchorEditorDescriptor
        .setEditorClass(
            splineEditorClass==null?
        (splineEditorClass=
        classForName("jive.widgets.editors.JvSplineEditor")):splineEditorClass
              
            );
        return anchorEditorDescriptor;
      }
  /**
   * Bounds come from the control points, not from the sampled curve.
   */
  public JvRectangle2D
    getBounds()
    {
      return new JvRectangle2D(points.getBounds());
    }
  public iJvWidgetCreator2D
    getCreator()
    {
      return new JvSplineEditor();
    }
  public Integer
    getWeight()
    {
      return fieldWeight;
    }
  public JvWidgetEditorDescriptor[]
    getEditorDescriptors()
    {
      return new JvWidgetEditorDescriptor[] { getAnchorEditorDescriptor() };
    }
  public int
    getPointCount()
    {
      return points.getPointCount();
    }
  public JvPoint2D[]
    getPoints()
    {
      return points.getPoints();
    }
  public int
    getResolution()
    {
      return fieldResolution;
    }
  protected void
    onDraw(JvGraphics2D g)
    {
      if (!getVisible())
        return;

      g.setColor(super.fieldColor);
      if (spline != null)
        g.drawPolyline(spline);
      else
        g.drawPolyline(points);
    }
  private void
    readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
      {
        // Reads in the same order writeObject writes; the spline is not stored, so it is rebuilt
        // here.
        points = (JvPolyline2D) in.readObject();
        fieldWeight = (Integer) in.readObject();
        fieldResolution = in.readInt();
        calcSpline();
      }
  public void
    removePoint(JvPoint2D pt)
    {
      points.remove(pt);
      calcSpline();
      repaint();
    }
  public void
    rotate(JvPoint2D vp, double angle)
    {
      points = points.rotate(vp, angle);
      calcSpline();
      repaint();
    }
  public void
    setBounds(JvRectangle2D rc)
    {
      points.setBounds(rc);
      calcSpline();
      repaint();
    }
  public void
    setResolution(int l)
    {

      // Values outside 100 to 500 are ignored with no event: 50 leaves the resolution unchanged,
      // while 200 replaces it, rebuilds the curve and fires the old and new values.
      if (l < 100 || l > 500)
        return;
      int l1 = fieldResolution;
      fieldResolution = l;
      calcSpline();
      repaint();
      firePropertyChange("resolution",
                      new Integer(l1),
                      new Integer(l));
    }
  /**
   * No range check; the new weight affects the drawn curve only when at least three points exist,
   * and the change event fires after the repaint.
   */
  public void
    setWeight(Integer f)
    {
      Integer f1 = fieldWeight;
      fieldWeight = f;
      calcSpline();

	    repaint();
      firePropertyChange("weight", f1, f);
    }
  private void
    writeObject( ObjectOutputStream out)
      throws IOException
      {
        out.writeObject(points);
        out.writeObject(fieldWeight);
        out.writeInt(fieldResolution);
      }
  /**
   * Editor class cache, loaded by name on the first getEditorDescriptors call.
   */
  private static 
    Class splineEditorClass;
  private static Class 
    classForName(String className)
    { 
      try 
        { 
          return Class.forName(className); 
        } 
      catch (ClassNotFoundException e) 
        { 
          throw new java.lang.NoClassDefFoundError(e.getMessage()); 
        } 
    }
}
