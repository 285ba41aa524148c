/*
 * Checks two cases where drawing through JvGraphics2D leaves out a widget's shape. With no
 * 2draw.key file in the working directory and not in an applet, a rectangle widget leaves the
 * image white except for a red message. An invisible lite text widget leaves every pixel white.
 * white() supplies a fresh 200x100 white image for each drawing and for the expected result.
 */
package jive.awt2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.jupiter.api.Test;

import jive.awt2D.UI.JvMapView2D;
import jive.lang.JvSystem;
import jive.widgets.JvRectangleWidget;
import jive.widgets.lite.JvLiteTextWidget;

class JvGraphics2DTest {

    static BufferedImage white() {
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 100);
        return image;
    }

    @Test
    void withoutAKeyFileNoShapeIsDrawnAndTheGateShowsWhy() {
        // The test relies on there being no key file and on not running as an applet.
        assertFalse(new File(System.getProperty("user.dir"), "2draw.key").exists());
        assertFalse(JvSystem.isApplet());
        JvMapView2D view = new JvMapView2D();
        view.setSize(200, 100);
        JvRectangleWidget rect = new JvRectangleWidget();
        view.getContent().addWidget(rect, new JvRectangle2D(0, 0, 5, 2));
        rect.setFillColor(Color.blue);
        rect.setColor(Color.green);

        BufferedImage drawn = white();
        // The rectangle is drawn onto the image through a JvGraphics2D that uses the content's
        // scale.
        rect.draw(new JvGraphics2D(drawn.getGraphics(), view.getContent().getScale()));

        // The expected image is drawn separately with the same text, font, colour and position.
        // Comparing pixel by pixel means neither the blue fill nor the green outline may appear
        // anywhere.
        BufferedImage expected = white();
        Graphics g = expected.getGraphics();
        g.setColor(Color.red);
        g.setFont(new Font("courier", Font.BOLD, 12));
        g.drawString("Key file not found", 25, 25);
        int red = 0;
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 100; y++) {
                assertEquals(expected.getRGB(x, y), drawn.getRGB(x, y), "pixel " + x + "," + y);
                red += drawn.getRGB(x, y) == Color.red.getRGB() ? 1 : 0;
            }
        // More than 50 red pixels ensures the match is not just two blank white images.
        assertTrue(red > 50, "the message is painted");
    }

    @Test
    void aHiddenLiteWidgetIsNotDrawn() {
        JvMapView2D view = new JvMapView2D();
        JvLiteTextWidget text = new JvLiteTextWidget();
        view.getContent().addWidget(text, new JvRectangle2D(0, 0, 5, 2));
        text.setVisible(false);

        BufferedImage drawn = white();
        text.draw(new JvGraphics2D(drawn.getGraphics(), view.getContent().getScale()));
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 100; y++)
                assertEquals(Color.white.getRGB(), drawn.getRGB(x, y), "pixel " + x + "," + y);
    }
}
