/*
 * Starts the studio as its main does and tests the window's parts, the File menu, the 2draw.cfg
 * configuration and the browser's reading of saved maps. Each test points user.dir at a fresh temp
 * folder. The after-each step closes any studio frames still showing, clears design time and
 * restores user.dir. Menu items that open modal dialogs are posted later on the event thread, and
 * their dialogs are found by polling the windows from the test thread. A temporary security
 * manager catches File > Exit so that the JVM keeps running and the exit status can be checked.
 */
package jive.studio2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jive.JvLogoWindow;
import jive.UI.JvTabPanel;
import jive.awt.JvStatusbar;
import jive.awt2D.JvBeans2D;
import jive.awt2D.JvMapContent2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.UI.JvMapView2D;
import jive.awt2D.iJvContainer2D;
import jive.widgets.JvRectangleWidget;

/** The studio as started by its main: its window, its File menu and its configuration file. */
class JvStudio2DTest {
    @TempDir Path dir;
    /**
     * Read when the instance is built, before workIn changes it, so that stop can put the real
     * value back.
     */
    String userDir = System.getProperty("user.dir");
    StudioWindow studio;

    @BeforeEach
    void workIn() {
        System.setProperty("user.dir", dir.toString());   // the folder the studio is started in
    }

    @AfterEach
    void stop() throws Exception {
        if (studio != null) studio.close();
        // main builds its own frame outside StudioWindow, so any such frame still showing is
        // disposed here.
        for (Frame f : Frame.getFrames())
            if (f instanceof JvStudio2D && f.isShowing()) StudioWindow.dispose((JvStudio2D) f);
        // Design time is set through a static call, so it is reset here to keep later tests free
        // of it.
        JvBeans2D.setDesignTime(false);
        System.setProperty("user.dir", userDir);
    }

