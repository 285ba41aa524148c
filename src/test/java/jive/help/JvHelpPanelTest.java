/*
 * Shows the help panel in a frame and checks its topic tree: the root and its first two topics,
 * that expanding Help and selecting Studio puts that topic's text in the memo, and that a bean
 * class that cannot be loaded still gets a node that can be expanded.
 */
package jive.help;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.lang.reflect.Field;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.UI.Gui;
import jive.UI.JvMemo;
import jive.UI.JvTreeNode;

class JvHelpPanelTest {
    Frame frame;

    @AfterEach
    void close() throws Exception {
        // The frame is closed after each test, whether or not the assertions passed.
        Gui.close(frame);
    }

    @Test
    void theTreeHoldsTheTopicsOfJiveHelpAndAClickShowsATopicsText() throws Exception {
        JvHelpPanel help = new JvHelpPanel();
        frame = Gui.show(help, 500, 400);
        JvTreeNode root = help.tree.getRootNode();
        assertEquals("Help", root.getText());
        assertEquals("Studio", root.getChild().getText());
        assertEquals("Browser", root.getChild().getSibling().getText());

        Gui.click(help.tree, 8, 8);        // expand Help
        Gui.click(help.tree, 60, 16 + 8);  // select Studio
        // The memo keeps its shown text in a private field, which is read here by reflection.
        Field shown = JvMemo.class.getDeclaredField("labelText");
        shown.setAccessible(true);
        String text = (String) shown.get(help.text.memo);
        assertTrue(text.startsWith("The studio edits maps.\n"), text);

        // A bean class that cannot be loaded is listed under its class name and opens with no
        // properties.
        help.addBeanInfo("jive.NoSuchBean");
        JvTreeNode bean = help.beansNode.getChild();
        while (bean.getSibling() != null) bean = bean.getSibling();
        assertEquals("jive.NoSuchBean", bean.getText());
        bean.expand();
    }
}
