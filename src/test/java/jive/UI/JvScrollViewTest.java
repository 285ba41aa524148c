/*
 * Shows a 150x600 panel in a vertical JvScrollView inside a 200x200 frame. It then presses the
 * track just above the increment arrow, which lies below the thumb while the view is at its top.
 */
package jive.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.awt.JvPanel;

class JvScrollViewTest {
    Frame frame;

    @AfterEach
    void close() throws Exception {
        Gui.close(frame);
    }

    @Test
    void aPressOnTheTrackBelowTheThumbScrollsTheViewByABlock() throws Exception {
        JvPanel inspector = new JvPanel();
        inspector.setPreferredSize(new Dimension(150, 600));
        JvScrollView view = new JvScrollView(inspector, JvScrollView.VERTICAL);
        frame = Gui.show(view, 200, 200);

        Component incr = ((Container) view.vScroll).getComponent(0);
        Gui.click(view.vScroll, view.vScroll.getWidth() / 2, incr.getY() - 2);

        // One block press moves the viewport position to y 20, and the panel is shifted up by the
        // same 20 pixels, so the view position and the child's location agree.
        assertEquals(new Point(0, 20), view.viewPort.getViewPosition());
        assertEquals(new Point(0, -20), inspector.getLocation());
    }
}
