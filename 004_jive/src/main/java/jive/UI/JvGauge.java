/*
 * A horizontal progress bar that fills a blue share of its width over a light gray background,
 * according to a percentage.
 */
package jive.UI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;

class JvGauge extends JvComponent
{
    Dimension dim;
    int       percent;

    public JvGauge()
    {
        super();

        percent = 0;
        dim     = new Dimension(12, 12);
    }

    public synchronized Dimension minimumSize()
    {
        return (dim);
    }

    protected void onPaint(JvGraphics g)
    {
        Rectangle rect = getBounds();

        g.setColor(Color.lightGray);
        g.fillRect(0, 0, rect.width, rect.height);

        g.setColor(Color.blue);
        // Multiplying before dividing keeps small percentages, e.g. width 200 at 37 gives 74
        // pixels.
        g.fillRect(0, 0, rect.width * percent / 100, rect.height);
    }

    public void setPercent(int percent)
    {
        this.percent = percent;

        // The bar is redrawn immediately through update on a fresh Graphics, which is disposed
        // even if painting throws.
        Graphics g = getGraphics();
        try
        {
            update(g);
        }
        finally
        {
            if (g != null)
                g.dispose();
        }
    }

}
