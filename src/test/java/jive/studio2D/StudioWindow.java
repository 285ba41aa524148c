package jive.studio2D;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.infobus.InfoBusBean;
import javax.infobus.InfoBusMembershipException;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jive.awt2D.JvBeans2D;
import jive.awt2D.JvMapContent2D;

/**
 * The studio window as JvStudio2D.main opens it (without the logo), for tests of the parts it joins.
 */
public class StudioWindow {
    public JvStudio2D frame;

    public StudioWindow() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame = new JvStudio2D("2Draw Studio");
            frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            frame.setVisible(true);
        });
        new Robot().waitForIdle();
        // The map's bus wiring hides the rulers at start: the window is laid out again so the map
        // stands where a user sees it, and a first mouse position fills the status bar. Then no
        // bus consumer may still be looking for its item (each acts on what it finds from its
        // finder thread).
        EventQueue.invokeAndWait(frame::validate);
        mouse(map(), 1, 1, MouseEvent.MOUSE_MOVED);
        settle();
    }

    // Waits until no bus consumer is still looking for its item.
    public static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            new Robot().waitForIdle();
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("JvDataItemFinder")), 150);
        }
    }

    // The first showing component of the type that passes the test.
    public <T> T find(Class<T> type, Predicate<T> test) {
        return find(frame, type, test);
    }

    public static <T> T find(Container c, Class<T> type, Predicate<T> test) {
        for (Component child : c.getComponents()) {
            if (child.isShowing() && type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Mouse events at the child's point (x, y), posted to the frame as the toolkit does.
    public void mouse(Component child, int x, int y, int... ids) throws Exception {
        events(child, x, y, 0, 1, ids);
    }

    // The same with modifiers (e.g. Ctrl) and a click count.
    public void events(Component child, int x, int y, int modifiers, int clicks, int... ids) throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (int id : ids) {
                // Taken for each event: an event may lay the window out again and move the child.
                Point p = SwingUtilities.convertPoint(child, x, y, frame);
                boolean down = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_DRAGGED;
                int mods = modifiers | (down ? MouseEvent.BUTTON1_DOWN_MASK : 0);
                frame.dispatchEvent(new MouseEvent(frame, id, System.currentTimeMillis(), mods, p.x, p.y, clicks, false, MouseEvent.BUTTON1));
            }
        });
    }

    public void click(Component child, int x, int y) throws Exception {
        mouse(child, x, y, MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED);
    }

    public void doubleClick(Component child, int x, int y) throws Exception {
        int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
        events(child, x, y, 0, 1, ids);
        events(child, x, y, 0, 2, ids);
    }

    // Press at (x0, y0), drag to (x1, y1) and release there; the first drag event only begins a drag.
    // As on X11, it comes 5 pixels on from the press, off a small anchor.
    public void drag(Component child, int x0, int y0, int x1, int y1) throws Exception {
        mouse(child, x0, y0, MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_PRESSED);
        mouse(child, x0 + Integer.signum(x1 - x0) * 5, y0 + Integer.signum(y1 - y0) * 5, MouseEvent.MOUSE_DRAGGED);
        mouse(child, x1, y1, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED);
    }

    // A key pressed and released on the component, as the focus owner gets it.
    public static void key(Component c, int code, char ch) throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED})
                c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, code, ch));
        });
    }

    public JvMapEditor2D map() {
        return find(JvMapEditor2D.class, m -> true);
    }

    // Chooses an item of the frame's menu bar, as the menu peer posts it.
    public void choose(String menu, String label) throws Exception {
        MenuItem item = menuItem(menu, label);
        EventQueue.invokeAndWait(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand())));
    }

    public MenuItem menuItem(String menu, String label) {
        MenuBar bar = frame.getMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++)
            for (int j = 0; bar.getMenu(i).getLabel().equals(menu) && j < bar.getMenu(i).getItemCount(); j++)
                if (bar.getMenu(i).getItem(j).getLabel().equals(label)) return bar.getMenu(i).getItem(j);
        return null;
    }

    // Bus items reach their consumers once the adapters' finders have met them.
    public static void waitFor(BooleanSupplier condition) throws Exception {
        waitFor(condition, 50);
    }

    public static void waitFor(BooleanSupplier condition, int tenths) throws Exception {
        for (int i = 0; i < tenths && !condition.getAsBoolean(); i++) Thread.sleep(100);
    }

    public void close() throws Exception {
        dispose(frame);
        JvBeans2D.setDesignTime(false);
    }

    static int closed = 0;

    // Each studio started by a test runs on the same bus name ("nd"), as each program run does in
    // its own VM; a closed one moves to a bus of its own (as JvCreator2D moves all its parts) and
    // is hidden, so none of its parts answers or listens on the next studio's bus.
    public static void dispose(JvStudio2D frame) throws Exception {
        JvCreator2D creator = all(frame, JvCreator2D.class);
        EventQueue.invokeAndWait(() -> {
            if (creator != null) {
                creator.setInfoBusName("closed" + (++closed));
                leaveBus((JvMapContent2D) creator.map.getContent());
            }
            frame.setVisible(false);
        });
    }

    static <T> T all(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return type.cast(child);
            T found = child instanceof Container ? all((Container) child, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    // A content's beans stay on its bus after File > New until collected; they leave it here.
    public static void leaveBus(JvMapContent2D content) {
        try {
            for (int i = 0; i < content.getProxyCount(); i++)
                ((InfoBusBean) content.getProxy(i).getBean()).setInfoBusName("");
        } catch (InfoBusMembershipException e) {
            throw new RuntimeException(e);
        }
        content.newContent();
    }
}
