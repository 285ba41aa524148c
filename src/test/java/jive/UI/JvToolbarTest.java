/*
 * Checks that a tool button still gets exactly one setHint call per mouse entry after the
 * toolbar's alignment is switched to vertical. The listener records each callback it gets in
 * calls.
 */
package jive.UI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jive.awt.JvButton;

class JvToolbarTest {
    List<String> calls = new ArrayList<>();

    iJvToolbarListener owner = new iJvToolbarListener() {
        public void buttonPressed(JvButton b, int x, int y) { calls.add("press"); }
        public void setHint(JvButton b, int x, int y, boolean entering) { calls.add("hint " + entering); }
    };

    @Test
    void aRealignedButtonGivesOneHintPerEntry() {
        JvToolbar toolbar = new JvToolbar(owner);
        JvToolButton button = new JvToolButton(1, "Open", 50, 20);
        toolbar.addButton(button);
        toolbar.setButtonAlignment(JvToolbar.VERTICAL);

        // The entry event is dispatched straight to the button, so no frame or screen is needed,
        // and exactly one "hint true" entry must result.
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
        assertEquals(List.of("hint true"), calls);
    }
}
