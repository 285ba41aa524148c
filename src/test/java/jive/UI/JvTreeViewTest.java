/*
 * Exercises JvTreeView in a shown frame. It expands the root by its box, selects rows by click and
 * by key, and runs a node with Enter. It also checks that the vertical scroll position stays in
 * range when paging, when the tree shrinks, and when a node is hidden. Item listeners record the
 * event id, state change and node text, and action listeners record the command, which is the
 * node's text. Rows are taken as 16 pixels high throughout.
 */
package jive.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class JvTreeViewTest {
    Frame frame;

    @AfterEach
    void close() throws Exception {
        Gui.close(frame);
    }

    /**
     * Builds a KEY_PRESSED event with no modifiers and an undefined character and dispatches it to
     * the tree on the event thread. It then waits for the queue to settle, so the caller can read
     * the tree's state right away.
     */
    void key(JvTreeView tree, int code) throws Exception {
        EventQueue.invokeAndWait(() -> tree.dispatchEvent(
            new KeyEvent(tree, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
        Gui.idle();
    }

    @Test
    void clicksAndKeysSelectAndToggleNodesAndTheBarScrollsTheRows() throws Exception {
        JvTreeView tree = new JvTreeView();
        tree.setDoubleBuffering(true);
        JvTreeNode root = new JvTreeNode("Map", null, null, tree);
        tree.append(root);
        for (int i = 0; i < 30; i++)
            tree.addChild(new JvTreeNode("node" + i, tree), root);
        List<String> items = new ArrayList<>(), actions = new ArrayList<>();
        tree.addItemListener(e -> items.add(e.getID() + ":" + e.getStateChange() + ":" + ((JvTreeNode) e.getItem()).getText()));
        tree.addActionListener(e -> actions.add(e.getActionCommand()));
        frame = Gui.show(tree, 200, 200);

        Gui.click(tree, 8, 8); // the +/- box of the root
        assertTrue(root.isExpanded());
        // Expanding fires an item event with id NODE_TOGGLED and state NODE_EXPANDED, and also an
        // action carrying the root's text.
        assertEquals(List.of(JvTreeView.NODE_TOGGLED + ":" + JvTreeView.NODE_EXPANDED + ":Map"), items);
        assertEquals(List.of("Map"), actions);

        items.clear();
        Gui.click(tree, 60, 2 * 16 + 8); // the third row
        // Selecting a new row first deselects the old node, then selects the new one. Row 2 is
        // node1 because row 0 is Map and row 1 is node0.
        assertEquals(List.of(ItemEvent.ITEM_STATE_CHANGED + ":" + ItemEvent.DESELECTED + ":Map",
                             ItemEvent.ITEM_STATE_CHANGED + ":" + ItemEvent.SELECTED + ":node1"), items);

        // Down moves the selection from node1 to node2, and Enter then fires an action for node2.
        key(tree, KeyEvent.VK_DOWN);
        key(tree, KeyEvent.VK_ENTER);
        assertEquals("node2", tree.getSelectedNode().getText());
        assertEquals(List.of("Map", "node2"), actions);

        // drag the vertical thumb from the top of its track to the bottom
        Component bar = tree.verticalScrollBar;
        Component decr = ((java.awt.Container) bar).getComponent(1), incr = ((java.awt.Container) bar).getComponent(0);
        int top = decr.getY() + decr.getHeight() + 2;
        Gui.drag(bar, bar.getWidth() / 2, top, bar.getWidth() / 2, incr.getY() - 1);
        // The rows showing are the tree height minus the horizontal bar's height, divided by 16.
        // The tree has 31 rows (Map plus 30 children), so the bottom position is 31 minus that
        // count; with 10 rows showing it is 21.
        int linesShowing = (tree.getHeight() - tree.sbHHeight) / 16;
        assertEquals(31 - linesShowing, tree.sbVPosition);
    }

    @Test
    void theTreeStaysInRangeWhenScrolledShrunkOrHoldingAHiddenNode() throws Exception {
        JvTreeView tree = new JvTreeView();
        tree.setDoubleBuffering(true);
        JvTreeNode root = new JvTreeNode("Map", null, null, tree);
        tree.append(root);
        JvTreeNode big = new JvTreeNode("big", tree), secret = new JvTreeNode("secret", tree);
        tree.addChild(big, root);
        tree.addChild(secret, root);
        // secret is hidden, so expanding Map shows only Map and big, a view count of 2.
        secret.setHidden(true);
        for (int i = 0; i < 30; i++)
            tree.addChild(new JvTreeNode("node" + i, tree), big);
        frame = Gui.show(tree, 200, 200);

        key(tree, KeyEvent.VK_RIGHT); // expand Map
        assertEquals(2, tree.getViewCount());
        key(tree, KeyEvent.VK_DOWN);
        key(tree, KeyEvent.VK_RIGHT); // expand big
        // Expanding big adds its 30 children: 2 + 30 = 32 rows.
        assertEquals(32, tree.getViewCount());

        // Two clicks on the track below the thumb end at the last page, not past it.
        Component bar = tree.verticalScrollBar, incr = ((java.awt.Container) bar).getComponent(0);
        Gui.click(bar, bar.getWidth() / 2, incr.getY() - 2);
        Gui.click(bar, bar.getWidth() / 2, incr.getY() - 2);
        int linesShowing = (tree.getHeight() - tree.sbHHeight) / 16;
        // Two block presses stop at the last page, 32 minus the rows showing, rather than going
        // past it.
        assertEquals(32 - linesShowing, tree.sbVPosition);

        // Removing 15 children leaves 17 rows, and after the redraw the position is pulled back to
        // the new last page, 17 minus the rows showing.
        for (int i = 0; i < 15; i++)
            tree.remove("node" + i);
        tree.redraw();
        Gui.idle();
        assertEquals(17 - linesShowing, tree.sbVPosition);

        // Neither a click on the track above the thumb nor one on the up arrow goes above the top.
        Component decr = ((java.awt.Container) bar).getComponent(1);
        Gui.click(bar, bar.getWidth() / 2, decr.getY() + decr.getHeight() + 1);
        assertEquals(0, tree.sbVPosition);
        Gui.click(decr, decr.getWidth() / 2, decr.getHeight() / 2);
        assertEquals(0, tree.sbVPosition);

        // A name that is not in the tree is reported as absent, and remove returns null for it.
        assertFalse(tree.exists("absent"));
        assertNull(tree.remove("absent"));
    }
}
