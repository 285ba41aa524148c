/*
 * Base for lightweight 2D widgets that hold bounds, visibility, colours, a hint and a rotation,
 * and reach the outside world through an owner. Geometry setters follow one pattern: they take a
 * new rectangle from getBounds, change one value, and pass it to setBounds, which invalidates and
 * asks the owner to redraw; they then fire a property change. Owner, group and the repaint flag
 * are transient. The other fields are written and read by hand in a fixed order, and subclasses
 * can use writeFont and readFont for fonts. Without an owner, repaint and setCursor do nothing,
 * and createImage and getImage return null.
 */
package jive.awt2D.lite;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvBrowser2D;
import jive.awt2D.iJvColor2D;
import jive.awt2D.iJvContent2D;
import jive.awt2D.iJvGroup2D;
import jive.awt2D.iJvHint2D;
import jive.awt2D.iJvOwner2D;
import jive.awt2D.iJvWidget2D;
import jive.lang.JvObject;

public abstract class JvLiteWidget extends JvObject implements iJvWidget2D,
  iJvHint2D, iJvColor2D, Serializable, Cloneable {

  static final long serialVersionUID = 3835504802579878956L ;

  /**
   * Set by setOwner; because it is not serialized, a deserialized widget has no owner until
   * setOwner is called again.
   */
  protected transient iJvOwner2D fieldOwner = null;

  /**
   * Set by invalidate, which setBounds calls whenever the position or size changes.
   */
  protected transient boolean fullRepaint = true;

  protected transient iJvGroup2D group = null;

  protected String fieldHint = "";


  /**
   * Starts as a 50 by 50 square at the origin; afterwards it is replaced only by a new rectangle
   * through setBounds.
   */
  protected JvRectangle2D fieldBounds = null;

  protected boolean fieldVisible = true;

  protected double fieldRotate = 0.0;


  /**
   * Both colours start as black, which is RGB value 0.
   */
  protected Color fieldFillColor = new Color(0);

  protected Color fieldColor = new Color(0);


  public JvLiteWidget() {
    fieldBounds = new JvRectangle2D(0.0, 0.0, 50.0, 50.0);
  }


  public void addNotify() {
  }

  public Object clone() {
    JvLiteWidget widget = (JvLiteWidget)super.clone() ;

    // The copy belongs to no group until setGroup is called on it.
    widget.group = null ;

    return widget ;
  }

  public boolean contains(JvPoint2D p) {
    JvRectangle2D r = getBounds();

    if (r != null) {
      return r.contains(p);
    } else {
      System.err.println("JvWidget.contains -- bounds s null");
      return false;
    }
  }

  protected Image createImage(int cx, int cy) {
    if(fieldOwner != null) {
      iJvOwner2D root = fieldOwner ;
      return root.createImage(cx, cy);
    }

    return null;
  }

  public synchronized void draw(JvGraphics2D g) {
    if (fieldVisible) {
      onDraw(g) ;
    }
  }


  /**
   * Returns a new rectangle rather than fieldBounds itself, so callers can edit it and hand it
   * back to setBounds.
   */
  public JvRectangle2D getBounds() {
    return new JvRectangle2D(fieldBounds);
  }

  protected iJvBrowser2D getBrowser() {
    if(fieldOwner != null) {
      iJvContent2D content = fieldOwner.getContent() ;
      if(content != null) {
        return content.getBrowser() ;
      }
    }

    return null;
  }

  public JvPoint2D getCenter() {
    JvRectangle2D r = getBounds();

    double cx = r.x + r.width/2;
    double cy = r.y + r.height/2;

    return new JvPoint2D(cx, cy);
  }

  public Color getColor() {
    return fieldColor;
  }

  public Color getFillColor() {
    return fieldFillColor;
  }

  public iJvGroup2D getGroup() {
    return group;
  }

  public double getHeight() {
    return getBounds().height;
  }



  public String getHint() {
    return fieldHint ;
  }


  /**
   * Resolves the file name against the browser's current page; returns null when the owner,
   * content or browser is missing.
   */
  protected Image getImage(String fic) {
    iJvBrowser2D browser = getBrowser() ;

    if (browser != null) {
      return browser.getImage(browser.getPage(), fic);
    } else {
      return null;
    }
  }

  public iJvOwner2D getOwner() {
    return fieldOwner;
  }


  public boolean getVisible() {
    return fieldVisible;
  }

  public double getWidth() {
    return getBounds().width;
  }


  public double getX() {
    return getBounds().x;
  }

  public double getY() {
    return getBounds().y;
  }


  public void invalidate() {
    fullRepaint = true;
  }


  protected void onDraw(JvGraphics2D g) {
  }

  protected String parseFileName(String fic) {
    return fic;
  }

  /**
   * Reads a font in the same name, style, size order that writeFont writes it.
   */
  protected Font readFont(ObjectInputStream in) throws IOException, ClassNotFoundException {
    Font f = null;
    String name = in.readUTF();
    int style = in.readInt();
    int size = in.readInt();

    return new Font(name, style, size);
  }


  /**
   * Fields must be read in exactly the order writeObject writes them.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    fieldColor = (Color) in.readObject();
    fieldFillColor = (Color) in.readObject();
    fieldRotate = in.readDouble();
    fieldBounds = (JvRectangle2D) in.readObject();
    fieldVisible = in.readBoolean();
    fieldHint = in.readUTF();
  }

  // disposes this widget from its owner's content
  public void removeNotify() {
    // Requires a non-null owner whose content is non-null; JvLiteConnectableWidget disconnects its
    // connectors before calling this.
    fieldOwner.getContent().disposeWidget(this) ;
  }


  /**
   * Asks the owner to redraw; does nothing when no owner is set.
   */
  public final void repaint() {
    iJvOwner2D root = getOwner();

    if (root != null) {
      root.redraw();
    }
  }

  /**
   * Stores a new rectangle built from rect and marks the widget for a full repaint if the origin
   * or size differs from the old bounds. It redraws in every case.
   */
  public void setBounds(JvRectangle2D rect) {
    JvRectangle2D oldRect = getBounds();

    double x = oldRect.x;
    double y = oldRect.y;
    double width = oldRect.width;
    double height = oldRect.height;

    this.fieldBounds = new JvRectangle2D(rect);

    if ((fieldBounds.x != oldRect.x) || (fieldBounds.y != oldRect.y)) {
      invalidate();
    }

    if ((fieldBounds.width != oldRect.width) ||
      (fieldBounds.height != oldRect.height)) {
      invalidate();
    }

    repaint();
  }

  /**
   * Moves the widget without resizing it. Example: bounds (0,0,50,50) have their center at
   * (25,25); setCenter(100,40) gives dx=75 and dy=15, so the bounds become (75,15,50,50).
   */
  public void setCenter(JvPoint2D p) {
    JvPoint2D oldCenter = getCenter();
    JvRectangle2D rect = getBounds();

    double dx = p.x - oldCenter.x;
    double dy = p.y - oldCenter.y;

    rect.x += dx;
    rect.y += dy;

    setBounds(rect);
    firePropertyChange("center", oldCenter, p);
  }

  public void setColor(Color c) {
    Color oldColor = fieldColor;

    fieldColor = c;

    firePropertyChange("color", oldColor, c);
    repaint();
  }

  protected void setCursor(Cursor cursor) {
    if(fieldOwner != null) {
      fieldOwner.setCursor(cursor);
    }
  }

  public void setFillColor(Color c) {
    Color oldColor = fieldFillColor;

    fieldFillColor = c;

    firePropertyChange("fillColor", oldColor, c);
    repaint();
  }

  public void setGroup(iJvGroup2D group) {
    this.group = group;
  }

  /**
   * Negative heights are ignored silently. The change event fires after setBounds, so listeners
   * already see the new bounds.
   */
  public void setHeight(double height) {
    if(height < 0.0) {
      return;
    }

    double oldHeight = getHeight();
    JvRectangle2D rect = getBounds();

    rect.height = height;

    setBounds(rect);
    firePropertyChange("height", new Double(oldHeight), new Double(height));
  }

  public void setHint(String hint) {
    this.fieldHint = hint;
  }

  /**
   * If the owner's content already holds a different object under this name, an error is printed
   * and the current name is set again, leaving it unchanged.
   */
  public void setName(String name) {
    if(fieldOwner != null) {
      iJvContent2D content = fieldOwner.getContent() ;

      if(content != null) {
        JvObject object = content.getObjectByName(name) ;

        if(object != null && !(object.equals(this))) {
          System.err.println("ERROR : duplicate name "+name) ;
          super.setName(getName()) ;
          return ;
        }
      }
    }

    super.setName(name) ;
  }

  public void setOwner(iJvOwner2D owner) {
    this.fieldOwner = owner;
  }

  public void setVisible(boolean flag) {
    boolean oldVisible = fieldVisible;
    this.fieldVisible = flag;

    firePropertyChange("visible", new Boolean(oldVisible),
      new Boolean(fieldVisible));

    repaint();
  }

  /**
   * Same rule as setHeight: a negative width is ignored, and the event follows setBounds.
   */
  public void setWidth(double width) {
    if(width < 0.0) {
      return;
    }

    double oldWidth = getWidth();
    JvRectangle2D rect = getBounds();

    rect.width = width;

    setBounds(rect);
    firePropertyChange("width", new Double(oldWidth), new Double(width));
  }

  /**
   * A negative x is ignored here, although setBounds and setCenter accept one.
   */
  public void setX(double x) {
    if(x < 0.0) {
      return;
    }

    double oldX = getX();
    JvRectangle2D rect = getBounds();

    rect.x = x;

    setBounds(rect);
    firePropertyChange("x", new Double(oldX), new Double(x));
  }

  /**
   * Same rule as setX, applied to the vertical position.
   */
  public void setY(double y) {
    if(y < 0.0) {
      return;
    }

    double oldY = getY();
    JvRectangle2D rect = getBounds();

    rect.y = y;

    setBounds(rect);
    firePropertyChange("y", new Double(oldY), new Double(y));
  }

  public String toString() {
    return getName() ;
  }

  /**
   * Stores a font as name, style and size; readFont reads it back in that order.
   */
  protected void writeFont(Font f, ObjectOutputStream out) throws IOException {
    out.writeUTF(f.getName());
    out.writeInt(f.getStyle());
    out.writeInt(f.getSize());
  }

  /**
   * writeUTF throws on null, so fieldHint must not be null when the widget is serialized.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject(fieldColor);
    out.writeObject(fieldFillColor);
    out.writeDouble(fieldRotate);
    out.writeObject(fieldBounds);
    out.writeBoolean(fieldVisible);
    out.writeUTF(fieldHint);
  }
}
