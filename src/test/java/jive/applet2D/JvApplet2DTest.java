/*
 * Compiles the example host examples/AppletHost.java against the built jive classes. It runs the
 * host's main with a generated site as the working directory, then checks the applet through
 * screen pixels and real mouse input from a Robot. The frame, the applet and its map view are
 * found by walking component trees. The checks cover the page URL and frame title, the colour
 * inside a drawn box, and next and back navigation. They also check that double-clicking a link
 * loads a page whose content pluglet lists two items. close disposes the frame, closes the class
 * loader and restores user.dir.
 */
package jive.applet2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.List;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jive.awt.JvButton;
import jive.awt2D.UI.JvMapView2D;
import jive.browser2D.Site;
import jive.pluglets.ContentPluglet;

/**
 * Runs the applet in the example host of examples/, in its own test JVM (pom.xml): the applet's
 * init registers it with JvSystem, which lets drawing through for the rest of that JVM.
 */
class JvApplet2DTest {
    @TempDir Path site;
    @TempDir Path classes;
    String userDir = System.getProperty("user.dir");
    URLClassLoader host;
    Frame frame;

    @AfterEach
    void close() throws Exception {
        EventQueue.invokeAndWait(() -> frame.dispose());
        host.close();
        System.setProperty("user.dir", userDir);
    }

    /**
     * Searches depth first and collects every descendant that is an instance of type, including
     * matches nested inside other matches, in component order.
     */
    static <T> java.util.List<T> all(Container c, Class<T> type) {
        java.util.List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(all((Container) child, type));
        }
        return found;
    }

    @Test
    void theExampleHostRunsTheAppletWhichDrawsTheMapNavigatesAndRunsItsPluglet() throws Exception {
        Site.write(site);
        // The jar or class folder that holds JvApplet2D becomes the classpath for compiling the
        // host.
        String jive = new File(JvApplet2D.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        // The system compiler returns 0 only when the host compiles.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn",
            "-cp", jive, "-d", classes.toString(), Path.of(userDir, "examples", "AppletHost.java").toString()));
        System.setProperty("user.dir", site.toString());   // the folder the host is started in
        Robot robot = new Robot();
        // The loader's parent is the test's own loader, so by the usual parent-first delegation
        // the host sees the same jive classes and their static state as the test.
        host = new URLClassLoader(new URL[] {classes.toUri().toURL()}, getClass().getClassLoader());
        // The argument array is cast to Object so that reflection passes it as the single String[]
        // parameter rather than spreading it as varargs.
        host.loadClass("AppletHost").getMethod("main", String[].class).invoke(null, (Object) new String[] {"index.map"});
        robot.waitForIdle();
        // The first showing frame is taken as the one the host opened.
        frame = Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing()).findFirst().get();
        JvApplet2D applet = all(frame, JvApplet2D.class).get(0);
        JvMapView2D view = all(applet, JvMapView2D.class).get(0);
        String index = site.resolve("index.map").toUri().toURL().toString();
        assertEquals(index, applet.getPage().toString());
        assertEquals("JvApplet2D - " + index, frame.getTitle());   // the host's status line

        Point p = view.getLocationOnScreen();
        int bottom = p.y + view.getHeight();
        assertEquals(Color.yellow, robot.getPixelColor(p.x + 95, bottom - 76));   // inside the box at (1,1) 3x2 cm

        // Each navigation button is found by its action command and clicked at its centre. Next
        // goes to second.map and back returns to index.map.
        for (String command : new String[] {"ma.next", "ma.back"}) {
            JvButton b = all(applet, JvButton.class).stream().filter(x -> x.getActionCommand().equals(command)).findFirst().get();
            Point c = b.getLocationOnScreen();
            robot.mouseMove(c.x + b.getWidth() / 2, c.y + b.getHeight() / 2);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            robot.waitForIdle();
            assertEquals(site.resolve(command.equals("ma.next") ? "second.map" : "index.map").toUri().toURL(), applet.getPage());
        }

        // The pointer is moved and the robot waits before clicking, so both presses land at the
        // same spot.
        robot.mouseMove(p.x + 302, bottom - 76);   // the link at (6,1) 4x2 cm, double-clicked
        robot.waitForIdle();
        // Two quick press-and-release pairs make the double click that follows the link to
        // content.map.
        for (int i = 0; i < 2; i++) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        robot.waitForIdle();
        assertEquals(site.resolve("content.map").toUri().toURL(), applet.getPage());
        ContentPluglet pluglet = (ContentPluglet) applet.getPluglet();
        assertTrue(pluglet.isShowing());
        // List here is the java.awt list widget imported at the top, which is why java.util.List
        // is spelled out in this file.
        assertEquals(2, all(pluglet, List.class).get(0).getItemCount());
    }
}
