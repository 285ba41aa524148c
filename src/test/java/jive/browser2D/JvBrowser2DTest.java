/*
 * Each test writes a folder of maps, makes it the working directory and starts the browser through
 * its main with command-line options, then checks the page, title, panel captions, status line and
 * button states after each action. Private state such as the status text and captions is read by
 * reflection through a helper that walks superclasses. After each test the browser is disposed and
 * the working directory restored; a test that starts the browser twice calls quit between runs.
 */
package jive.browser2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jive.JvLogoWindow;
import jive.awt.JvButton;
import jive.awt.JvImageView;
import jive.awt.JvScrollBar;
import jive.awt2D.JvApplication2D;
import jive.awt2D.UI.JvMapView2D;
import jive.awt2D.iJvImage2D;
import jive.pluglets.ContentPluglet;
import jive.pluglets.ImagePluglet;
import jive.pluglets.MousePluglet;

/** Runs the browser as a user does: started by its main in a folder of maps, clicked and typed with a Robot. */
class JvBrowser2DTest {
    /**
     * A fresh temporary folder per test, filled with the maps by Site.write.
     */
    @TempDir Path site;
    /**
     * Saved so close can restore the working directory the test changes.
     */
    String userDir = System.getProperty("user.dir");
    Robot robot;
    JvBrowser2D browser;
    JvMapView2D view;

    @BeforeEach
    void folder() throws Exception {
        Site.write(site);
        System.setProperty("user.dir", site.toString());   // the folder the browser is started in
        robot = new Robot();
    }

    @AfterEach
    void close() throws Exception {
        quit();
        System.setProperty("user.dir", userDir);
    }

    /**
     * Both steps run on the event thread; close also calls this for the last browser started.
     */
    void quit() throws Exception {
        EventQueue.invokeAndWait(() -> {
            browser.getContent().newContent();   // leaves the bus
            browser.dispose();
        });
    }

    /** Runs main on the event thread, where the test's clicks and keys are handled too. */
    void start(String... args) throws Exception {
        EventQueue.invokeAndWait(() -> JvBrowser2D.main(args));
        // Picks the browser frame main opened; one disposed earlier is skipped because it is no
        // longer showing.
        browser = (JvBrowser2D) Arrays.stream(Frame.getFrames())
            .filter(f -> f instanceof JvBrowser2D && f.isShowing()).findFirst().get();
        // The first map view in the component tree is the one map coordinates refer to.
        view = all(browser, JvMapView2D.class).get(0);
        robot.waitForIdle();
    }

