/*
 * Draws a line widget as a polyline in the widget's color, skipping drawing while hidden. Getting
 * and setting bounds both go through the inherited point list. Each new instance gets a default
 * name from a counter shared by the class.
 */
package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;

public class JvLineWidget extends JvPolylineWidget implements Serializable {
  static final long serialVersionUID = -6350702448501355121L;

  private static final String base = "line";
  /**
   * Rises by one per construction, so the third line built is named line2.
   */
  private static int nameCounter = 0;

  public JvLineWidget() {
    super();
    fieldName = new StringBuffer(base).append(nameCounter++).toString();
  }

  public JvRectangle2D getBounds() {
    return new JvRectangle2D(points.getBounds());
  }

  protected void onDraw(JvGraphics2D g) {
    if (!getVisible()) {
      return;
    }
    g.setColor(fieldColor);
    g.drawPolyline(points);
  }

  // Nothing is read back from the stream.
  private void readObject(ObjectInputStream out) throws
      IOException, ClassNotFoundException {
  }

  public void setBounds(JvRectangle2D value) {
    points.setBounds(value);
    repaint();
  }

  // Nothing is written to the stream.
  private void writeObject(ObjectOutputStream out) throws IOException {
  }

}
