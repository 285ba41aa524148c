/*
 * Draws an arc gauge whose mark period is 0 into an off-screen image and requires the draw to
 * finish within five seconds.
 */
package jive.widgets.gauge;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvPixelScale;
import jive.awt2D.JvRectangle2D;

class JvArcGaugeLookTest {
    @Test
    void aGaugeWithoutAMarkPeriodIsDrawnWithoutMarks() {
        JvGaugeWidget gauge = new JvGaugeWidget();
        JvArcGaugeLook look = new JvArcGaugeLook();
        gauge.setLook(look);
        gauge.setBounds(new JvRectangle2D(10, 10, 300, 200));
        gauge.setMarkPeriod(0);
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);

        // The preemptive timeout runs the draw on another thread, so a draw that does not return
        // fails the test instead of hanging it.
        assertTimeoutPreemptively(Duration.ofSeconds(5),
            () -> look.draw(new JvGraphics2D(image.getGraphics(), new JvPixelScale())));
    }
}
