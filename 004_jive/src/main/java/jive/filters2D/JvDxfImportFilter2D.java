/*
 * Converts the entities of a DXF drawing into a 2D widget aggregate. read wraps the input in a
 * JvDxfReader and parses it into a JvDxfFile. It then walks the entity section and sends each
 * entity, by its type code, to a do* converter that builds the matching lite widget. Non-null
 * results are added to the aggregate that get later returns. The underscore-prefixed converters
 * build the same shapes with the non-lite widget classes, and only x and y of each coordinate are
 * carried over.
 */
package jive.filters2D;

import java.awt.Color;
import java.io.BufferedReader;

import jive.awt2D.JvAggregate2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvAggregate2D;
import jive.awt2D.iJvImportFilter2D;
import jive.awt2D.iJvWidget2D;
import jive.dxf.JvCoords3D;
import jive.dxf.JvDxfArcWidget;
import jive.dxf.JvDxfCircleWidget;
import jive.dxf.JvDxfEntitySection;
import jive.dxf.JvDxfFile;
import jive.dxf.JvDxfLineWidget;
import jive.dxf.JvDxfPolylineWidget;
import jive.dxf.JvDxfReader;
import jive.dxf.JvDxfSolidWidget;
import jive.dxf.JvDxfTextWidget;
import jive.dxf.JvDxfTraceWidget;
import jive.dxf.JvDxfWidget;
import jive.widgets.JvArcWidget;
import jive.widgets.JvLineWidget;
import jive.widgets.JvPolygonWidget;
import jive.widgets.JvPolylineWidget;
import jive.widgets.JvTextWidget;
import jive.widgets.lite.JvLiteArcWidget;
import jive.widgets.lite.JvLiteLineWidget;
import jive.widgets.lite.JvLiteOvalWidget;
import jive.widgets.lite.JvLitePolygonWidget;
import jive.widgets.lite.JvLitePolylineWidget;
import jive.widgets.lite.JvLiteTextWidget;

public class JvDxfImportFilter2D implements iJvImportFilter2D {

  /**
   * Aggregate built by the latest read; null until read first runs, and replaced rather than
   * appended to on each later call.
   */
  iJvAggregate2D result = null;

  private iJvWidget2D _doArc(JvDxfWidget widget) {

    JvDxfArcWidget dxfarc = (JvDxfArcWidget)widget;

    JvArcWidget arc = new JvArcWidget();

    double cx = dxfarc.getCenterX();
    double cy = dxfarc.getCenterY();
    double radius = dxfarc.getRadius();
    double sa = dxfarc.getStartAngle();
    double ea = dxfarc.getEndAngle();

    // Bounding square of the full circle: for center (5,5) and radius 2 it is x=3, y=3, width=4,
    // height=4.
    JvRectangle2D bnd = new JvRectangle2D(cx-radius,cy-radius,2.0*radius,2.0*radius);

    double start;
    double angles;

    // When the start angle exceeds the end, the arc starts at the end angle with a negative sweep
    // and is coloured red; sa=350, ea=10 gives start 10 and sweep -340.
    if (sa <= ea) {
      start = sa;
      angles = ea-sa;
    } else {
      arc.setColor(Color.red);
      start = ea;
      angles = -(sa-ea);
    }

    arc.setBounds(bnd);
    arc.setStartAngle(start);
    arc.setArcAngle(angles);
    arc.setFillColor(null);

    return arc;
  }

  private iJvWidget2D _doLine(JvDxfWidget widget) {

    JvDxfLineWidget dxfline = (JvDxfLineWidget)widget;

    JvPolylineWidget line = new JvLineWidget();

    JvCoords3D crds = dxfline.getPoints();

    double x0,y0,x1,y1;

    // Coordinates are indexed as (axis, point): row 0 is x, row 1 is y, and the column selects the
    // endpoint; no third axis is read.
    x0 = crds.get(0,0);
    y0 = crds.get(1,0);
    x1 = crds.get(0,1);
    y1 = crds.get(1,1);

    line.addPoint(new JvPoint2D(x0,y0));
    line.addPoint(new JvPoint2D(x1,y1));

    return line;
  }

  private iJvWidget2D _doPolyline(JvDxfWidget widget) {

    JvDxfPolylineWidget dxfpline = (JvDxfPolylineWidget)widget;

    JvPolylineWidget pline = new JvLineWidget();

    // Only the first point of each vertex is used; a polyline with no vertices yields a line
    // widget with no points.
    for (int k=0; k<dxfpline.getVertexCount(); k++) {
      JvCoords3D crds = dxfpline.getVertex(k).getPoints();

      double x,y;

      x = crds.get(0,0);
      y = crds.get(1,0);

      pline.addPoint(new JvPoint2D(x,y));
    }

    return pline;
  }

