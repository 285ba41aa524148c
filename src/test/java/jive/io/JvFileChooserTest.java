/*
 * Opens the chooser from the test frame, walks its folder tree to a temporary folder, filters and
 * picks a file, and checks the preview and the status text the frame shows after Open; a second
 * test checks a filter's description. Helpers find components by type or by button ID anywhere in
 * a container tree, and pick reports a selection the way a user's choice does.
 */
package jive.io;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.ItemSelectable;
import java.awt.List;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jive.UI.Gui;
import jive.UI.JvToolButton;
import jive.UI.JvTreeNode;
import jive.UI.JvTreeView;
import jive.awt.JvImageView;
import jive.awt.JvStatusbar;
import jive.infobus.MapBus;

/** The test frame's Save opens the chooser; Open puts the chosen folder and file in the status bar. */
class JvFileChooserTest {
    @TempDir Path dir;

    /**
     * Walks depth first, adding each matching child before searching inside it.
     */
    static <T> java.util.List<T> all(Container c, Class<T> type, java.util.List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) all((Container) child, type, found);
        }
        return found;
    }

    /**
     * Throws when no component of the type exists.
     */
    static <T> T first(Container c, Class<T> type) {
        return all(c, type, new ArrayList<>()).get(0);
    }

    static JvToolButton button(Container c, int id) {
        return all(c, JvToolButton.class, new ArrayList<>()).stream().filter(b -> b.getID() == id).findFirst().get();
    }

    // Selects entry i of a Choice or List the way a user's pick reaches its listeners.
    static void pick(Component c, int i) throws Exception {
        EventQueue.invokeAndWait(() -> {
            if (c instanceof Choice) ((Choice) c).select(i); else ((List) c).select(i);
            // select on a Choice or a List fires no item event, so one is dispatched, and Gui.idle
            // then lets the listeners finish.
            c.dispatchEvent(new ItemEvent((ItemSelectable) c, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED));
        });
        Gui.idle();
    }

    @Test
    void openShowsTheFolderAndFilePickedInTheTreeAndTheFilteredList() throws Exception {
        // Four files, two of them images; the list shows all four before a filter is chosen.
        ImageIO.write(new BufferedImage(12, 8, BufferedImage.TYPE_INT_RGB), "gif", dir.resolve("a.gif").toFile());
        ImageIO.write(new BufferedImage(12, 8, BufferedImage.TYPE_INT_RGB), "jpg", dir.resolve("b.jpg").toFile());
        Files.writeString(dir.resolve("c.j2d"), "map");
        Files.writeString(dir.resolve("d.txt"), "text");

        jive.io.Test frame = new jive.io.Test();
        try {
            EventQueue.invokeAndWait(frame::show);
            Gui.idle();
            // The Save click runs on its own thread and is joined only after Open, so this thread
            // can drive the chooser while it is up; any exception from the click is dropped.
            Thread saver = new Thread(() -> { try { Gui.click(button(frame, 1), 5, 5); } catch (Exception e) {} });
            saver.start();
            JvFileChooser chooser = null;
            // Polls every 50 ms until a chooser window is showing.
            while (chooser == null) {
                Thread.sleep(50);
                for (Window w : Window.getWindows())
                    if (w instanceof JvFileChooser && w.isShowing()) chooser = (JvFileChooser) w;
            }
            Gui.idle();

            // walk the folder tree from the file system's first root down to the folder
            JvTreeView tree = first(chooser, JvTreeView.class);
            EventQueue.invokeAndWait(tree::drawTree); // its first paint, which a user always waits for
            // toRealPath resolves links, so the names walked below are those of the actual
            // folders.
            Path folder = dir.toRealPath();
            // A one-element array lets the lambdas below move the current node.
            JvTreeNode[] node = { tree.getRootNode() };
            assertEquals(folder.getRoot().toFile(), ((JvFolderNode) node[0]).getFolder());
            // Iterating a Path gives its name elements without the root; each step expands the
            // current node and moves to the child with that name.
            for (Path part : folder) {
                EventQueue.invokeAndWait(() -> {
                    node[0].expand();
                    JvTreeNode n = node[0].getChild();
                    while (!n.getText().equals(part.toString())) n = n.getSibling();
                    node[0] = n;
                });
            }
            EventQueue.invokeAndWait(() -> tree.setSelectedNode(node[0]));

            List files = first(chooser, List.class);
            assertEquals(4, files.getItemCount());
            pick(all(chooser, Choice.class, new ArrayList<>()).get(1), 1); // "JPG & GIFfiles"
            String[] shown = files.getItems();
            Arrays.sort(shown);
            // The items are sorted so the check does not depend on the list's order.
            assertArrayEquals(new String[] { "a.gif", "b.jpg" }, shown);

            pick(files, Arrays.asList(files.getItems()).indexOf("a.gif"));
            JvImageView preview = first(chooser, JvImageView.class);
            // The preview takes the image's 12x8 size as its preferred size once the image loads,
            // while its shown bounds are larger.
            MapBus.await(new Dimension(12, 8), preview::getPreferredSize);
            assertTrue(preview.getWidth() > 12 && preview.getHeight() > 8);

            Gui.click(button(chooser, 1), 5, 5); // Open
            saver.join(5000);
            assertFalse(chooser.isShowing());
            Field text = JvStatusbar.class.getDeclaredField("statusText");
            text.setAccessible(true);
            // The status bar keeps its text in a private field, read here by reflection; after
            // Open it holds the folder, a dashed separator and the chosen file.
            String status = (String) text.get(frame.stat);
            assertEquals(folder + " --------- " + folder.resolve("a.gif"), status);
        } finally {
            Gui.close(frame);
        }
    }

    @Test
    void aFilterDescriptionListsEachExtensionWithItsDot() {
        String description = new JvFileFilter(new String[] { "jpg", "gif" }, "Images").getDescription();
        assertTrue(description.contains(".jpg") && description.contains(".gif"), description);
    }
}
