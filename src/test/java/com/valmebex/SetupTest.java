/*
 * Drives the Setup wizard end to end through real mouse clicks. Each test points user.dir at a
 * fresh temporary folder, starts Setup.main and finds the showing Setup frame and its SetupPanel;
 * stop() disposes the frame and puts user.dir back. Tests read the visible page with page(), which
 * picks wizard.actors at index wizard.current, and read a text view's shown text through private
 * fields with shownText. When a click ends the program, clickToExit installs a SecurityManager
 * that records the exit status and throws instead of exiting, so the test JVM keeps running and
 * can check the status.
 */
package com.valmebex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.valmebex.awt.JsTextView;

/** Drives the Setup wizard as a user does: started by its main, clicked and typed with a Robot under Xvfb. */
class SetupTest {
    @TempDir Path dir;
    String userDir = System.getProperty("user.dir");
    Robot robot;
    Frame frame;
    SetupPanel wizard;

    @BeforeEach
    void start() throws Exception {
        System.setProperty("user.dir", dir.toString());   // the folder Setup is run in
        robot = new Robot();
        Setup.main(new String[0]);
        // Frame.getFrames also returns frames disposed by earlier tests, so only the showing Setup
        // frame is taken; get() throws when none is showing.
        frame = Arrays.stream(Frame.getFrames()).filter(f -> f instanceof Setup && f.isShowing()).findFirst().get();
        wizard = (SetupPanel) find(frame, SetupPanel.class);
        // Layout and the first paint must be finished before tests read sizes, locations or
        // enabled states.
        robot.waitForIdle();
    }

    @AfterEach
    void stop() {
        frame.dispose();
        System.setProperty("user.dir", userDir);
    }

