/*
 * Holds one column header's caption, size and pressed state, and paints it as a raised or sunken
 * 3D button with centered text.
 */
package jive.UI;

import java.awt.Color;
import java.awt.FontMetrics;

import jive.awt.JvGraphics;

class JvColumnItem
{
    protected String text = "";
    protected int    w, h;
    protected boolean   down = false;
    
    public JvColumnItem(String s, int w, int h)
    {
	text     = s;
	this.w   = w;
	this.h   = h;
    }

    public boolean Down()
    {
	return (down);
    }

    public void Down(boolean down)
    {
	this.down = down;
    }

    public int Height()
    {
	return this.h;
    }

    public void paint(JvGraphics g, int x, Color bg, Color fg)
    {
	g.setColor(bg);
	// The bevel is raised while not down and sunken while down; the fillRect below then repaints
	// the inside one pixel in from the edge.
	g.fill3DRect(x, 0, w, h-1, !down);
	g.fillRect(x+1, 1, w-2, h-3);

	FontMetrics fm = g.getFontMetrics();

	// Centers the text, e.g. x 0, w 80 and text width 30 give px 25.
	int px = x + (w/2) - (fm.stringWidth(text)/2);
	int py = (h/2) + (fm.getHeight()/2);

	// A pressed header shifts its text one pixel right and down.
	if (down)
	{
	    ++px;
	    ++py;
	}

	g.setColor(fg);
	g.drawString(text, px, py - 2);
    }

    public void setHeight(int h)
    {
	this.h = h;
    }

    public void setWidth(int w)
    {
	this.w = w;
    }

    public int Width()
    {
	return this.w;
    }

}
