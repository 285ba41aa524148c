/*
 * Draws a filled arc inside the widget bounds, then outlines the same arc in the widget color with
 * a chosen stroke width. The start angle, sweep and border width are transient, so writeObject
 * writes them and readObject reads them back in the same order, and the two must change together.
 * Each setter stores the value, fires a property change and repaints.
 */
package jive.widgets.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.iJvColor2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.awt2D.lite.JvLiteConnectableWidget;
import jive.widgets.editors.JvBoundEditor;

public class JvLiteArcWidget extends JvLiteConnectableWidget implements iJvCreatable2D, iJvColor2D, Serializable, Cloneable {
  static final long serialVersionUID = -6350702008501355000L;
  private static final String base = "lite_arc";
  /**
   * Shared by all instances; each constructor call takes the next value, giving names such as
   * lite_arc0, then lite_arc1.
   */
  private static int nameCounter=0;
  protected transient double fieldStartAngle=0;
  /**
   * With the start of 0 and a sweep of 360 degrees, a new widget draws a full ellipse.
   */
  protected transient double fieldArcAngle=360;
  protected transient double fieldBorderWidth=0.1;

  public JvLiteArcWidget() {
    super();
    fieldName = base+(nameCounter++);
  }

  /**
  * The number of degrees of the arc.
  **/
  public double getArcAngle() {
    return fieldArcAngle;
  }

  /**
  * The width of the border.
  **/
  public double getBorderWidth() {
    return fieldBorderWidth;
  }

  /**
  * Give the Creator Bean.
  **/
  public iJvWidgetCreator2D getCreator() {
    return new JvBoundEditor();
  }

  /**
  * The start angle of the arc.
  **/
  public double getStartAngle() {
    return fieldStartAngle;
  }

  protected void onDraw(JvGraphics2D g) {
    if (!getVisible()) return;
    // The fill is painted first so that the outline drawn next stays visible on top of it.
    g.setColor(fieldFillColor);
    g.fillArc(fieldBounds.x,fieldBounds.y,fieldBounds.width,fieldBounds.height,
        fieldStartAngle,fieldArcAngle);
    g.setColor(fieldColor);
    g.drawArc(fieldBounds.x,fieldBounds.y,fieldBounds.width,fieldBounds.height,
        fieldStartAngle,fieldArcAngle,
        fieldBorderWidth);
  }

  private void readObject(ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
    // The order must match writeObject: start angle, then arc angle, then border width.
    fieldStartAngle=stream.readDouble();
    fieldArcAngle=stream.readDouble();
    fieldBorderWidth=stream.readDouble();
  }

  /**
  * The number of degrees of the arc.
  **/
  public void setArcAngle(double a_arcAngle) {
    double oldArcAngle = fieldArcAngle;
    fieldArcAngle = a_arcAngle;
    // Repaints before firing the change, the reverse of the order used in setBorderWidth.
    repaint();
    firePropertyChange("arcAngle",new Double(oldArcAngle),new Double(fieldArcAngle));
  }

  /**
  * The width of the border.
  **/
  public void setBorderWidth(double a_borderW) {
    double oldW = fieldBorderWidth;
    fieldBorderWidth = a_borderW;
    firePropertyChange("borderWidth",new Double(oldW),new Double(a_borderW));
    repaint();
  }

  /**
  * The start angle of the arc.
  **/
  public void setStartAngle(double a_startAngle) {
    double oldStartAngle = fieldStartAngle;
    fieldStartAngle = a_startAngle;
    repaint();
    firePropertyChange("startAngle",new Double(oldStartAngle),new Double(fieldStartAngle));
  }

  private void writeObject(ObjectOutputStream stream)
      throws IOException {
    // Writes only this class's three transient doubles; fields of superclasses are serialized by
    // their own classes.
    stream.writeDouble(fieldStartAngle);
    stream.writeDouble(fieldArcAngle);
    stream.writeDouble(fieldBorderWidth);
  }
}
