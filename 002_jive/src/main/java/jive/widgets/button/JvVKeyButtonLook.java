/*
 * Draws a vertical key as a line down the middle of the bounds. The outer quarter segments are
 * always in the fill color, and the middle segment is straight in the on color when pressed, or
 * slanted toward the left edge in the line color when released. Filled circles mark the two
 * joints.
 */
package jive.widgets.button;

import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.JvWidget;

// ------------------------------------------------------------------------------
//
// JvVKeyButtonLook
//
// ------------------------------------------------------------------------------
/**
 *
 * A look of a vertical key button
 *
 */
 
public class JvVKeyButtonLook extends JvHKeyButtonLook implements Serializable {

  /** @serial */
  static final long serialVersionUID = 6700139003965674591L;
  
  public void draw(JvGraphics2D g) {

  // REFACT: Do not use iJvWidget2D; for Widget use JvWidget object

    if (super.button == null) {
      return;
    }

	JvRectangle2D br = ((JvWidget)super.button).getBounds();

	// For bounds at (0,0), 40 by 80, the quarter height is 20, the stroke width 2 and the radius
	// 4. That gives p1 (20,20), p2 (20,60) and the slanted end p3 (4,56).
	double height = (double)br.height / 4;
	double width = (double)br.width / 20;
	double radius = (double)br.width / 10;

	// line

	JvPoint2D p0 = new JvPoint2D(br.x + (double)br.width / 2, br.y);
	JvPoint2D p1 = new JvPoint2D(p0.x, br.y + height);
	JvPoint2D p2 = new JvPoint2D(p0.x, br.y + height * 3);
	JvPoint2D p3 = new JvPoint2D(br.x + radius, br.y + height * 3 - radius);
	JvPoint2D p4 = new JvPoint2D(p0.x, br.y + br.height);
	
    g.setColor(((JvWidget)super.button).getFillColor());
	
	// always
	g.drawLine(p0, p1, width);
	g.drawLine(p2, p4, width);
	
	if (super.button.isPressed()) {
	    g.setColor(super.button.getColorOn());
	    g.drawLine(p1, p2, width);
	}
	else {
	    g.setColor(((JvWidget)super.button).getColor());		
	    g.drawLine(p1, p3, width);
	}

	// circles

	JvRectangle2D circle0 = new JvRectangle2D(p1.x - radius, p1.y - radius, 2 * radius, 2 * radius);
	JvRectangle2D circle1 = new JvRectangle2D(p2.x - radius, p2.y - radius, 2 * radius, 2 * radius);

	// The circles are filled after the lines so they cover the segment ends at p1 and p2.
	g.setColor(((JvWidget)super.button).getFillColor());

	g.fillOval(circle0);
	g.fillOval(circle1);
  }
  
}
