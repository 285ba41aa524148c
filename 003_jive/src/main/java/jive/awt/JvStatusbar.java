/*
 * Single-line status bar that paints a sunken frame with its current text, while setText replaces
 * the text and schedules a repaint.
 */
package jive.awt;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

public class JvStatusbar extends JvComponent
{
String statusText = "";
Insets insets;
Font font = new Font("Dialog", Font.PLAIN, 11);

public JvStatusbar() { this(""); }
public JvStatusbar(String statusText) { 
	super(); 
	this.statusText = statusText;
}

public Dimension getPreferredSize() { return new Dimension(16,16); }

protected void onPaint(JvGraphics g) {
	Rectangle r = getBounds();
	g.setColor(getBackground());
	// Draws the sunken bevel over the full bounds, then fills inside the 1-pixel border before the
	// text is drawn 5 pixels in.
	g.fill3DRect(0, 0, r.width, r.height, false);
	g.fillRect(1, 1, r.width - 2, r.height - 2);
	g.setColor(getForeground());
	g.setFont(font);
	g.swDrawStringInRect(statusText,5,0,r.width-0,r.height,new JvAlignment(3));
}

public void setText(String txt) {
	statusText = txt;
	repaint();
	return;
}

}
