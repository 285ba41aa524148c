package jive.widgets.led;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvWidget2D;

/**
* <p>This class implements the simplest appearance of a JvLedWidget.</p>
**/

public class JvSimpleLedLook implements iJvLedWidgetLook, Serializable, Cloneable {
  static final long serialVersionUID = 6700139003965990769L;
  protected transient JvLedWidget led=null;

  /**
  * <p>This function is called, when a LED can have a look, which don't
  * match a rectangle. If this is the case, it has to mark his outer
  * bounds as the widget bounds. He also can modifie the bound to make
  * the widgets edges look nice It will returns the new bounds, or null,
  * if the outer bound will be choosen by the widget.</p>
  **/
  public JvRectangle2D checkBounds(JvRectangle2D bounds) {
    // Squares the rectangle in place so the oval drawn later is a circle. For example, 40x25
    // becomes 40x40. The same object is returned.
    if (bounds.width!=bounds.height) {
      if (bounds.width<bounds.height)
        bounds.width=bounds.height;
      else
        bounds.height=bounds.width;
    }
    return bounds;
  }

  /**
  * clone the look.
  **/
  public Object clone() {
    JvSimpleLedLook clone=null;
    try {
      clone=(JvSimpleLedLook)super.clone();
      // The clone starts unbound. Its owner must call setWidget before it can draw.
      clone.led=null;
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }

  public void draw(JvGraphics2D g) {
    if (led==null) return;
    // The fill color covers the rectangle first. The oval in the on or off color is drawn on top.
    g.setColor(led.getFillColor());
    g.fillRect(led.getBounds());
    if (led.getOn())
      g.setColor(led.getColorOn());
    else
      g.setColor(led.getColorOff());
    g.fillOval(led.getBounds());
  }

  /**
   * Nothing is stored. The widget reference is transient, and the owning widget rebinds it after
   * reading.
   */
  private void readObject(ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
  }

  public void setWidget(iJvWidget2D widget2D) {
    // Only JvLedWidget is accepted. Any other widget type fails the cast.
    led = (JvLedWidget)widget2D;
  }

  private void writeObject(ObjectOutputStream stream)
      throws IOException {
  }
}
