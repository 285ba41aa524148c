/*
 * Tests JvComponent behaviour through JvPanel, JvButton and JvStatusbar in a real frame. Painting
 * draws the background and then the lightweight children. A mouse press and release posted to the
 * frame reach a nested button as an ActionEvent, but only while the button is enabled. A
 * double-buffered repaint reaches the screen. show builds and shows the frame on the event thread
 * and waits for idle, and close disposes the frame after each test.
 */
package jive.awt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class JvComponentTest {
    Frame frame;

    @AfterEach
    void close() throws Exception {
        EventQueue.invokeAndWait(() -> frame.dispose());
    }

    Frame show(java.awt.Component content, int w, int h) throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame = new Frame();
            frame.add(content, BorderLayout.CENTER);
            frame.setBounds(100, 100, w, h);
            frame.setVisible(true);
        });
        new Robot().waitForIdle();
        return frame;
    }

    // Presses and releases button 1 at the child's point (x, y), posted to the frame as the toolkit does.
    void click(java.awt.Component child, int x, int y) throws Exception {
        // The point is converted from child to frame coordinates because the frame receives the
        // events and must route them down to the child.
        EventQueue.invokeAndWait(() -> {
            Point p = SwingUtilities.convertPoint(child, x, y, frame);
            long now = System.currentTimeMillis();
            frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, now, MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
            frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_RELEASED, now, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
        });
    }

    JvButton buttonInPanel(JvPanel panel, String label) {
        JvButton button = new JvButton(label);
        // Absolute bounds put the button at 10,10 with size 60x30.
        button.setBounds(10, 10, 60, 30);
        panel.add(button);
        return button;
    }

    @Test
    void paintDrawsItsBackgroundThenItsLightweightChildren() throws Exception {
        JvPanel panel = new JvPanel();
        JvButton button = buttonInPanel(panel, "");
        button.setBackground(Color.red);
        show(panel, 100, 60);

        BufferedImage img = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> panel.paint(img.getGraphics()));

        // Pixel 5,5 lies outside the button and shows the panel's control colour; 40,25 lies
        // inside the button's 10..70 by 10..40 area and shows red.
        assertEquals(JvSystemColor.control.getRGB(), img.getRGB(5, 5));
        assertEquals(Color.red.getRGB(), img.getRGB(40, 25));
    }

    @Test
    void clickOnTheFrameReachesTheNestedButtonAsActionEvent() throws Exception {
        JvPanel panel = new JvPanel();
        JvButton button = buttonInPanel(panel, "Save");
        button.setActionCommand("save");
        List<String> commands = new ArrayList<>();
        button.addActionListener(e -> commands.add(e.getActionCommand() + "@" + (e.getSource() == button)));
        show(panel, 100, 60);

        click(button, 20, 15);
        assertEquals(List.of("save@true"), commands);

        button.setEnabled(false);
        // Once the button is disabled, the same click adds nothing and the count stays at 1.
        click(button, 20, 15);
        assertEquals(1, commands.size());
    }

    @Test
    void repaintOfADoubleBufferedComponentReachesTheScreen() throws Exception {
        JvStatusbar bar = new JvStatusbar();
        bar.setDoubleBuffering(true);
        show(bar, 200, 24);
        Robot robot = new Robot();
        // Before any text is set, the captured bar holds no pixel of its foreground colour.
        assertEquals(0, textPixels(robot, bar));

        EventQueue.invokeAndWait(() -> bar.setText("WWWWWW"));
        // An empty task posted after the setText call runs only after the events queued before it,
        // so the repaint has been handled before the robot waits and captures.
        EventQueue.invokeAndWait(() -> {});
        robot.waitForIdle();
        // Six wide letters must give more than 20 pixels in the foreground colour.
        assertTrue(textPixels(robot, bar) > 20);
    }

    /**
     * Counts the captured screen pixels whose RGB exactly equals the bar's foreground colour.
     */
    int textPixels(Robot robot, JvStatusbar bar) {
        Point at = bar.getLocationOnScreen();
        BufferedImage shot = robot.createScreenCapture(new Rectangle(at.x, at.y, bar.getWidth(), bar.getHeight()));
        int n = 0;
        for (int x = 0; x < shot.getWidth(); x++)
            for (int y = 0; y < shot.getHeight(); y++)
                if (shot.getRGB(x, y) == bar.getForeground().getRGB()) n++;
        return n;
    }
}
