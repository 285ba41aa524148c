/*
 * Checks that JvListLayout stacks the visible children top to bottom, giving each the container's
 * full width and its own preferred height, while a hidden child takes no space in the layout or in
 * the preferred size.
 */
package jive.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import jive.awt.JvPanel;

class JvListLayoutTest {
    static JvPanel sized(int w, int h) {
        JvPanel p = new JvPanel();
        p.setPreferredSize(new Dimension(w, h));
        return p;
    }

    @Test
    void visibleChildrenStackAtFullWidthAndTheirPreferredHeights() {
        JvPanel list = new JvPanel();
        list.setLayout(new JvListLayout());
        JvPanel a = sized(80, 20), hidden = sized(300, 50), b = sized(120, 30);
        hidden.setVisible(false);
        list.add(a);
        list.add(hidden);
        list.add(b);

        // The preferred size is the widest visible child, 120, by the sum of the visible heights,
        // 20 + 30 = 50; the hidden 300x50 panel adds nothing to either.
        assertEquals(new Dimension(120, 50), list.getPreferredSize());
        list.setSize(200, 300);
        list.doLayout();
        assertEquals(new Rectangle(0, 0, 200, 20), a.getBounds());
        // b starts at y 20, right below a, because the hidden panel between them gets no row.
        assertEquals(new Rectangle(0, 20, 200, 30), b.getBounds());
    }
}
