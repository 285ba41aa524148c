package jive.studio2D;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.infobus.InfoBusBean;
import javax.infobus.InfoBusMembershipException;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jive.awt2D.JvBeans2D;
import jive.awt2D.JvMapContent2D;
import jive.infobus.JvDataItemAdapter;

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
        JvCreator2D creator = find(JvCreator2D.class, c -> true);
        waitForItems(creator.map);
        waitForItems(creator.stuff);
    }

    // An adapter that meets its item late reads the item's value then: the layer list's -1 clears
    // the map's selection, and a button already released reads false. So each named adapter of the
    // editor first meets its item.
    static void waitForItems(Object editor) throws Exception {
        for (Field f : editor.getClass().getDeclaredFields()) {
            if (f.getType() != JvDataItemAdapter.class) continue;
            f.setAccessible(true);
            JvDataItemAdapter adapter = (JvDataItemAdapter) f.get(editor);
            String name = adapter.getItemName();
            if (!name.isEmpty()) waitFor(() -> adapter.getAsImmediateAccess(name) != null);
        }
    }

    // The first showing component of the type that passes the test.
    public <T> T find(Class<T> type, Predicate<T> test) {
        return find(frame, type, test);
    }

    static <T> T find(Container c, Class<T> type, Predicate<T> test) {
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
        EventQueue.invokeAndWait(() -> {
            Point p = SwingUtilities.convertPoint(child, x, y, frame);
            for (int id : ids) {
                int mods = id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
                frame.dispatchEvent(new MouseEvent(frame, id, System.currentTimeMillis(), mods, p.x, p.y, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    public void click(Component child, int x, int y) throws Exception {
        mouse(child, x, y, MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED);
    }

    // Bus items reach their consumers once the adapters' finders have met them.
    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) Thread.sleep(100);
    }

    // Parts on tabs never shown were never added, so disposing does not take them off the bus:
    // the studio moves to a bus of its own, and its map's beans leave theirs, so the next studio
    // and later bus tests meet only their own producers.
    public void close() throws Exception {
        EventQueue.invokeAndWait(() -> {
            JvCreator2D creator = find(JvCreator2D.class, c -> true);
            creator.setInfoBusName("closed");
            leaveBus((JvMapContent2D) creator.map.getContent());
            frame.dispose();
        });
        JvBeans2D.setDesignTime(false);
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
