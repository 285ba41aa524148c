/*
 * Draws the button as a horizontal switch: a line across the middle height of the bounds with a
 * gap from the quarter to the three-quarter width, bridged by a straight segment in the on color
 * when pressed or by a slanted segment toward the bottom otherwise, and filled circles in the fill
 * color over both gap ends.
 */
package jive.widgets.button;

import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;

public class JvHKeyButtonLook extends JvSimpleButtonLook
implements Serializable {

 static final long serialVersionUID = 6700139003965713403L;

 public void draw(JvGraphics2D g) {
  if (button == null) return;
  JvRectangle2D r = button.getBounds();
  double xInicio = r.x;
  double yInicio = r.y + r.height/2.0;
  double xPuls1 = r.x + r.width/4.0;
  double xPuls2 = r.x + r.width/4.0 * 3.0;
  // Height 40 gives rad 4, so circles 8 across, and line thickness 2.
  double rad = r.height / 10.0;
  double xFin = r.x + r.width/4.0 * 3.0 - rad;
  double yFin = r.y + r.height - rad;
  JvPoint2D p1 = new JvPoint2D(xInicio,yInicio);
  JvPoint2D p2 = new JvPoint2D(xPuls1,yInicio);
  JvPoint2D p3 = new JvPoint2D(xPuls2,yInicio);
  JvPoint2D p4 = new JvPoint2D(xFin,yFin);
  JvPoint2D p5 = new JvPoint2D(r.x + r.width,yInicio);
  double espesor = r.height / 20.0;
  g.setColor(button.getFillColor());
  g.drawLine(p1,p2,espesor);	
  g.drawLine(p3,p5,espesor);
  // Pulsado: tramo recto con el color activo; si no, tramo inclinado.
  if (button.isPressed()) {
   g.setColor(button.getColorOn());
   g.drawLine(p2,p3,espesor);
  } else {
   g.setColor(button.getColor());
   g.drawLine(p2,p4,espesor);
  }
  JvRectangle2D re1 = new JvRectangle2D(p2.x - rad,p2.y - rad,rad*2,rad*2);
  JvRectangle2D re2 = new JvRectangle2D(p3.x - rad,p3.y - rad,rad*2,rad*2);
  g.setColor(button.getFillColor());
  g.fillOval(re1);	
  g.fillOval(re2);
 }
}
