/*
 * Fixed-size scroll-bar arrow button that paints a beveled triangle pointing north, south, west or
 * east. The direction is set once at construction and drives both the preferred size and which of
 * the four drawing branches onPaint takes. The pressed state swaps the light and dark edge colors.
 */
package jive.awt;

import java.awt.Color;
import java.awt.Dimension;

public class JvScrollBarButton extends JvAbstractButton {

	/**
	 * Direction codes are 0, 2, 3 and 4, and the constructor rejects any other value, including 1.
	 */
	public static final int NORTH = 0;
	public static final int SOUTH = 2;
	public static final int WEST  = 3;
	public static final int EAST  = 4;

	private int direction = NORTH;

	private JvScrollBarButton() {}

	public JvScrollBarButton(int direction) {
		super();
		switch(direction) {
		case NORTH:
		case SOUTH:
		case WEST:
		case EAST:
			this.direction = direction;
			break;
		default:
			throw new IllegalArgumentException("invalid direction");
		}
	}

	/**
	 * Minimum and maximum both return the preferred size, so all three size queries agree: 11x12
	 * for north/south and 12x11 for west/east.
	 */
	public Dimension getMaximumSize() { return getPreferredSize(); }
	public Dimension getMinimumSize() { return getPreferredSize(); }
	public Dimension getPreferredSize() {
		switch(this.direction) {
		case NORTH:
		case SOUTH:
			return new Dimension(11, 12);
		}
		return new Dimension(12, 11);
	}

	// Draws a triangular arrow pointing in the button's direction, row by row.
	protected void onPaint(JvGraphics g) {
		int i, j;
		Color cb, cf, cfd, cfh;
		// Darkening twice gives the shadow and brightening gives the highlight. When pressed they
		// are swapped so the bevel looks sunken, and cb is then reused for the control-colored
		// fill.
		cb = getBackground().darker();
		cb = cb.darker();
		cf = getBackground().brighter();
		cfd = pressed ? cb : cf;
		cfh = pressed ? cf : cb;
		cb = JvSystemColor.control;
		int cx, cy;
		int w = getWidth();
		int h = getHeight();
		cx = w / 2;
		cy = h / 2;
		int nSize = 1;
		j = 0;
		// Rows advance by 2, and each row widens by 2 while its left edge moves 1 left. For
		// example, in an 11x12 north button ws=11 and cx=5: row 1 spans x 4..6 and row 3 spans
		// 3..7, up to row 9, which also draws the closing base at row 10.
		int ws = Math.min(w, h);
		switch(this.direction) {
		case NORTH:
			nSize = 1;
			j = 0;
			g.setColor(cfd);
			g.drawLine(cx, 0, cx, 0);
			j = cx - 1;
			nSize = 1;
			for(i = 1; i <= ws-2; i += 2) {
				g.setColor(cfd);
				g.drawLine(j, i, j, i);
				if(i >= ws-2)
				g.drawLine(j, i+1, j, i+1);
				g.setColor(cb);
				g.drawLine(j+1, i, j+nSize, i);
				if(i < ws-2)
				g.drawLine(j, i+1, j+nSize+1, i+1);
				g.setColor(cfh);
				g.drawLine(j+nSize+1, i, j+nSize+1, i);
				if(i >= ws-2)
				g.drawLine(j+1, i+1, j+nSize+1, i+1);
				nSize += 2; j--;
			}
			break;
		case SOUTH:
			nSize = 1;
			j = 0;
			g.setColor(cfh);
			g.drawLine(cx, ws, cx, ws);
			j = cx - 1;
			nSize = 1;
			for(i = ws-1; i >= 1; i -= 2) {
				g.setColor(cfd);
				g.drawLine(j, i, j, i);
				if(i <= 2)
				g.drawLine(j, i-1, j+nSize+1, i-1);
				g.setColor(cb);
				g.drawLine(j+1, i, j+nSize, i);
				if(i > 2)
				g.drawLine(j, i-1, j+nSize+1, i-1);
				g.setColor(cfh);
				g.drawLine(j+nSize+1, i, j+nSize+1, i);
				nSize += 2; j--;
			}
			break;
		case WEST:
			nSize = 1;
			j = 0;
			g.setColor(cfh);
			g.drawLine(0, cy, 0, cy);
			j = cy - 1;
			nSize = 1;
			for(i = 1; i <= ws-2; i += 2) {
				g.setColor(cfd);
				g.drawLine(i, j, i, j);
				if(i >= ws-2)
				g.drawLine(i+1, j, i+1, j);
				g.setColor(cb);
				g.drawLine(i, j+1, i, j+nSize);
				if(i < ws-2)
				g.drawLine(i+1, j, i+1, j+nSize+1);
				g.setColor(cfh);
				g.drawLine(i, j+nSize+1, i, j+nSize+1);
				if(i >= ws-2)
				g.drawLine(i+1, j+1, i+1, j+nSize+1);
				nSize += 2; j--;
			}
			break;
		case EAST:
			nSize = 1;
			j = 0;
			g.setColor(cfd);
			g.drawLine(ws, cy, ws, cy);
			j = cy - 1;
			nSize = 1;
			for(i = ws-1; i >= 1; i -= 2) {
				g.setColor(cfd);
				g.drawLine(i, j, i, j);
				if(i <= 2)
				g.drawLine(i-1, j, i-1, j+nSize+1);
				g.setColor(cb);
				g.drawLine(i, j+1, i, j+nSize);
				if(i > 2)
				g.drawLine(i-1, j, i-1, j+nSize+1);
				g.setColor(cfh);
				g.drawLine(i, j+nSize+1, i, j+nSize+1);
				nSize += 2; j--;
			}
			break;
		}
	}

}
