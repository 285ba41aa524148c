/*
 * Shows a map view in a real frame and feeds it AWT mouse events to check how 2D mouse events are
 * delivered. Each event is dispatched on the event thread to the frame at the view's point
 * converted to frame coordinates, so the view does its own hit-testing. A recording listener on
 * the widget and another on the view write each event into one shared log, and the test compares
 * the log with the expected order.
 */
package jive.awt2D.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.awt2D.JvMapContent2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.iJvMouseListener2D;
import jive.widgets.JvRectangleWidget;

class JvMapView2DTest {
    Frame frame;

    @AfterEach
    void close() throws Exception {
        // Disposing on the event thread releases the frame's native window between tests.
        EventQueue.invokeAndWait(() -> frame.dispose());
    }

    // Writes "<who> <event id> <widget name> (x,y)" for every 2D mouse event it hears.
    static iJvMouseListener2D recorder(String who, List<String> log) {
        return new iJvMouseListener2D() {
            void add(JvMouseEvent2D e) {
                // Locale.US fixes the decimal point so the expected strings match whatever the
                // default locale is.
                log.add(String.format(java.util.Locale.US, "%s %d %s (%.1f,%.1f)", who, e.getID(),
                    e.getWidget().getName(), e.getX(), e.getY()));
            }
            public void mouseClicked(JvMouseEvent2D e) { add(e); }
            public void mouseDragged(JvMouseEvent2D e) { add(e); }
            public void mouseEntered(JvMouseEvent2D e) { add(e); }
            public void mouseExited(JvMouseEvent2D e) { add(e); }
            public void mouseMoved(JvMouseEvent2D e) { add(e); }
            public void mousePressed(JvMouseEvent2D e) { add(e); }
            public void mouseReleased(JvMouseEvent2D e) { add(e); }
        };
    }

    /**
     * Converts view coordinates to the frame's, since the event's source is the frame. Presses
     * carry the button-1 mask; moves have click count 0 and no button, every other id click count
     * 1 and button 1.
     */
    void mouse(JvMapView2D view, int id, int x, int y) throws Exception {
        EventQueue.invokeAndWait(() -> {
            Point p = SwingUtilities.convertPoint(view, x, y, frame);
            int mods = id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
            frame.dispatchEvent(new MouseEvent(frame, id, System.currentTimeMillis(), mods, p.x, p.y,
                id == MouseEvent.MOUSE_MOVED ? 0 : 1, false, id == MouseEvent.MOUSE_MOVED ? 0 : MouseEvent.BUTTON1));
        });
    }

    @Test
    void mouseEventsReachTheWidgetUnderTheMouseThenTheViewListeners() throws Exception {
        JvMapView2D view = new JvMapView2D();
        JvRectangleWidget rect = new JvRectangleWidget();
        JvMapContent2D content = (JvMapContent2D) view.getContent();
        content.addWidget(rect, new JvRectangle2D(1, 2, 3, 4));
        List<String> log = new ArrayList<>();
        rect.addMouseListener(recorder("widget", log));
        view.addMouseListener(recorder("view", log));
        EventQueue.invokeAndWait(() -> {
            frame = new Frame();
            frame.add(view, BorderLayout.CENTER);
            frame.setBounds(100, 100, 400, 300);
            frame.setVisible(true);
        });
        // Waits until the frame is shown and laid out so the view's height read below is final.
        new Robot().waitForIdle();

        // 37.8 pixels per centimetre, y up from the view's bottom edge.
        int h = view.getHeight();
        mouse(view, MouseEvent.MOUSE_MOVED, 189, h - 189);   // (5,5) cm: beside the rectangle
        // Moving over empty map reaches no listener, not even the view's.
        assertEquals(List.of(), log);

        int x = 113, y = h - 151;                           // (3,4) cm: inside
        // 113/37.8 and 151/37.8 both round to 3.0 and 4.0 at one decimal, the point the log shows.
        mouse(view, MouseEvent.MOUSE_MOVED, x, y);
        mouse(view, MouseEvent.MOUSE_PRESSED, x, y);
        mouse(view, MouseEvent.MOUSE_RELEASED, x, y);
        mouse(view, MouseEvent.MOUSE_CLICKED, x, y);
        mouse(view, MouseEvent.MOUSE_MOVED, 189, h - 189);
        String n = " " + rect.getName() + " (";
        // Ids are the MouseEvent constants: 504 entered, 503 moved, 501 pressed, 502 released, 500
        // clicked, 505 exited. Entering and leaving reach only the widget, leaving with the new
        // point; every event between goes to the widget first, then to the view.
        assertEquals(List.of(
            "widget 504" + n + "3.0,4.0)",
            "widget 503" + n + "3.0,4.0)", "view 503" + n + "3.0,4.0)",
            "widget 501" + n + "3.0,4.0)", "view 501" + n + "3.0,4.0)",
            "widget 502" + n + "3.0,4.0)", "view 502" + n + "3.0,4.0)",
            "widget 500" + n + "3.0,4.0)", "view 500" + n + "3.0,4.0)",
            "widget 505" + n + "5.0,5.0)"), log);
    }
}
