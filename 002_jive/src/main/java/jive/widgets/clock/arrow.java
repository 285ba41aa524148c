/*
 * Base for clock hands: subclasses fill base points for a hand pointing down from the pivot at
 * index 0, and transform rotates them into the trans arrays used for drawing.
 */
package jive.widgets.clock;

import java.awt.Color;
import java.awt.Graphics;

abstract class arrow {
	
	protected int[] baseX;
	protected int[] baseY;
	protected int[] transX;
	protected int[] transY;
	protected int numberOfPoints;

	public arrow(int x1, int y1, int l, int h, int points) {
		baseX = new int[points];
		baseY = new int[points];
		transX = new int[points];
		transY = new int[points];
		initiallizePoints(x1, y1, l, h);
		numberOfPoints = points;
	}

	public abstract void draw(Color color, double angle, Graphics g);
	protected abstract void initiallizePoints(int x1, int y1, int l, int h);
	/**
	 * Reflects each offset through the pivot, then rotates: a tip at (x1, y1 + l) lands at (x1, y1
	 * - l) for angle 0 and at (x1 + l, y1) for π/2, so angles run clockwise from twelve.
	 */
	protected void transform(double angle) {
		for (int i = 0; i < numberOfPoints; i++) {
			transX[i] = (int)((baseX[0] - baseX[i]) * Math.cos(angle)-
							  (baseY[0] - baseY[i]) * Math.sin(angle)+baseX[0]);
			transY[i] = (int)((baseX[0] - baseX[i]) * Math.sin(angle)+
							  (baseY[0] - baseY[i]) * Math.cos(angle)+baseY[0]);
		}
	}
	public abstract void unDraw(Color c, double angle, Graphics g);
}
