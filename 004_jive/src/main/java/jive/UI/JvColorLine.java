/*
 * Draws a 16x128 vertical strip of one hue and saturation taken from the base colour, with
 * brightness rising from 0 at the top row by a fixed step per row. A press or drag sets the
 * selected row and fires its colour to listeners, and an incoming colour rebuilds the strip and
 * reselects the same row so the selection follows the new hue.
 */
package jive.UI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;

import jive.awt.JvGraphics;
import jive.awt.event.JvColorEvent;

/**
 * A line color control
 */
public class JvColorLine extends JvColorControl
{
    /**
     * Selected row, from 0 to h - 1, drawn as a horizontal white line.
     */
    int pos = 0;

    static final int w = 16;
    static final int h = 128;

    int pixels[];

    protected void generatePalette()
    {
        int index = 0;

        pixels = new int[w*h];

        int r = super.color.getRed();
        int g = super.color.getGreen();
        int b = super.color.getBlue();

        float hsb[] = new float[3];

        Color.RGBtoHSB(r, g, b, hsb);
        float hue = hsb[0];
        float saturation = hsb[1];
        float brightness = hsb[2];
        // Each row adds this step to the brightness, so row i has brightness i times the step.
        float brightStep = 0.007843138F;
        float light = 0;
        // one row per brightness step, keeping hue and saturation of the base color
        for (int i = 0 ; i < h ; i++)
        {
            int pixel = Color.HSBtoRGB(hue, saturation, light);
            for (int j = 0 ; j < w ; j++)
                pixels[index++] = pixel;
            light += brightStep;
        }

        this.palette = createImage(new MemoryImageSource(w, h, pixels, 0, w));
    }

    private Color getPixelColor()
    {
        // All pixels in a row share one colour, so the first pixel of row pos is read; row 10
        // reads index 160.
        int pixel = this.pixels[(((pos) * w))];
        return new Color(pixel);
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(this.w, this.h);
    }

    protected void onColor( JvColorEvent evt )
    {
        super.setColor( evt.getColor() );

        // Reselecting the current row picks the colour at that row in the rebuilt palette and
        // fires it to listeners.
        this.setPos( pos );
    }

    protected void onMouseDrag(MouseEvent e)
    {
        this.setPos(e.getY());
        this.repaint();
    }

    protected void onMousePress(MouseEvent e)
    {
        this.setPos(e.getY());
        this.repaint();
    }

    protected void onPaint(JvGraphics g)
    {
        g.drawImage( super.palette, 0, 0, this );
        g.setColor( Color.white );
        g.drawLine( 0, this.pos, this.w, this.pos );
    }

    void setPos( int value )
    {
        // Positions outside the strip are ignored, so dragging past an edge keeps the last valid
        // row.
        if( value >= 0 && value <= h - 1 )
        {
            this.pos = value;
            this.selectColor( this.getPixelColor() );
        }
    }
}
