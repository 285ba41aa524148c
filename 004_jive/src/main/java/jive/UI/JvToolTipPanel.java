package jive.UI;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;

/**
 * JvToolTipPanel.
 * Displays the hint of the JvComponent the mouse has entered,
 * for the components this panel listens to.
 */
public class JvToolTipPanel extends jive.awt.JvComponent
  implements MouseListener , MouseMotionListener  {
  /**
   *        The current text to be displayed.
   */
  protected String		hintText   = "";
  /**
   * These are measured in onPaint, so they reflect the last painted hint and font.
   */
  protected int   textAscent = 0;
  protected int   textDescent = 0;
  protected int   textHeight = 0;
  protected int   textWidth = 0;
  public JvToolTipPanel() {
    super();
		setDoubleBuffering (true);
	} 

  /**
   * The width is fixed at 100. Height follows the font only after a hint has been painted.
   */
  public java.awt.Dimension getPreferredSize() {
    // Use a default height until the text has been measured while painting.
    if (textHeight == 0) {
      return new Dimension (100, 18);
    } else
    return new Dimension (100, textHeight + 2);
  }  

  public void mouseClicked (MouseEvent event) {
  }  

  public void mouseDragged (MouseEvent event) {
  }  

  public void mouseEntered (MouseEvent event) {
    // Only JvComponent sources set a hint. Other sources keep the previous text and cause no
    // repaint.
    if (event.getSource() instanceof JvComponent)
      hintText = ((JvComponent)event.getSource()).getHint();
    else
      return;			
    repaint();
  }  

  public void mouseExited (MouseEvent event) {
    // Leaving any watched component clears the hint.
    hintText = "";
    repaint();
  }  

  public void mouseMoved (MouseEvent event) {
  }  

  public void mousePressed (MouseEvent event) {
  }  

  public void mouseReleased (MouseEvent event) {
  }  

  /**
   * Paint our box with the current text.
   */
  protected void onPaint (JvGraphics g) {
    // Returning before measuring leaves the metric fields from the last non-empty hint.
    if (hintText == null || hintText.equals (""))
      return;
    FontMetrics fm   =  g.getFontMetrics();
    textAscent = fm.getAscent();
    textDescent = fm.getDescent();
    textHeight = textAscent + textDescent;
    textWidth = fm.stringWidth (hintText);
    Dimension size = getSize();
    // The box is inset 2 px, is 4 px wider than the text and 4 px shorter than the panel.
    Rectangle outerR = new Rectangle (2, 2, textWidth + 4, size.height-4);
    g.jvFill3DRect (outerR, getBackground(), true);
    g.setColor (getForeground());
    g.jvDrawStringInRect (outerR, hintText);
  }  
}
