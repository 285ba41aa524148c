/*
 * Draws the LED as a square filled with its on or off color, then a 3D border in the widget fill
 * color, using the widget reference held by JvSimpleLedLook.
 */
package jive.widgets.led;

import jive.awt.Jv3DStyle;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;

/**
* <p>This Look of a JvLed will make it appear like a 3D LED, with an
* edge around it.</p>
**/

public class Jv3DLedLook extends JvSimpleLedLook {
  static final long serialVersionUID = 6700139003965990769L;

  /**
   * Forces a square by growing the shorter side to match the longer one in place, so a 30x50
   * request becomes 50x50; the same object is returned.
   */
  public JvRectangle2D checkBounds(JvRectangle2D bounds) {
    if (bounds.width!=bounds.height) {
      if (bounds.width<bounds.height)
        bounds.width=bounds.height;
      else
        bounds.height=bounds.width;
    }
    return bounds;
  }

  public void draw(JvGraphics2D g) {
    if (led==null) return;
    JvRectangle2D bounds=led.getBounds();
    if (led.getOn())
      g.setColor(led.getColorOn());
    else
      g.setColor(led.getColorOff());
    g.fillRect(bounds);
    double lightWidth=bounds.width/20.0;
    Jv3DStyle style1=new Jv3DStyle(1);
    Jv3DStyle style2=new Jv3DStyle(2);
    g.setColor(led.getFillColor());
    g.draw3DBorder(bounds,style1,style2,10.0);
  }
}
