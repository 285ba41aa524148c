/*
 * Checks JsScrollView with 400x400 content in a 150x150 frame, so both bars are needed. The first
 * paint must not queue another UPDATE paint. A press and release on the vertical bar's increment
 * button, dispatched through the frame, must move the view down by one unit, 4 pixels.
 */
package com.valmebex.awt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.PaintEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JsScrollViewTest {
    @Test
    void pressOnTheDownArrowMovesTheViewByOneUnit() throws Exception {
        JsPanel content = new JsPanel();
        content.setPreferredSize(new Dimension(400, 400));
        JsScrollView view = new JsScrollView(content, JsScrollView.BOTH);
        Frame frame = new Frame();
        try {
            EventQueue.invokeAndWait(() -> {
                frame.add(view, BorderLayout.CENTER);
                frame.setBounds(100, 100, 150, 150);
                frame.setVisible(true);
            });
            new Robot().waitForIdle();
            // painting lays the bars out; that must not ask for another paint
            Thread.sleep(200);
            // peekEvent only looks at the queue and removes nothing.
            assertNull(Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent(PaintEvent.UPDATE));

            EventQueue.invokeAndWait(() -> {
                // The events go to the frame, so the point (5, 5) inside the button is converted
                // into frame coordinates.
                Point p = SwingUtilities.convertPoint(view.vScroll.incrButton, 5, 5, frame);
                long now = System.currentTimeMillis();
                frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, now, MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
                frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_RELEASED, now, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
            });

            // The view position and the content location move in opposite directions by the same 4
            // pixels.
            assertEquals(new Point(0, 4), view.viewPort.getViewPosition());
            assertEquals(new Point(0, -4), content.getLocation());
        } finally {
            EventQueue.invokeAndWait(frame::dispose);
        }
    }
}
