/*
 * Draws a switch as a framed rectangle with a narrow, darker slot down its middle and a lever
 * polygon over it. calcShape puts the lever in the upper half when the button is released and in
 * the lower half when it is pressed, and draw fills it in the on color while pressed. Because draw
 * calls calcShape on every paint, poly always follows the current bounds and pressed state.
 */
package jive.widgets.button;

import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvPolyline2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidget;

// ------------------------------------------------------------------------------
//
// JvSwitchButtonLook
//
// ------------------------------------------------------------------------------
/**
 *
 * A look of a switch button
 *
 */
 
public class JvSwitchButtonLook extends JvSimpleButtonLook implements Serializable {

  /** @serial */
  static final long serialVersionUID = 6700177663965993691L;

  protected transient JvPolyline2D poly = null;

  /**
   * Corners are inset by a tenth of the width. For bounds at (0,0), 100 by 60, this gives (10,10),
   * (10,20), (90,20) and (90,10), all moved down by 30 when pressed.
   */
  private void calcShape() {
	poly = null;

  	JvRectangle2D br = ((JvWidget)super.button).getBounds();

  	double amount = (double)br.width / 10;

  	JvPoint2D p0 = new JvPoint2D(br.x + amount, br.y + amount);
  	JvPoint2D p1 = new JvPoint2D(br.x + amount, br.y + ((double)br.height / 2) - amount);
  	JvPoint2D p2 = new JvPoint2D(br.x + br.width - amount, br.y + ((double)br.height / 2) - amount);
  	JvPoint2D p3 = new JvPoint2D(br.x + br.width - amount, br.y + amount);

	poly = new JvPolyline2D();

	poly.addPoint(p0);
	poly.addPoint(p1);
	poly.addPoint(p2);
	poly.addPoint(p3);

        if (super.button.isPressed()) {
		poly.translate(0, (double)br.height / 2);
        }
  }

  public JvRectangle2D checkBounds(JvRectangle2D rect) {
	  return rect;
  }

  public void draw(JvGraphics2D g) {

  // REFACT: Do not use iJvWidget2D; for Widget use JvWidget object

    if (super.button == null) {
      return;
    }

    g.setColor(((JvWidget)super.button).getFillColor());

	JvRectangle2D br = ((JvWidget)super.button).getBounds();
	g.fillRect(br);

    g.setColor(((JvWidget)super.button).getColor());
    g.drawRect(br);

	// Turns br into the slot: a strip one fifth of the width, centered horizontally and trimmed by
	// a tenth of the height at top and bottom. A width of 100 gives an x offset of 40 and a slot
	// width of 20.
	br.x += ((double)br.width / 2) - ((double)br.width / 10);
	br.width /= 5;
	br.y += ((double)br.height / 10);
	br.height -= ((double)br.height / 5);

        // The darker fill is skipped when there is no fill color, since darker() is called on that
        // color.
        if (((JvWidget)super.button).getFillColor() != null) {
    	g.setColor(((JvWidget)super.button).getFillColor().darker());
    	g.fillRect(br);
    	g.setColor(((JvWidget)super.button).getColor());
    	g.drawRect(br);
	}

	g.setColor(((JvWidget)super.button).getColor());
	g.drawRect(br);

	// actual button shape

	calcShape();	
	
        if (super.button.isPressed()) {
    	    g.setColor(super.button.getColorOn());
        }
    	else {
    	    g.setColor(((JvWidget)super.button).getColor());
    	}
	
	g.fillPolygon(poly);

	g.setColor(((JvWidget)super.button).getColor());
	g.drawPolygon(poly);
  }
  
}
