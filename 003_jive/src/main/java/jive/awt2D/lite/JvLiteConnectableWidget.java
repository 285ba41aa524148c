/*
 * Adds four connection points to an input widget, placed at the midpoints of its left, top, right
 * and bottom edges. Connectors are created in the constructor and in clone, and are moved by
 * updateConnectors every time setBounds runs. They widen hit testing so that a point on a
 * connector counts as inside the widget. They are drawn only in connexion edit mode, are
 * disconnected on removeNotify, and are written and read by hand during serialization.
 */
package jive.awt2D.lite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvBeans2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidgetConnector;
import jive.awt2D.iJvConnectable2D;
import jive.awt2D.iJvConnector2D;

public abstract class JvLiteConnectableWidget extends JvLiteInputWidget
  implements iJvConnectable2D, Serializable, Cloneable {

  static final long serialVersionUID = 3780517842777450000L ;

  /**
   * Edge connectors; transient because writeObject and readObject below store them explicitly.
   */
  protected transient iJvConnector2D leftConn = null ;
  protected transient iJvConnector2D topConn = null ;
  protected transient iJvConnector2D rightConn = null ;
  protected transient iJvConnector2D bottomConn = null ;

  public JvLiteConnectableWidget() {
    super();

    // The connectors start unplaced: the superclass constructor sets its default bounds directly
    // rather than through setBounds, so they get positions only on the first setBounds or
    // updateConnectors call.
    leftConn = new JvWidgetConnector();
    rightConn = new JvWidgetConnector();
    topConn = new JvWidgetConnector();
    bottomConn = new JvWidgetConnector();
  }


  public iJvConnector2D[] getConnectors() {
    return new iJvConnector2D[]  { leftConn, topConn, rightConn, bottomConn } ;
  }

  public void killConnexions() {
    leftConn.disconnectAll();
    topConn.disconnectAll();

    rightConn.disconnectAll();
    bottomConn.disconnectAll();
  }


  /**
   * Disconnects every connector before the superclass disposes of the widget from its owner's
   * content.
   */
  public void removeNotify() {
    killConnexions();
    super.removeNotify();
  }


  public void setBounds(JvRectangle2D r) {
    super.setBounds(r);
    updateConnectors();
  }

  /**
   * Example: bounds x=10, y=20, width=40, height=30 put left at (10,35), right at (50,35), top at
   * (30,20) and bottom at (30,50).
   */
  public void updateConnectors() {
    JvRectangle2D r = getBounds();

    JvPoint2D p = new JvPoint2D(r.x, r.y + r.height/2) ;
    leftConn.setCenter(p);

    p = new JvPoint2D(r.x + r.width, r.y + r.height/2) ;
    rightConn.setCenter(p);

    p = new JvPoint2D(r.x + r.width/2, r.y) ;
    topConn.setCenter(p);

    p = new JvPoint2D(r.x + r.width/2, r.y + r.height) ;
    bottomConn.setCenter(p);
  }

  public boolean contains(JvPoint2D p) {
    if (super.contains(p))
      return true;

    // Skips the connector tests when any connector is unset, so only the bounds decide.
    if (leftConn == null || rightConn == null || topConn == null || bottomConn == null)
      return false;

    if ((leftConn.contains(p)) || rightConn.contains(p) ||
      topConn.contains(p) || bottomConn.contains(p)) {
      return true;
    }
    else
      return false;
  }


  public synchronized void draw(JvGraphics2D g) {
    if (fieldVisible) {
      onDraw(g) ;
    }

    // Connectors are drawn only in connexion edit mode, even when the widget itself is hidden.
    if (JvBeans2D.isConnexionEditMode()) {
      leftConn.draw(g);
      rightConn.draw(g);
      topConn.draw(g);
      bottomConn.draw(g);
    }
  }

  public Object clone() {
    JvLiteConnectableWidget widget = (JvLiteConnectableWidget)super.clone() ;

    // Fresh connectors keep the copy from sharing connections with the original; they stay
    // unplaced until setBounds or updateConnectors runs on the copy.
    widget.leftConn = new JvWidgetConnector() ;
    widget.rightConn = new JvWidgetConnector() ;
    widget.topConn = new JvWidgetConnector() ;
    widget.bottomConn = new JvWidgetConnector() ;

    return widget ;
  }



  /**
   * Writes the connectors in the order left, top, right, bottom, which readObject must read back
   * in the same order.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject(leftConn);
    out.writeObject(topConn);
    out.writeObject(rightConn);
    out.writeObject(bottomConn);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    leftConn = (iJvConnector2D) in.readObject();
    topConn = (iJvConnector2D) in.readObject();
    rightConn = (iJvConnector2D) in.readObject();
    bottomConn = (iJvConnector2D) in.readObject();
  }
}
