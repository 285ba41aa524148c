/*
 * Polygon hand for hours and minutes: draw fills the rotated outline in the given color with a
 * black edge, and unDraw paints fill and edge in one color to erase it.
 */
package jive.widgets.clock;

import java.awt.Color;
import java.awt.Graphics;

class hour extends arrow {
	public hour(int x1, int y1, int l, int h, int points) {
		super(x1, y1, l, h, points);
	}
	public void draw(Color color, double angle, Graphics g) {
		transform(angle);
		g.setColor(color);
		g.fillPolygon(transX, transY, numberOfPoints);
		g.setColor(Color.black);
		g.drawPolygon(transX, transY, numberOfPoints);
	}
	/**
	 * parameters x1 y1 are the pivot of the unrotated arrow,<br>
	 * l is measured from the (x1, y1) point
	 */
	protected void initiallizePoints(int x1, int y1, int l, int w) {
		// Six points: pivot, shoulders w/2 to each side, and a tip at length l. E.g. pivot
		// (100,100), l 80, w 8 gives (100,100), (96,104), (96,172), (100,180), (104,172),
		// (104,104).
		baseX[0] = x1; baseY[0] = y1;
		baseX[1] = baseX[0] - w / 2; baseY[1] = baseY[0] + w / 2;
		baseX[2] = baseX[1]; baseY[2] = baseY[0] + l - w;
		baseX[3] = baseX[0]; baseY[3] = baseY[0] + l;
		baseX[4] = baseX[0] + w / 2; baseY[4] = baseY[2];
		baseX[5] = baseX[4]; baseY[5] = baseY[1];
	}
	public void unDraw(Color c, double angle, Graphics g) {
		transform(angle);
		g.setColor(c);
		g.fillPolygon(transX, transY, numberOfPoints);
		g.drawPolygon(transX, transY, numberOfPoints);
	}
}