  private iJvWidget2D _doSolid(JvDxfWidget widget) {

    JvDxfTraceWidget dxfsolid = (JvDxfSolidWidget)widget;
    JvPolylineWidget solid = new JvPolygonWidget();
    double x0,y0,x1,y1,x2,y2,x3,y3;
    Double dx,dy;

    JvCoords3D crds = dxfsolid.getPoints();

    // Each of the four corners needs both x and y; the first missing value is logged and null is
    // returned instead of a widget.
    dx = crds.get(0,0);
    dy = crds.get(1,0);

    if ((dx != null) && (dy != null)) x0=dx.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }
    if ((dx != null) && (dy != null)) y0=dy.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }

    dx = crds.get(0,1);
    dy = crds.get(1,1);
    if ((dx != null) && (dy != null)) x1=dx.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }
    if ((dx != null) && (dy != null)) y1=dy.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }

    dx = crds.get(0,2);
    dy = crds.get(1,2);
    if ((dx != null) && (dy != null)) x2=dx.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }
    if ((dx != null) && (dy != null)) y2=dy.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }

    dx = crds.get(0,3);
    dy = crds.get(1,3);
    if ((dx != null) && (dy != null)) x3=dx.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }
    if ((dx != null) && (dy != null)) y3=dy.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }

    JvPoint2D pt0 = new JvPoint2D(x0,y0);
    JvPoint2D pt1 = new JvPoint2D(x1,y1);
    JvPoint2D pt2 = new JvPoint2D(x2,y2);
    JvPoint2D pt3 = new JvPoint2D(x3,y3);

    // the third and fourth corners are added swapped to get the polygon outline
    solid.addPoint(pt0);
    solid.addPoint(pt1);
    solid.addPoint(pt3);
    solid.addPoint(pt2);

    return solid;
  }

  private iJvWidget2D _doText(JvDxfWidget widget) {

    JvDxfTextWidget dxftext = (JvDxfTextWidget)widget;

    JvTextWidget text = new JvTextWidget();

    double x,y;

    x = dxftext.getX();
    y = dxftext.getY();

    text.setText(dxftext.getText());

    JvRectangle2D bnd;

    // Bounds are read after setText so the text keeps its own width and height; only the origin
    // moves to the DXF insertion point.
    bnd = text.getBounds();
    bnd.x = x;
    bnd.y = y;
    text.setBounds(bnd);

    return text;
  }

  private iJvWidget2D doArc(JvDxfWidget widget) {

    JvDxfArcWidget dxfarc = (JvDxfArcWidget)widget;

    JvLiteArcWidget arc = new JvLiteArcWidget();

    double cx = dxfarc.getCenterX();
    double cy = dxfarc.getCenterY();
    double radius = dxfarc.getRadius();
    double sa = dxfarc.getStartAngle();
    double ea = dxfarc.getEndAngle();

    JvRectangle2D bnd = new JvRectangle2D(cx-radius,cy-radius,2.0*radius,2.0*radius);

    double start;
    double angles;

    // A start past the end means the arc wraps through 0 degrees, so 360 is added to the sweep:
    // sa=350, ea=10 gives start 350 and sweep 20, while sa=30, ea=90 gives sweep 60.
    if (sa <= ea) {
      start = sa;
      angles = ea-sa;
    } else {
      start = sa;
      angles = 360.0+ea-sa;
    }

    arc.setBounds(bnd);
    arc.setStartAngle(start);
    arc.setArcAngle(angles);
    // Only the arc and circle converters copy the DXF entity colour; the line, polyline, solid and
    // text converters leave the widget's default colour.
    arc.setColor(dxfarc.getColor());
    arc.setFillColor(null);

    return arc;
  }

  private iJvWidget2D doCircle(JvDxfWidget widget) {

    JvDxfCircleWidget dxfcircle = (JvDxfCircleWidget)widget;

    JvLiteOvalWidget circle = new JvLiteOvalWidget();

    double cx = dxfcircle.getCenterX();
    double cy = dxfcircle.getCenterY();
    double radius = dxfcircle.getRadius();

    // The circle becomes an oval inscribed in its bounding square, with no fill colour.
    circle.setBounds(new JvRectangle2D(cx-radius,cy-radius,2.0*radius,2.0*radius));
    circle.setColor(dxfcircle.getColor());
    circle.setFillColor(null);

    return circle;
  }

  private iJvWidget2D doLine(JvDxfWidget widget) {

    JvDxfLineWidget dxfline = (JvDxfLineWidget)widget;

    JvLitePolylineWidget line = new JvLiteLineWidget();

    JvCoords3D crds = dxfline.getPoints();

    double x0,y0,x1,y1;

    // Same (axis, point) indexing as _doLine: row 0 is x, row 1 is y, column 0 and 1 are the two
    // endpoints.
    x0 = crds.get(0,0);
    y0 = crds.get(1,0);
    x1 = crds.get(0,1);
    y1 = crds.get(1,1);

    line.addPoint(new JvPoint2D(x0,y0));
    line.addPoint(new JvPoint2D(x1,y1));

    return line;
  }

  private iJvWidget2D doPolyline(JvDxfWidget widget) {

    JvDxfPolylineWidget dxfpline = (JvDxfPolylineWidget)widget;

    JvLitePolylineWidget pline = new JvLiteLineWidget();

    // Each vertex contributes one point, in vertex order, taken from the first point of its
    // coordinates.
    for (int k=0; k<dxfpline.getVertexCount(); k++) {
      JvCoords3D crds = dxfpline.getVertex(k).getPoints();

      double x,y;

      x = crds.get(0,0);
      y = crds.get(1,0);

      pline.addPoint(new JvPoint2D(x,y));
    }

    return pline;
  }

  private iJvWidget2D doSolid(JvDxfWidget widget) {

    JvDxfTraceWidget dxfsolid = (JvDxfSolidWidget)widget;
    JvLitePolylineWidget solid = new JvLitePolygonWidget();
    double x0,y0,x1,y1,x2,y2,x3,y3;
    Double dx,dy;

    JvCoords3D crds = dxfsolid.getPoints();

    // All eight coordinates must be present; the first missing one logs an error and returns null,
    // which read treats as nothing to add.
    dx = crds.get(0,0);
    dy = crds.get(1,0);

    if ((dx != null) && (dy != null)) x0=dx.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }
    if ((dx != null) && (dy != null)) y0=dy.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }

    dx = crds.get(0,1);
    dy = crds.get(1,1);
    if ((dx != null) && (dy != null)) x1=dx.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }
    if ((dx != null) && (dy != null)) y1=dy.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }

    dx = crds.get(0,2);
    dy = crds.get(1,2);
    if ((dx != null) && (dy != null)) x2=dx.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }
    if ((dx != null) && (dy != null)) y2=dy.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }

    dx = crds.get(0,3);
    dy = crds.get(1,3);
    if ((dx != null) && (dy != null)) x3=dx.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }
    if ((dx != null) && (dy != null)) y3=dy.doubleValue();
    else {
      System.err.println(toString()+" : ERROR - invalid point for SOLID widget");
      return null;
    }

    JvPoint2D pt0 = new JvPoint2D(x0,y0);
    JvPoint2D pt1 = new JvPoint2D(x1,y1);
    JvPoint2D pt2 = new JvPoint2D(x2,y2);
    JvPoint2D pt3 = new JvPoint2D(x3,y3);

    // the third and fourth corners are added swapped to get the polygon outline
    solid.addPoint(pt0);
    solid.addPoint(pt1);
    solid.addPoint(pt3);
    solid.addPoint(pt2);

    return solid;
  }

  private iJvWidget2D doText(JvDxfWidget widget) {

    JvDxfTextWidget dxftext = (JvDxfTextWidget)widget;

    JvLiteTextWidget text = new JvLiteTextWidget();

    double x,y;

    x = dxftext.getX();
    y = dxftext.getY();

    text.setText(dxftext.getText());

    JvRectangle2D bnd;

    // Reading bounds after setText keeps the size computed for the text and moves only its origin
    // to the insertion point.
    bnd = text.getBounds();
    bnd.x = x;
    bnd.y = y;
    text.setBounds(bnd);

    return text;
  }

  /**
   * Returns the aggregate from the last read call, or null if read has not run.
   */
  public iJvAggregate2D get() {
    return result;
  }

  /**
   * A new one-element array is built on each call, so a caller changing it affects no other
   * caller.
   */
  public String[] getFileExtensions() {
    String[] exts = new String[1];
    exts[0] = "dxf";

    return exts;
  }

  /**
   * Replaces any earlier result, then converts every entity of the parsed file; a file without an
   * entity section yields an empty aggregate.
   */
  public boolean read(BufferedReader in) {

    boolean error=false;

    result = new JvAggregate2D();
    // The aggregate gets fixed bounds of 400 by 400 at (10,10), independent of the drawing's
    // extent.
    result.setBounds(new JvRectangle2D(10.0,10.0,400.0,400.0));

    JvDxfReader dxf = new JvDxfReader(in);

    JvDxfFile dxffile = new JvDxfFile();

    // The whole input is parsed before any conversion; entity widgets are then read back by index
    // from the entity section.
    dxffile.read(dxf);

    JvDxfEntitySection dxfentity;

    dxfentity = dxffile.getEntity();

    if (dxfentity != null) {

      iJvWidget2D jvw = null;

      for (int i=0; i<dxfentity.getWidgetCount(); i++) {

        JvDxfWidget dxfw = dxfentity.getWidget(i);
        // Reset per entity so an entity with an unmatched type code does not add the previous
        // entity's widget a second time.
        jvw = null;
        // entity type codes as returned by JvDxfEntitySection.checkWidgetType
        switch (JvDxfEntitySection.checkWidgetType(dxfw)) {
        // Codes 13, 10, 12, 16, 15 and 18 go to the arc, line, circle, text, solid and polyline
        // converters; any other code leaves jvw null and the entity is dropped.
        case 13:
          jvw = doArc(dxfw);
          break;
        case 10:
          jvw = doLine(dxfw);
          break;
        case 12:
          jvw = doCircle(dxfw);
          break;
        case 16:
          jvw = doText(dxfw);
          break;
        case 15:
          jvw = doSolid(dxfw);
          break;
        case 18:
          jvw = doPolyline(dxfw);
          break;
        }

        // add the widget to the aggregate
        if (jvw != null) result.addWidget(jvw);

      }
    }

    return error;
  }
}
