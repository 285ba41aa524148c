/*
 * Drives the group options dialog through the real event queue. Each test opens the dialog modally
 * as the studio does, may tick one checkbox, then presses a tool button chosen by its ID and reads
 * back the action and the modal result. The owner frame belongs to the test instance, so the
 * dialogs of one test share it, and it is closed after each test.
 */
package jive.studio2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.UI.Gui;
import jive.UI.JvAbstractDialog;
import jive.UI.JvCheckbox;
import jive.UI.JvToolButton;

class JvGroupOptionsDialogTest {
    Frame owner = new Frame();

    @AfterEach
    void close() throws Exception {
        Gui.close(owner);
    }

    /**
     * Walks the tree depth first and collects each component of the type in component order; the
     * checkbox index passed to choose relies on that order.
     */
    static <T> List<T> find(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) find((Container) child, type, found);
        }
        return found;
    }

    // Shows the dialog modally on the event thread as doGroup does, then clicks the given box (if any) and the button.
    JvGroupOptionsDialog choose(int box, int buttonId) throws Exception {
        JvGroupOptionsDialog dlg = new JvGroupOptionsDialog(owner, "Group options");
        CountDownLatch closed = new CountDownLatch(1);
        // show() blocks until the dialog closes, so it runs on the event thread and the latch
        // counts down only once the dialog is gone.
        EventQueue.invokeLater(() -> { dlg.show(); closed.countDown(); });
        while (!dlg.isShowing()) Thread.sleep(20);
        Gui.idle();
        if (box >= 0) {
            JvCheckbox check = find(dlg, JvCheckbox.class, new ArrayList<>()).get(box);
            // The click lands half the box height in from the left and top, inside a square at the
            // checkbox's left end.
            Gui.click(check, check.getHeight() / 2, check.getHeight() / 2);
        }
        for (JvToolButton b : find(dlg, JvToolButton.class, new ArrayList<>()))
            if (b.getID() == buttonId) Gui.click(b, 5, 5);
        // If the dialog is not closed within five seconds, the button did not end the modal loop.
        assertTrue(closed.await(5, TimeUnit.SECONDS));
        return dlg;
    }

    @Test
    void okReturnsTheCheckedAction() throws Exception {
        // With no box ticked, OK gives GROUP. Ticking the second checkbox (index 1) gives
        // AGGREGATE.
        assertEquals(JvGroupOptionsDialog.GROUP, choose(-1, JvAbstractDialog.IDOK).getAction());
        JvGroupOptionsDialog dlg = choose(1, JvAbstractDialog.IDOK);
        assertEquals(JvGroupOptionsDialog.AGGREGATE, dlg.getAction());
        assertEquals(JvAbstractDialog.IDOK, dlg.getModalResult());
    }

    @Test
    void cancelAborts() throws Exception {
        // Cancel gives ABORT even though a box was ticked.
        assertEquals(JvGroupOptionsDialog.ABORT, choose(1, JvAbstractDialog.IDCANCEL).getAction());
    }
}
