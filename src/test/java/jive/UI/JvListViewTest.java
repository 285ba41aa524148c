/*
 * Drives a JvListView shown in a frame with mouse input from the Gui helpers, checking selection,
 * the run callback and scrolling by both bars. showList puts a column header above the list in a
 * GridBagLayout and fills the list with empty rows. Every listener callback is recorded as text in
 * calls, which the tests read afterwards. The frame is kept in a field so close can shut it after
 * each test.
 */
package jive.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.awt.JvConstrain;
import jive.awt.JvPanel;

class JvListViewTest {
    Frame frame;
    List<String> calls = new ArrayList<>();

    @AfterEach
    void close() throws Exception {
        Gui.close(frame);
    }

    // Built as the object explorer builds its parameter list.
    JvListView showList(boolean multiple) throws Exception {
        return showList(multiple, 40);
    }

    JvListView showList(boolean multiple, int rows) throws Exception {
        // The header pairs each column name with a width, 200 and 300 here, so the rows are 500
        // pixels wide in all, the figure the horizontal scroll check uses.
        JvColumnPanel columns = new JvColumnPanel(new Font("Dialog", Font.PLAIN, 11), "Parameter,200,Value,300");
        JvListView list = new JvListView(new JvListViewListener() {
            public void runItem(JvListView parent, int item) { calls.add("run " + item); }
            public void selectItem(JvListView parent, int item, boolean selected) { calls.add("select " + item + " " + selected); }
        }, columns, multiple);
        list.setDoubleBuffering(true);
        JvPanel c = new JvPanel();
        c.setLayout(new GridBagLayout());
        JvConstrain cons = new JvConstrain();
        cons.constrain(c, columns, 0, 0, 1, 1, 1, 10, 1.0, 0.0, 0, 0, 0, 0);
        cons.constrain(c, list, 0, 1, 1, 1, 1, 10, 1.0, 1.0, 0, 0, 0, 0);
        for (int i = 0; i < rows; i++)
            list.addItem(new JvListViewItem(null), true);
        frame = Gui.show(c, 300, 250);
        return list;
    }

    @Test
    void clickedRowsAreSelectedAndRun() throws Exception {
        JvListView list = showList(true);
        // These clicks take each row to be 18 pixels high: 2 * 18 + 5 lands inside row 2, five
        // pixels below its top.
        Gui.click(list.viewPanel, 50, 2 * 18 + 5);
        // With Ctrl held, row 4 is added to the selection instead of replacing row 2, so both
        // indexes are reported.
        Gui.click(list.viewPanel, 50, 4 * 18 + 5, InputEvent.CTRL_DOWN_MASK, 1);
        assertArrayEquals(new int[] { 2, 4 }, list.getSelIndexList());

        // A plain double click on row 3 leaves it as the only selection and ends with a runItem
        // call for it, the last entry recorded.
        Gui.click(list.viewPanel, 50, 3 * 18 + 5, 0, 2);
        assertEquals(3, list.getSelIndex());
        assertEquals("run 3", calls.get(calls.size() - 1));
    }

    @Test
    void ctrlClickBelowTheLastRowKeepsTheSelection() throws Exception {
        JvListView list = showList(true, 3);
        Gui.click(list.viewPanel, 50, 1 * 18 + 5);
        // With only three rows, row 5 lies below the last row, and a Ctrl-click there must leave
        // row 1 as the sole selection.
        Gui.click(list.viewPanel, 50, 5 * 18 + 5, InputEvent.CTRL_DOWN_MASK, 1);
        assertArrayEquals(new int[] { 1 }, list.getSelIndexList());
    }

    @Test
    void draggingTheBarsToTheirEndsScrollsRowsAndColumns() throws Exception {
        JvListView list = showList(false);
        drag(list.vbar);
        drag(list.hbar);

        // The number of whole rows showing is the view height divided by the item height. At the
        // end of the vertical drag the top index leaves exactly that many of the 40 rows in view;
        // for example, with 10 rows showing the top index is 30.
        int rows = list.viewPanel.getHeight() / list.ItemHeight();
        assertEquals(40 - rows, list.getTopIndex());
        // Scrolled fully right, the offset is the 500-pixel column total minus the visible width.
        assertEquals(500 - list.viewPanel.getWidth(), list.getOffsetX());
        // The column header follows the same offset, so header cells stay over their columns.
        assertEquals(list.getOffsetX(), list.getColumns().x_offset);
    }

    // Drags the thumb from the start of the track to its end.
    void drag(Component bar) throws Exception {
        // Component 0 of the bar is taken as the increment arrow and component 1 as the decrement
        // arrow. A bar wider than it is high is treated as horizontal. The drag runs from just
        // past the decrement arrow to just before the increment arrow.
        Component incr = ((Container) bar).getComponent(0), decr = ((Container) bar).getComponent(1);
        if (bar.getWidth() > bar.getHeight())
            Gui.drag(bar, decr.getX() + decr.getWidth() + 2, bar.getHeight() / 2, incr.getX() - 1, bar.getHeight() / 2);
        else
            Gui.drag(bar, bar.getWidth() / 2, decr.getY() + decr.getHeight() + 2, bar.getWidth() / 2, incr.getY() - 1);
    }
}
