/*
 * Tests JvTabPanel. It covers switching pages by clicking a tab or by calling setCurrentTab, and
 * keeping the current tab through relabelling, moving the tabs and removing the first page. It
 * also covers scrolling overflowing tabs with the arrow buttons. When a tab is chosen its page
 * shows and the page shown before is hidden.
 */
package jive.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Polygon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.awt.JvPanel;

class JvTabPanelTest {
    Frame frame;

    @AfterEach
    void close() throws Exception {
        Gui.close(frame);
    }

    @Test
    void aClickOnATabOrSetCurrentTabShowsItsPanel() throws Exception {
        JvTabPanel tabs = new JvTabPanel();
        JvPanel[] pages = { new JvPanel(), new JvPanel(), new JvPanel() };
        tabs.addTabPanel("Widgets", true, pages[0]);
        tabs.addTabPanel("Behavior", true, pages[1]);
        tabs.addTabPanel("Explorer", true, pages[2]);
        frame = Gui.show(tabs, 400, 300);
        assertTrue(pages[0].isVisible());

        // vPolys holds one outline per tab. A point 10 pixels right of and 8 below the top-left
        // corner of the second outline's bounds falls on tab 1.
        Polygon second = (Polygon) tabs.vPolys.elementAt(1);
        Gui.click(tabs, second.getBounds().x + 10, second.getBounds().y + 8);
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(pages[1].isShowing());
        assertFalse(pages[0].isVisible());

        // setCurrentTab runs on the event thread, and its checked exception is rethrown unchecked
        // because the lambda cannot throw it.
        EventQueue.invokeAndWait(() -> {
            try { tabs.setCurrentTab(2); } catch (Exception e) { throw new RuntimeException(e); }
        });
        assertTrue(pages[2].isShowing());
        assertFalse(pages[1].isVisible());
    }

    @Test
    void otherPropertiesDoNotMoveTheTab() throws Exception {
        JvTabPanel tabs = new JvTabPanel();
        tabs.addTabPanel("a", true, new JvPanel());
        tabs.addTabPanel("b", true, new JvPanel());
        tabs.addTabPanel("c", true, new JvPanel());

        // Relabelling the tabs and moving them to the bottom must leave the current tab at 0.
        tabs.setPanelLabels(new String[] { "Widgets", "Behavior", "Info" });
        tabs.setTabsPosition(JvAbstractTabPanel.BOTTOM);

        assertArrayEquals(new String[] { "Widgets", "Behavior", "Info" },
            new String[] { tabs.getLabel(0), tabs.getLabel(1), tabs.getLabel(2) });
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    void removingTheFirstPanelKeepsTheShownTabCurrent() {
        JvTabPanel tabs = new JvTabPanel();
        JvPanel a = new JvPanel(), b = new JvPanel();
        tabs.addTabPanel("a", true, a);
        tabs.addTabPanel("b", true, b);

        // After a is removed, b moves to index 0 and stays the current tab.
        tabs.remove(a);
        assertEquals(0, tabs.getCurrentTab());
        assertSame(b, tabs.getTabPanel(tabs.getCurrentTab()));
    }

    @Test
    void theArrowButtonsScrollOverflowingTabs() throws Exception {
        JvTabPanel tabs = new JvTabPanel();
        // Eight long labels do not fit in 250 pixels, so the right arrow is shown and enabled,
        // while the left arrow is disabled at the first tab.
        for (int i = 0; i < 8; i++)
            tabs.addTabPanel("Long tab label " + i, true, new JvPanel());
        frame = Gui.show(tabs, 250, 200);
        assertTrue(tabs.dbRight.isVisible() && tabs.dbRight.isEnabled());
        assertFalse(tabs.dbLeft.isEnabled());

        // Each right-arrow click advances firstVisibleTab by one: two clicks give 2, and the left
        // click after them goes back to 1.
        Gui.click(tabs.dbRight, 8, 7);
        Gui.click(tabs.dbRight, 8, 7);
        assertEquals(2, tabs.firstVisibleTab);
        assertTrue(tabs.dbLeft.isEnabled());

        Gui.click(tabs.dbLeft, 8, 7);
        assertEquals(1, tabs.firstVisibleTab);
    }
}
