/*
 * Builds a product folder named 2draw in a temporary folder: a text file, 1500 random bytes from
 * seed 3 and an empty subfolder. It then runs InstallMaster there and clicks its first button to
 * write 2draw.jar. The jar is unpacked with JsJarReader as the Setup wizard's Copy step does, and
 * the unpacked tree must match the source by path and content. Last, the first item of the first
 * menu must exit with status 0 and dispose the frame, with a SecurityManager recording the exit
 * instead of performing it.
 */
package com.valmebex.master;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.Permission;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.valmebex.jar.JsJarReader;

class InstallMasterTest {
    @TempDir Path dir;

    /** Relative path of every file and folder under root, with the digest of each file's bytes. */
    static Map<String, String> tree(Path root) throws Exception {
        // Maps each relative path to "dir" or to the SHA-256 of its bytes; the root itself appears
        // under "", and the empty folder must survive packing for the two maps to be equal.
        Map<String, String> tree = new TreeMap<>();
        try (Stream<Path> all = Files.walk(root)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                tree.put(root.relativize(p).toString(), Files.isDirectory(p) ? "dir"
                        : HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(p))));
            }
        }
        return tree;
    }

    /**
     * Depth-first search that returns the first Button in component order, or null when there is
     * none.
     */
    static Button find(Container c) {
        for (Component child : c.getComponents()) {
            Button b = child instanceof Button ? (Button) child : child instanceof Container ? find((Container) child) : null;
            if (b != null) return b;
        }
        return null;
    }

    @Test
    @SuppressWarnings("removal")
    void saveWritesTheInstallJarThatSetupUnpacksAndExitEnds() throws Exception {
        Path product = dir.resolve("2draw");
        Files.createDirectories(product.resolve("sub/empty"));
        Files.writeString(product.resolve("a.txt"), "hello");
        byte[] bin = new byte[1500];
        // A fixed seed gives the same bytes on every run.
        new java.util.Random(3).nextBytes(bin);
        Files.write(product.resolve("sub/b.bin"), bin);
        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", dir.toString());   // the folder InstallMaster is run in
        try {
            InstallMaster.main(new String[0]);
            Frame frame = Arrays.stream(Frame.getFrames()).filter(f -> f instanceof InstallMaster && f.isShowing()).findFirst().get();
            Robot robot = new Robot();
            robot.waitForIdle();
            Button save = find(frame);
            Point p = save.getLocationOnScreen();
            robot.mouseMove(p.x + save.getWidth() / 2, p.y + save.getHeight() / 2);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            robot.waitForIdle();

            // unpacked as the wizard's Copy step does it
            Path target = Files.createDirectory(dir.resolve("target"));
            try (InputStream in = new FileInputStream(dir.resolve("2draw.jar").toFile())) {
                // The root ends with a separator and the filter is the product folder name plus a
                // separator, so files land under target/2draw.
                new JsJarReader(target + File.separator, in, new String[] {"2draw" + File.separator}).unpack(null);
            }
            assertEquals(tree(product), tree(target.resolve("2draw")));

            int[] status = {-1};
            System.setSecurityManager(new SecurityManager() {
                public void checkPermission(Permission perm) {}
                public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
            });
            MenuItem exit = frame.getMenuBar().getMenu(0).getItem(0);
            try {
                // The event is dispatched on the test thread, so the SecurityException thrown by
                // the intercepted exit comes back here and is caught; the status stays -1 if no
                // exit is asked for.
                exit.dispatchEvent(new ActionEvent(exit, ActionEvent.ACTION_PERFORMED, exit.getActionCommand()));
            } catch (SecurityException stopped) {
            } finally {
                System.setSecurityManager(null);
            }
            assertEquals(0, status[0]);
            assertFalse(frame.isDisplayable());
        } finally {
            System.setProperty("user.dir", userDir);
        }
    }
}
