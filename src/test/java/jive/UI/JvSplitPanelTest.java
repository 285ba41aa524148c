/*
 * Checks that dragging a splitter of a horizontal JvSplitPanel moves width from the pane after it
 * to the pane before it, leaving their total unchanged. The first two panes hold panels with
 * preferred widths 150 and 200, and a third pane is added with no component. The widths and the
 * bar position are read before and after a mouse drag on the bar.
 */
package jive.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.awt.JvPanel;

class JvSplitPanelTest {
    Frame frame;

    @AfterEach
    void close() throws Exception {
        Gui.close(frame);
    }

    @Test
    void draggingTheBarGrowsThePaneBeforeAndShrinksThePaneAfter() throws Exception {
        JvSplitPanel split = new JvSplitPanel(JvSplitPanel.HORIZONTAL, true, 8);
        JvPanel left = new JvPanel(), right = new JvPanel();
        left.setPreferredSize(new Dimension(150, 100));
        right.setPreferredSize(new Dimension(200, 100));
        JvSplitPane before = split.addPane(left);
        JvSplitPane after = split.addPane(right);
        split.addPane(null);
        frame = Gui.show(split, 400, 200);
        // Packing on the event thread sizes the panes from their preferred sizes, and the wait
        // lets that layout finish before the starting widths are read.
        EventQueue.invokeAndWait(frame::pack);
        Gui.idle();
        JvSplitter bar = null;
        // The loop keeps the last JvSplitter child it meets.
        for (Component c : split.getComponents())
            if (c instanceof JvSplitter) bar = (JvSplitter) c;
        int w0 = before.getWidth(), w1 = after.getWidth(), x0 = bar.getX();

        // The drag asks for 40 pixels to the right. Only a move of more than 30 is required, and
        // the measured move is what both widths are checked against.
        Gui.drag(bar, 2, 20, 42, 20);

        int moved = bar.getX() - x0;
        assertTrue(moved > 30, "bar moved " + moved);
        assertEquals(w0 + moved, before.getWidth());
        assertEquals(w1 - moved, after.getWidth());
    }
}
