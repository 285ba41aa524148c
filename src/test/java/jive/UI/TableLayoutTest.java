/*
 * Checks that a TableLayout built with 16 and 0, a layout with no column limit, puts all cells in
 * one row. The cells share the width evenly: two cells in 200 pixels are 100 wide each, and each
 * is 16 high.
 */
package jive.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import jive.awt.JvPanel;

class TableLayoutTest {
    @Test
    void noColumnLimitLaysTheCellsOutInOneRow() {
        JvPanel table = new JvPanel();
        table.setLayout(new TableLayout(16, 0));
        JvPanel a = new JvPanel(), b = new JvPanel();
        table.add(a);
        table.add(b);

        table.setSize(200, 100);
        table.doLayout();
        assertEquals(new Rectangle(0, 0, 100, 16), a.getBounds());
        assertEquals(new Rectangle(100, 0, 100, 16), b.getBounds());
    }
}
