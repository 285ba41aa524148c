package jive.widgets.clock;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A single line from a short tail through the pivot to the tip. It needs at least 3 points.
 */
class sweep extends arrow {
	public sweep(int x1, int y1, int length, int points) {
		super(x1, y1, length, 0, points);
	}
	public void draw(Color color, double angle, Graphics g) {
		transform(angle);
		g.setColor(color);
		g.drawLine(transX[1], transY[1], transX[2], transY[2]);
	}
	/** 
	 * parameters x1 y1 are the pivot of the unrotated arrow,<br>
	 * l is measured from the (x1, y1) point
	 */
	protected void initiallizePoints(int x1, int y1, int l, int h) {
		h = 0;
		baseX[0] = x1; baseY[0] = y1;  // holds the pivot point and starting
							   // point
		baseX[1] = x1; baseY[1] = y1 - l / 5; // the 180 degree point
		baseX[2] = x1; baseY[2] = y1 + l;	// the terminal point
	}
	public void unDraw(Color c, double angle, Graphics g) {
		transform(angle);
		g.setColor(c);
		g.drawLine(transX[1], transY[1], transX[2], transY[2]);
	}
}
