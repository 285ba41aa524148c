/*
 * Shows a 128x128 palette where hue advances by a fixed step per row and saturation by the same
 * step per column, all at full brightness. Pressing or dragging inside it moves a marker and fires
 * the colour under it to listeners; incoming colour events are ignored, so this control only
 * produces selections.
 */
package jive.UI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;

import jive.awt.JvGraphics;
import jive.awt.event.JvColorEvent;

/**
 * A color picker control
 */
public class JvColorPicker extends JvColorControl
{
    static final int size = 128;
    /**
     * Selected cell in palette coordinates, marked by a ring of radius 4 around it.
     */
    Point point = new Point(0,0);

    int pixels[];

    protected void generatePalette()
    {
        pixels = new int[size * size];
        int index = 0;
        float hue, base, light;
        hue = base = 0;
        light = 1;
        // hue varies by row, saturation by column
        for (int i = 0 ; i < size ; i++)
        {
            float inc = 0;
            for (int j = 0 ; j < size ; j++)
            {
                int pixel = Color.HSBtoRGB(hue, inc, light);
                pixels[index++] = pixel;
                inc += 0.007843138F;
            }
            hue += 0.007843138F;
        }

        this.palette = createImage(new MemoryImageSource(size, size, pixels, 0, size));
    }

    private Color getPixelColor()
    {
        // Rows are stored one after another, so the point (3, 2) reads index 2 * 128 + 3 = 259.
        int index = point.y * size + point.x;
        return new Color(this.pixels[index]);
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(size * 2, size * 2);
    }

    /**
     * Left empty so incoming colour events neither rebuild the palette nor move the selection.
     */
    protected void onColor(JvColorEvent evt) {
    }

    protected void onMouseDrag(MouseEvent e) {
        this.setPoint( e.getX(), e.getY() );
        this.repaint();
    }

    protected void onMousePress(MouseEvent e) {
        this.setPoint( e.getX(), e.getY() );
        this.repaint();
    }

    protected void onPaint(JvGraphics g)
    {
        g.drawImage( super.palette, 0, 0, this );
        g.setColor( Color.white );
        g.drawOval( point.x-4, point.y-4, 8, 8 );
    }

    void setPoint(int x, int y)
    {
        // Clicks outside the 128x128 palette leave the point and selection unchanged.
        if( x >= 0 && x <= size - 1 )
            if( y >= 0 && y <= size - 1 )
            {
                point.x = x;
                point.y = y;
                this.selectColor( this.getPixelColor() );
            }
    }
}