    /**
     * Collects every component of the type, depth first, each parent before its children.
     */
    static <T> java.util.List<T> all(Container c, Class<T> type) {
        java.util.List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(all((Container) child, type));
        }
        return found;
    }

    /**
     * Looks the field up on the object's class and then on each superclass, rethrowing
     * NoSuchFieldException once Object has been searched.
     */
    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c == Object.class) throw e;
            }
    }

    /**
     * Finds the button by its action command; NoSuchElementException if none has it.
     */
    JvButton button(String command) {
        return all(browser, JvButton.class).stream().filter(b -> b.getActionCommand().equals(command)).findFirst().get();
    }

    /**
     * The file URL of a name in the site folder, in the form the browser reports pages.
     */
    String url(String name) throws Exception {
        return site.resolve(name).toUri().toURL().toString();
    }

    String page() {
        return browser.getPage().toString();
    }

    String status() throws Exception {
        // The status bar's text, read from the private field of the browser's status component.
        return (String) field(field(browser, "status"), "statusText");
    }

    String caption(String panel) throws Exception {
        return (String) field(field(browser, panel), "caption");
    }

    /** Which of Home, Back, Forward, Reload, Next are enabled, e.g. "-+--+". */
    String buttons() {
        StringBuilder b = new StringBuilder();
        for (String command : new String[] {"ma.home", "ma.back", "ma.forward", "ma.reload", "ma.next"})
            b.append(button(command).isEnabled() ? '+' : '-');
        return b.toString();
    }

    /**
     * Presses and releases count times at one spot without waiting between, so a count of two is a
     * double click.
     */
    void click(Point p, int count, int button) {
        robot.mouseMove(p.x, p.y);
        robot.waitForIdle();
        for (int i = 0; i < count; i++) {
            robot.mousePress(button);
            robot.mouseRelease(button);
        }
        robot.waitForIdle();
    }

    void click(Component c) {
        // Waits first so the screen location is current, then clicks the component's centre.
        robot.waitForIdle();
        Point p = c.getLocationOnScreen();
        click(new Point(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2), 1, InputEvent.BUTTON1_DOWN_MASK);
    }

    /** Screen point of map point (x,y) in centimetres at 100 %: 37.8 pixels a centimetre, y up. */
    Point at(double x, double y) {
        Point p = view.getLocationOnScreen();
        // For example (2.5,2) cm lands 95 pixels right (94.5 rounded) and 76 up (75.6 rounded)
        // from the view's bottom-left corner.
        return new Point(p.x + (int) Math.round(x * 37.8), p.y + view.getHeight() - (int) Math.round(y * 37.8));
    }

    void moveTo(Point p) {
        // Coming from two pixels off makes the final step a change of position, so a move event
        // reaches the point even if the pointer was already on it.
        robot.mouseMove(p.x - 2, p.y - 2);
        robot.waitForIdle();
        robot.mouseMove(p.x, p.y);
        robot.waitForIdle();
    }

    /** Types the address into the URL field and presses Enter. */
    void go(String address) throws Exception {
        // The first text field of the browser is its URL field.
        TextField field = all(browser, TextField.class).get(0);
        EventQueue.invokeAndWait(() -> field.setText(address));
        // Clicking gives the field focus so Enter goes to it.
        click(field);
        robot.keyPress(KeyEvent.VK_ENTER);
        robot.keyRelease(KeyEvent.VK_ENTER);
        robot.waitForIdle();
    }

    /**
     * Rows are taken as one font line high below an 8-pixel top offset, and clicked 20 pixels in.
     */
    void pick(List list, int row) {
        Point p = list.getLocationOnScreen();
        click(new Point(p.x + 20, p.y + 8 + row * list.getFontMetrics(list.getFont()).getHeight()), 1,
            InputEvent.BUTTON1_DOWN_MASK);
    }

    @Test
    void startsOnTheWorkingFolderOrOnTheMapOfMinusMapAfterTheSplash() throws Exception {
        start();
        // Without -map the page is the working folder's URL and the view shows its empty-map
        // message.
        assertEquals(site.toUri().toURL().toString(), page());
        assertEquals("2Draw Browser :  - " + page(), browser.getTitle());
        assertEquals("No map loaded", field(view, "message"));
        // Quits here so the second start finds a new browser.
        quit();

        start("-map", "index.map");
        assertEquals(url("index.map"), page());
        assertEquals("2Draw Browser :  - " + url("index.map"), browser.getTitle());
        assertEquals("[ Index ]", caption("mapPane"));
        assertNull(field(view, "message"));
        // The splash window must be gone once the browser is up.
        assertTrue(Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof JvLogoWindow && w.isShowing()));
    }

    @Test
    void theUrlFieldLoadsAMapOnEnterOrGoAndABadUrlShowsTheIoError() throws Exception {
        start();
        // Go is disabled before anything is typed.
        assertFalse(button("ma.go").isEnabled());
        go(url("second.map"));
        assertEquals(url("second.map"), page());
        assertEquals("[ Second ]", caption("mapPane"));

        TextField field = all(browser, TextField.class).get(0);
        String third = url("third.map");
        // Text set in code is loaded by clicking Go, without Enter.
        EventQueue.invokeAndWait(() -> field.setText(third));
        robot.waitForIdle();
        click(button("ma.go"));
        assertEquals(url("third.map"), page());

        go(url("missing.map"));
        // A failed load keeps the current page and puts the IO error into the view's message.
        assertEquals(url("third.map"), page());
        assertEquals("IO ERROR of '" + url("missing.map") + "'  -- java.io.FileNotFoundException: "
            + site.resolve("missing.map") + " (No such file or directory)", field(view, "message"));
    }

    @Test
    @SuppressWarnings("removal")
    void fileLoadOpensAMapFileAndFileExitEndsTheProgram() throws Exception {
        start();
        // Load is the first item of the first menu; Exit, used below, is the second.
        MenuItem load = browser.getMenuBar().getMenu(0).getItem(0);
        // Dispatched later because the modal dialog blocks its caller; this thread polls up to 100
        // times at 50 ms for the dialog.
        EventQueue.invokeLater(() -> load.dispatchEvent(new ActionEvent(load, ActionEvent.ACTION_PERFORMED, load.getActionCommand())));
        FileDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            dialog = (FileDialog) Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof FileDialog && w.isShowing()).findFirst().orElse(null);
        }
        assertEquals("Open 2D content file", dialog.getTitle());
        TextField[] fields = all(dialog, TextField.class).toArray(new TextField[0]);
        // The dialog's last text field takes the file name, resolved against the working folder.
        EventQueue.invokeAndWait(() -> fields[fields.length - 1].setText("second.map"));
        click(all(dialog, Button.class).get(0));   // Open
        assertEquals(url("second.map"), page());
        assertEquals("[ Second ]", caption("mapPane"));

        int[] status = {-1};
        // Allows everything but turns exit into an exception that records the status, so the test
        // JVM keeps running; the finally block removes it.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {}
            public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
        });
        MenuItem exit = browser.getMenuBar().getMenu(0).getItem(1);
        try {
            exit.dispatchEvent(new ActionEvent(exit, ActionEvent.ACTION_PERFORMED, exit.getActionCommand()));
        } catch (SecurityException stopped) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        // The window is already disposed, so disposal happens before exit is called, which throws
        // here.
        assertFalse(browser.isDisplayable());
    }

    @Test
    void navigationButtonsFollowTheHistoryAndTheNextUrl() throws Exception {
        start("-map", "index.map");
        // Order is Home, Back, Forward, Reload, Next: on the start map only Reload and Next are
        // enabled.
        assertEquals("---++", buttons());
        click(button("ma.next"));
        assertEquals(url("second.map"), page());
        assertEquals("++-++", buttons());
        click(button("ma.back"));
        assertEquals(url("index.map"), page());
        assertEquals("--+++", buttons());

        go(url("third.map"));   // a new page after Back drops the forward entry
        assertEquals("++-+-", buttons());
        click(button("ma.back"));
        assertEquals(url("index.map"), page());
        click(button("ma.forward"));
        assertEquals(url("third.map"), page());
        assertEquals("++-+-", buttons());
        click(button("ma.reload"));
        assertEquals(url("third.map"), page());
        // Home returns to the start map and disables Home, Back and Forward again.
        click(button("ma.home"));
        assertEquals(url("index.map"), page());
        assertEquals("---++", buttons());
    }

    @Test
    void theZoomMenuRescalesTheMapAndScrollBarsAndRulersFollow() throws Exception {
        start("-map", "index.map");
        int height = view.getHeight();
        // The second scroll bar found is the one whose range follows the view's height.
        JvScrollBar down = all(browser, JvScrollBar.class).get(1);
        assertTrue(down.getMaximum() < 2 * height);
        Point p = at(8, 8);
        // A right click opens the zoom popup; its first item, 200 %, is clicked 20 pixels right
        // and 35 below.
        click(p, 1, InputEvent.BUTTON3_DOWN_MASK);
        click(new Point(p.x + 20, p.y + 35), 1, InputEvent.BUTTON1_DOWN_MASK);   // 200%, first item
        assertEquals(200, browser.getContent().getZoomPercent(), 0.001);
        assertEquals(2 * height, view.getHeight(), 2);
        assertEquals(view.getHeight() + 100, down.getMaximum());   // the view and its 50 pixel margins

        Object ruler = field(field(browser, "homePane"), "axisY");
        int start = (int) field(ruler, "pixelStart");
        Point bar = down.getLocationOnScreen();
        // Clicks the bar's track 30 pixels above its bottom end to scroll down.
        click(new Point(bar.x + down.getWidth() / 2, bar.y + down.getHeight() - 30), 1, InputEvent.BUTTON1_DOWN_MASK);
        assertTrue(down.getValue() > 0);
        // The vertical ruler's first pixel shifts by exactly the scroll amount.
        assertEquals(start - down.getValue(), (int) field(ruler, "pixelStart"));
    }

    @Test
    void widgetsShowTheirHintsLinksLoadOnDoubleClickAndButtonWidgetsNavigate() throws Exception {
        start("-map", "index.map");
        // Hovering a widget puts its hint, or its link, in the status line.
        moveTo(at(2.5, 2));
        assertEquals("Yellow box", status());
        moveTo(at(8, 2));
        assertEquals("content.map", status());
        // A double click follows the link.
        click(at(8, 2), 2, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(url("content.map"), page());

        click(button("ma.back"));
        moveTo(at(2.5, 6));
        // A button widget navigates on a single click.
        click(at(2.5, 6), 1, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(url("second.map"), page());
    }

    @Test
    void mapsNamingAPlugletOpenItsPanel() throws Exception {
        start("-map", "content.map");
        ContentPluglet content = (ContentPluglet) browser.getPluglet();
        assertEquals("[ Content Info ]", caption("plugPanel"));
        java.util.List<List> lists = all(content, List.class);
        // The first list names the layers; picking a layer then its first widget fills the text
        // area with that widget's properties.
        assertEquals(Arrays.asList("JvLayer2D0", "JvLayer2D1"), Arrays.asList(lists.get(0).getItems()));
        pick(lists.get(0), 0);
        pick(lists.get(1), 0);
        assertEquals("WIDGET NAME : JvRectangleWidget0\nX = 1.5\nY = 2.5\nWIDTH = 3.0\nHEIGHT = 4.0\n"
            + "COLOR : RGB[10, 20, 30]\nFILL COLOR : TRANSPARENT\n", all(content, TextArea.class).get(0).getText());

        // Loading another map replaces the pluglet with the one it names.
        go(url("mouse.map"));
        MousePluglet mouse = (MousePluglet) browser.getPluglet();
        assertEquals("[ Mouse Events ]", caption("plugPanel"));
        assertTrue(mouse.isShowing() && mouse.getWidth() > 0 && mouse.getHeight() > 0, "form laid out: " + mouse.getBounds());
        lists = all(mouse, List.class);
        pick(lists.get(0), 0);
        pick(lists.get(1), 0);
        // With the first row of each list picked, moves and clicks over a widget are reported in
        // the status line.
        moveTo(at(3, 3));
        assertTrue(status().startsWith("MOVED - [") && status().endsWith("]  / JvRectangleWidget0"), status());
        click(at(3, 3), 1, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals("CLICKED - JvRectangleWidget0", status());

        go(url("image.map"));
        ImagePluglet images = (ImagePluglet) browser.getPluglet();
        assertEquals("[ Images ]", caption("plugPanel"));
        moveTo(at(2, 2));
        click(at(2, 2), 1, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals("CLICKED - JvImageWidget0", status());
        iJvImage2D widget = (iJvImage2D) browser.getContent().getObjectByName("JvImageWidget0");
        assertNotNull(widget.getImage());
        // The image pluglet shows the very image object the widget holds.
        assertSame(widget.getImage(), field(all(images, JvImageView.class).get(0), "image"));
    }

    @Test
    void reloadStartsThePlugletOfTheMapAgain() throws Exception {
        start("-map", "content.map");
        // After reload the map's pluglet and its caption are there again.
        click(button("ma.reload"));
        assertEquals(url("content.map"), page());
        assertInstanceOf(ContentPluglet.class, browser.getPluglet());
        assertEquals("[ Content Info ]", caption("plugPanel"));
    }

    @Test
    void anApplicationNamedByMinusAppTakesThePlaceOfTheToolBar(@TempDir Path code) throws Exception {
        Path source = Files.writeString(code.resolve("Hello.java"), "public class Hello extends jive.awt2D.JvApplication2D {"
            + " public Hello() { add(new java.awt.Label(\"Hello there\")); }"
            + " public String getTitle() { return \"Hello\"; } }");
        // Compiles the application against the jar or class folder the browser's classes come
        // from; a zero result means success.
        String jive = new File(JvApplication2D.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-cp", jive, "-d", code.toString(), source.toString()));

        // -code gives where the class is loaded from; the application takes the toolbar's place,
        // so no URL field remains, while the map still loads.
        start("-app", "Hello", "-code", code.toUri().toURL().toString(), "-map", "index.map");
        assertEquals("[ Hello ]", caption("appPanel"));
        assertTrue(all(browser, TextField.class).isEmpty());
        assertTrue(all(browser, java.awt.Label.class).stream().anyMatch(l -> l.getText().equals("Hello there") && l.isShowing()));
        assertEquals(url("index.map"), page());
    }
}
