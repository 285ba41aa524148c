package jive.UI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Shows components in a frame and feeds them mouse input through their window, as the toolkit does.
 */
public final class Gui {
    private Gui() {}

    public static Frame show(Component content, int w, int h) throws Exception {
        Frame[] frame = new Frame[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = new Frame();
            frame[0].add(content, BorderLayout.CENTER);
            frame[0].setBounds(100, 100, w, h);
            frame[0].setVisible(true);
        });
        idle();
        return frame[0];
    }

    public static void close(Window w) throws Exception {
        if (w != null) EventQueue.invokeAndWait(w::dispose);
    }

    public static void idle() throws Exception {
        new Robot().waitForIdle();
        EventQueue.invokeAndWait(() -> {});
    }

    // The nearest heavyweight holding c: its lightweight dispatcher hands the events on to c.
    static Component host(Component c) {
        Component h = c;
        while (h.isLightweight()) h = h.getParent();
        return h;
    }

    /** Press, release and click of button 1 at (x, y) of c, with the given modifiers and click count. */
    public static void click(Component c, int x, int y, int modifiers, int clicks) throws Exception {
        EventQueue.invokeAndWait(() -> {
            Component w = host(c);
            Point p = SwingUtilities.convertPoint(c, x, y, w);
            long now = System.currentTimeMillis();
            w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_PRESSED, now, modifiers | MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, clicks, false, MouseEvent.BUTTON1));
            w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_RELEASED, now, modifiers, p.x, p.y, clicks, false, MouseEvent.BUTTON1));
            w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_CLICKED, now, modifiers, p.x, p.y, clicks, false, MouseEvent.BUTTON1));
        });
        idle();
    }

    public static void click(Component c, int x, int y) throws Exception {
        click(c, x, y, 0, 1);
    }

    /** Press at (x0, y0) of c, drag to (x1, y1) of c (both taken before the drag), release there. */
    public static void drag(Component c, int x0, int y0, int x1, int y1) throws Exception {
        EventQueue.invokeAndWait(() -> {
            Component w = host(c);
            Point a = SwingUtilities.convertPoint(c, x0, y0, w);
            Point b = SwingUtilities.convertPoint(c, x1, y1, w);
            long now = System.currentTimeMillis();
            w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_PRESSED, now, MouseEvent.BUTTON1_DOWN_MASK, a.x, a.y, 1, false, MouseEvent.BUTTON1));
            w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_DRAGGED, now, MouseEvent.BUTTON1_DOWN_MASK, b.x, b.y, 0, false, MouseEvent.NOBUTTON));
            w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_RELEASED, now, 0, b.x, b.y, 1, false, MouseEvent.BUTTON1));
        });
        idle();
    }
}