    /**
     * Labels are collected in order so that whole menus and tab sets compare with one equals.
     */
    static List<String> labels(MenuBar bar) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < bar.getMenuCount(); i++) l.add(bar.getMenu(i).getLabel());
        return l;
    }

    static List<String> labels(Menu menu) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < menu.getItemCount(); i++) l.add(menu.getItem(i).getLabel());
        return l;
    }

    static List<String> labels(JvTabPanel tabs) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < tabs.countTabs(); i++) l.add(tabs.getLabel(i));
        return l;
    }

    // Waits for the modal dialog a menu item opened on the event thread.
    static <T extends Window> T dialog(Class<T> type) throws Exception {
        // Polls every 50 ms, up to 100 times, which is about five seconds. Returns null if no
        // showing window of the type appears.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            Thread.sleep(50);
        }
        return null;
    }

    // A menu item whose action opens a modal dialog is chosen from outside the event thread.
    void chooseLater(String menu, String label) {
        MenuItem item = studio.menuItem(menu, label);
        // invokeLater is used because the modal dialog holds the dispatched action until it
        // closes; waiting for it here would block the test that must close it.
        EventQueue.invokeLater(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand())));
    }

    // Picks a file of the working folder in the toolkit's file dialog and accepts it.
    void chooseFile(String title, String name) throws Exception {
        FileDialog fd = dialog(FileDialog.class);
        assertEquals(title, fd.getTitle());
        EventQueue.invokeAndWait(() -> fd.setFile(name));
        Button[] ok = new Button[1];
        // The one-element array lets the lambda hand out the button it found. Polling covers the
        // dialog's parts not yet being built.
        StudioWindow.waitFor(() -> (ok[0] = okButton(fd)) != null);
        EventQueue.invokeAndWait(() -> ok[0].dispatchEvent(new ActionEvent(ok[0], ActionEvent.ACTION_PERFORMED, ok[0].getLabel())));
    }

    // The toolkit's own file dialog is drawn with AWT parts (not all showing); its accept button is
    // labelled after the dialog's mode.
    static Button okButton(Container c) {
        for (Component child : c.getComponents()) {
            // Returns the first matching button found depth first, since parts may be nested.
            if (child instanceof Button && List.of("OK", "Open", "Save").contains(((Button) child).getLabel())) return (Button) child;
            if (child instanceof Container && okButton((Container) child) != null) return okButton((Container) child);
        }
        return null;
    }

    /** Chooses File > Exit and returns the status the program asks to exit with (the exit itself is stopped). */
    @SuppressWarnings("removal")
    int exit() throws Exception {
        // Stays -1 if no exit is requested.
        int[] status = {-1};
        MenuItem item = studio.menuItem("File", "Exit");
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exit is intercepted.
            public void checkPermission(Permission p) {}
            // Records the status, then throws so that System.exit does not end the JVM.
            public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
        });
        try {
            EventQueue.invokeAndWait(() -> {
                // The exception is caught inside the event task so it does not come back out of
                // invokeAndWait wrapped.
                try {
                    item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
                } catch (SecurityException stopped) {
                }
            });
        } finally {
            // Runs in finally so the manager is removed even if the dispatch fails.
            System.setSecurityManager(null);
        }
        return status[0];
    }

    static JvRegistry readConfig(Path file) throws Exception {
        // The configuration file holds one serialized JvRegistry.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file.toFile()))) {
            return (JvRegistry) in.readObject();
        }
    }

    @Test
    void mainShowsTheStudioWindowWithItsPartsAndTheDefaultConfiguration() throws Exception {
        JvStudio2D.main(new String[0]);
        Frame frame = Arrays.stream(Frame.getFrames()).filter(f -> f instanceof JvStudio2D && f.isShowing()).findFirst().get();
        // By the time main returns, the logo window must no longer be showing.
        assertTrue(Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof JvLogoWindow && w.isShowing()));

        // The title names the content and the page, the working folder as a file URL.
        String title = frame.getTitle();
        assertTrue(title.startsWith("2Draw Studio :   [ untitled ]  -  "), title);
        // The page URL is the last word of the title. A file URL has an empty host.
        URL page = new URL(title.substring(title.lastIndexOf(' ') + 1));
        assertEquals("", page.getHost());
        assertEquals(dir.toFile(), new java.io.File(page.toURI()));

        assertEquals(List.of("File", "Edit", "Zoom", "Arrange"), labels(frame.getMenuBar()));
        assertEquals(List.of("New", "Open", "Save", "Save As", "Print", "Exit"), labels(frame.getMenuBar().getMenu(0)));
        assertNotNull(StudioWindow.find(frame, JvTabPanel.class, t -> labels(t).equals(List.of("Widgets", "Behavior", "Explorer", "Info", "Options"))));
        assertNotNull(StudioWindow.find(frame, JvTabPanel.class, t -> labels(t).equals(List.of("Inspector", "Bounds"))));
        assertNotNull(StudioWindow.find(frame, JvStatusbar.class, s -> true));
        assertNotNull(StudioWindow.find(frame, JvMapEditor2D.class, m -> true));

        // Without 2draw.cfg the standard jars are configured, and the options panel lists them.
        JvOptionsPanel options = StudioWindow.find(frame, JvCreator2D.class, c -> true).optionsPanel;
        // Entries are listed as folder/jar.
        assertArrayEquals(new String[] {"standard/2dt.widgets.jar"}, options.widgetList.getItems());
        assertArrayEquals(new String[] {"standard/2dt.stuffs.jar"}, options.stuffList.getItems());
    }

    @Test
    void optionsTabListsTheJarsOfTheConfigurationFile() throws Exception {
        JvRegistry config = new JvRegistry();
        config.setValue("jars.widgets", "mine", "harbour.widgets.jar");
        config.setValue("jars.widgets", "standard", "2dt.widgets.jar");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(dir.resolve("2draw.cfg").toFile()))) {
            out.writeObject(config);
        }
        studio = new StudioWindow();
        JvCreator2D creator = studio.find(JvCreator2D.class, c -> true);
        JvTabPanel tabs = studio.find(JvTabPanel.class, t -> labels(t).contains("Options"));
        assertSame(creator.optionsPanel, tabs.getTabPanel(labels(tabs).indexOf("Options")));
        // Each jars.widgets entry is listed as its folder and jar joined by a slash.
        assertArrayEquals(new String[] {"mine/harbour.widgets.jar", "standard/2dt.widgets.jar"}, creator.optionsPanel.widgetList.getItems());
        // No jars.stuffs entries were written, so the stuff list is empty and the standard stuff
        // jar does not appear.
        assertArrayEquals(new String[0], creator.optionsPanel.stuffList.getItems());
    }

    @Test
    void fileMenuSavesOpensPrintsAndExitsAndTheBrowserLoadsTheSavedMap() throws Exception {
        studio = new StudioWindow();
        JvMapEditor2D map = studio.map();
        JvRectangleWidget widget = new JvRectangleWidget();
        EventQueue.invokeAndWait(() -> map.getContent().addWidget(widget, new JvRectangle2D(1, 1, 2, 2)));
        Path file = dir.resolve("harbour.map");

        chooseLater("File", "Save As");
        chooseFile("Save 2D content file", "harbour.map");
        // Both the file and the recorded page are awaited before the checks.
        StudioWindow.waitFor(() -> Files.exists(file) && map.getPage().getPath().endsWith("harbour.map"));
        assertEquals(file.toFile(), new java.io.File(map.getPage().toURI()));

        // The browser's map view reads the saved file from its URL.
        JvMapContent2D shown = (JvMapContent2D) new JvMapView2D().getContent();
        // A new map view reads the file through the page URL's stream.
        shown.loadContent(map.getPage().openStream());
        iJvContainer2D layer = (iJvContainer2D) shown.getLayer(0);
        assertEquals(1, layer.getWidgetCount());
        assertEquals(1, layer.getWidget(0).getBounds().x, 1e-9);

        // Save writes the same file again without asking.
        widget.setBounds(new JvRectangle2D(3, 1, 2, 2));
        studio.choose("File", "Save");
        shown.loadContent(Files.newInputStream(file));
        assertEquals(3, ((iJvContainer2D) shown.getLayer(0)).getWidget(0).getBounds().x, 1e-9);

        studio.choose("File", "New");
        iJvContainer2D active = (iJvContainer2D) map.getContent().getActiveLayer();
        assertEquals(0, active.getWidgetCount());
        // New sets the page back to the working folder.
        assertEquals(dir.toFile(), new java.io.File(map.getPage().toURI()));

        chooseLater("File", "Open");
        chooseFile("Open 2D content file", "harbour.map");
        // setPage records the page after the load, so the page is what to wait for.
        StudioWindow.waitFor(() -> map.getPage().getPath().endsWith("harbour.map"));
        iJvContainer2D opened = (iJvContainer2D) map.getContent().getActiveLayer();
        assertEquals(3, opened.getWidget(0).getBounds().x, 1e-9);
        assertEquals(file.toFile(), new java.io.File(map.getPage().toURI()));

        // Print asks the platform for a print job (here it has no print service and says so);
        // dismissed, nothing prints.
        chooseLater("File", "Print");
        javax.swing.JDialog print = dialog(javax.swing.JDialog.class);
        AbstractButton close = StudioWindow.find(print, AbstractButton.class, b -> List.of("OK", "Cancel").contains(b.getText()));
        EventQueue.invokeAndWait(close::doClick);

        // Exit asks for status 0, disposes the frame and writes the configuration with the default
        // widget jar.
        assertEquals(0, exit());
        assertFalse(studio.frame.isDisplayable());
        assertEquals("2dt.widgets.jar", readConfig(dir.resolve("2draw.cfg")).getValue("jars.widgets", "standard"));
    }

    @Test
    void saveAfterAFailedOpenAsksForAFileInsteadOfWritingOverTheLastMap() throws Exception {
        studio = new StudioWindow();
        JvMapEditor2D map = studio.map();
        EventQueue.invokeAndWait(() -> map.getContent().addWidget(new JvRectangleWidget(), new JvRectangle2D(1, 1, 2, 2)));
        Path file = dir.resolve("harbour.map");
        chooseLater("File", "Save As");
        chooseFile("Save 2D content file", "harbour.map");
        StudioWindow.waitFor(() -> Files.exists(file) && map.getPage().getPath().endsWith("harbour.map"));

        // A text file that is not a map, so the open fails.
        Files.writeString(dir.resolve("notes.txt"), "not a map\n");
        chooseLater("File", "Open");
        chooseFile("Open 2D content file", "notes.txt");
        // The load failure is reported through the map's message.
        StudioWindow.waitFor(() -> map.message != null && map.message.startsWith("IO ERROR IN LOAD"));
        assertTrue(map.message.startsWith("IO ERROR IN LOAD"), map.message);

        chooseLater("File", "Save");
        // After the failed open, Save asks for a file instead of writing to harbour.map.
        FileDialog save = dialog(FileDialog.class);
        assertNotNull(save, "Save asks where to write");
        assertEquals("Save 2D content file", save.getTitle());
        // Hiding the dialog cancels the save.
        EventQueue.invokeAndWait(() -> save.setVisible(false));   // cancelled
        JvMapContent2D kept = (JvMapContent2D) new JvMapView2D().getContent();
        kept.loadContent(Files.newInputStream(file));
        // The file still holds its one widget, so nothing was written over it.
        assertEquals(1, ((iJvContainer2D) kept.getLayer(0)).getWidgetCount());
    }
}
