/*
 * Draws the horizontal ruler of a pixel-scaled map zoomed to 25 % into an offscreen image and
 * passes if drawing throws nothing.
 */
package jive.awt2D.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import jive.awt.JvGraphics;
import jive.awt2D.JvMapContent2D;
import jive.awt2D.JvPixelScale;

class JvAxis2DTest {
    @Test
    void theRulerOfAPixelMapZoomedTo25PercentIsDrawn() {
        JvMapContent2D content = new JvMapContent2D();
        content.setScale(new JvPixelScale());
        content.setZoomPercent(25);
        JvAxis2D axis = new JvAxis2D(JvAxis2D.HOR);
        axis.setContent(content);
        axis.setSize(300, 20);
        BufferedImage image = new BufferedImage(300, 20, BufferedImage.TYPE_INT_RGB);

        // The image matches the axis's 300 by 20 size, so the ruler is drawn without any screen.
        assertDoesNotThrow(() -> axis.drawHor(new JvGraphics(image.getGraphics())));
    }
}
