/*
 * Tests the bus monitor panel and its frame, finding the monitor's parts by component name. A bus
 * name is typed and set through the button. After that, a member inserted into a MapBus shows in
 * both the producer and the consumer list, and it leaves them when the map starts new content. The
 * frame test shows the frame and checks that each named part lies within it.
 */
package jive.studio2D;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.List;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import javax.swing.SwingUtilities;

import jive.UI.Gui;
import jive.infobus.MapBus;
import jive.stuffs.JvNotStuff;

/** The monitor, set on a bus by name, lists the members that join it and drops those that leave. */
class JvMonitorTest {
    /**
     * Only direct children are searched. A missing name fails with the name as the message.
     */
    static Component child(JvMonitor monitor, String name) {
        for (Component c : monitor.getComponents())
            if (name.equals(c.getName()))
                return c;
        throw new AssertionError(name);
    }

    static boolean lists(JvMonitor monitor, String list, Object member) {
        // Items are matched against the member's toString.
        return Arrays.asList(((List) child(monitor, list)).getItems()).contains(member.toString());
    }

    @Test
    void monitorSeesMembersJoinAndLeave() {
        JvMonitor monitor = new JvMonitor();
        ((TextField) child(monitor, "BusNameEDT")).setText("jvbus");
        // actionPerformed is called directly, with the button as the source, on the test thread.
        monitor.actionPerformed(new ActionEvent(child(monitor, "SetBusNameBTN"), ActionEvent.ACTION_PERFORMED, ""));
        MapBus bus = new MapBus();
        JvNotStuff not = new JvNotStuff();
        bus.insert(not);
        assertTrue(lists(monitor, "ProdLST", not));
        assertTrue(lists(monitor, "ConsLST", not));
        // New content is expected to drop the member from both lists.
        bus.map.newContent();
        assertFalse(lists(monitor, "ProdLST", not));
        assertFalse(lists(monitor, "ConsLST", not));
    }

    @Test
    void frameShowsTheWholeMonitor() throws Exception {
        JvMonitorFrame frame = new JvMonitorFrame();
        try {
            EventQueue.invokeAndWait(frame::show);
            Gui.idle();
            for (String name : new String[] { "BusNameEDT", "SetBusNameBTN", "ProdLST", "ConsLST" }) {
                Component c = child(frame.monitor, name);
                // The bounds are converted into frame coordinates so that nested parts compare
                // with the frame's size. A clipped part fails contains.
                Rectangle r = SwingUtilities.convertRectangle(frame.monitor, c.getBounds(), frame);
                assertTrue(new Rectangle(frame.getSize()).contains(r), name);
            }
        } finally {
            Gui.close(frame);
        }
    }
}