    /**
     * Depth-first search in component order that returns the first component of the given type, or
     * null when there is none.
     */
    Component find(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return child;
            if (child instanceof Container && find((Container) child, type) != null) return find((Container) child, type);
        }
        return null;
    }

    void click(Component c) {
        // Waiting before reading the location lets a pending layout settle; waiting after the
        // release lets the handlers run before the caller asserts.
        robot.waitForIdle();
        Point p = c.getLocationOnScreen();
        robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /** Clicks c and returns the status the program asks to exit with (the exit itself is stopped). */
    @SuppressWarnings("removal")
    int clickToExit(Component c) {
        // The status stays -1 when the click asks for no exit.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission means only exit is intercepted.
            public void checkPermission(Permission p) {}
            // The exception is thrown on the event thread that handles the click, so the test
            // thread never sees it; only the recorded status comes back.
            public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
        });
        try {
            click(c);
        } finally {
            // The manager is removed even when the click fails, so later tests can exit normally.
            System.setSecurityManager(null);
        }
        return status[0];
    }

    /** Chooses a file of the working folder in the "Open key" dialog. */
    void chooseKeyFile(String name) throws Exception {
        FileDialog fd = null;
        for (int i = 0; i < 100 && fd == null; i++) {
            Thread.sleep(50);
            fd = (FileDialog) Arrays.stream(Window.getWindows()).filter(w -> w instanceof FileDialog && w.isShowing())
                    .findFirst().orElse(null);
        }
        assertEquals("Open key", fd.getTitle());
        TextField[] fields = Arrays.stream(fd.getComponents()).filter(x -> x instanceof TextField).toArray(TextField[]::new);
        // The last TextField of the dialog is taken as the file name field.
        TextField selection = fields[fields.length - 1];
        EventQueue.invokeAndWait(() -> selection.setText(name));
        click(find(fd, Button.class));   // Open
    }

    SetupActor page() {
        return (SetupActor) wizard.actors.elementAt(wizard.current);
    }

    String shownText(JsTextView view) throws Exception {
        // Reads JsTextView's private memo and then the labelText field of whatever class memo
        // holds; either field missing gives NoSuchFieldException.
        Field memo = JsTextView.class.getDeclaredField("memo");
        memo.setAccessible(true);
        Object m = memo.get(view);
        Field label = m.getClass().getDeclaredField("labelText");
        label.setAccessible(true);
        return (String) label.get(m);
    }

    String resourceText(String name) throws Exception {
        try (InputStream in = getClass().getResourceAsStream(name)) {
            // Carriage returns are dropped and one final newline is added when missing, so
            // "a\r\nb" becomes "a\nb\n", the form compared with the shown text.
            String text = new String(in.readAllBytes()).replace("\r", "");
            return text.endsWith("\n") ? text : text + "\n";
        }
    }

    @Test
    void startsCentredWithFixedSizeOnTheWelcomePage() {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        assertEquals(wizard.getSize(), frame.getSize());
        // The expected centre uses integer division: a 1920x1080 screen and a 600x400 frame give
        // (660, 340).
        assertEquals(new Point((screen.width - frame.getWidth()) / 2, (screen.height - frame.getHeight()) / 2),
                frame.getLocation());
        assertFalse(frame.isResizable());
        assertTrue(page() instanceof SaStart && page().isVisible());
        assertFalse(wizard.btnBack.isEnabled());
        assertTrue(wizard.btnNext.isEnabled());
    }

    @Test
    void nextAndBackMoveThroughThePagesInOrderAndCancelCloses() {
        click(wizard.btnNext);
        assertTrue(page() instanceof SaLicense && page().isVisible());
        // Next on the licence page is only enabled after Agree.
        click(((SaLicense) page()).btnAgree);
        click(wizard.btnNext);
        assertTrue(page() instanceof SaReadMe && page().isVisible());
        click(wizard.btnBack);
        assertTrue(page() instanceof SaLicense && page().isVisible());
        click(wizard.btnBack);
        assertTrue(page() instanceof SaStart && page().isVisible());
        assertEquals(0, clickToExit(wizard.btnCancel));
        assertFalse(frame.isDisplayable());
    }

    @Test
    void licencePageShowsTheLicenceAndNextFollowsTheAgreement() throws Exception {
        click(wizard.btnNext);
        SaLicense licence = (SaLicense) page();
        assertEquals(resourceText("/text/license.txt"), shownText(licence.text));
        assertFalse(wizard.btnNext.isEnabled());
        click(licence.btnAgree);
        assertTrue(wizard.btnNext.isEnabled());
        click(licence.btnDisagree);
        assertFalse(wizard.btnNext.isEnabled());
    }

    @Test
    void readMePageShowsTheReadMe() throws Exception {
        click(wizard.btnNext);
        click(((SaLicense) page()).btnAgree);
        click(wizard.btnNext);
        assertEquals(resourceText("/text/readme.txt"), shownText(((SaReadMe) page()).text));
    }

    @Test
    void userInfoRefusesAFileThatIsNotAKeyAndAcceptWithoutAKeySaysSo() throws Exception {
        // One file is plain text, the other a valid object stream holding only null.
        Files.writeString(dir.resolve("notakey.txt"), "not a key");
        ByteArrayOutputStream nothing = new ByteArrayOutputStream();
        new ObjectOutputStream(nothing).writeObject(null);
        Files.write(dir.resolve("nokey.ser"), nothing.toByteArray());
        click(wizard.btnNext);
        click(((SaLicense) page()).btnAgree);
        click(wizard.btnNext);

        // Next on the ReadMe page opens the "Open key" dialog.
        click(wizard.btnNext);
        chooseKeyFile("notakey.txt");
        robot.waitForIdle();
        // A file that is not a key is refused: the wizard stays on ReadMe with Next still enabled.
        assertTrue(page() instanceof SaReadMe && page().isVisible());
        assertTrue(wizard.btnNext.isEnabled());

        click(wizard.btnNext);
        chooseKeyFile("nokey.ser");
        robot.waitForIdle();
        // The serialized null passes as a file and reaches the user info page, but Next stays
        // disabled and Accept reports the missing key.
        assertTrue(page() instanceof SaUserInfo);
        assertFalse(wizard.btnNext.isEnabled());
        click(((SaUserInfo) page()).btnAccept);
        assertEquals("KEY IS NULL", wizard.hint.getText());
        assertNull(wizard.getKey());
    }
}
