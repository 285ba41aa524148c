/*
 * Starts a text widget through its creator as the map editor does, then feeds key presses and
 * checks the resulting text.
 */
package jive.widgets.editors;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import jive.awt2D.JvPoint2D;
import jive.awt2D.event.JvKeyEvent2D;
import jive.awt2D.UI.JvMapView2D;
import jive.widgets.JvTextWidget;

class JvTextEditorTest {

    @Test
    void typedCharactersMakeTheTextAndModifierKeysAddNothing() {
        JvMapView2D view = new JvMapView2D();
        view.setSize(400, 300);
        JvTextWidget text = new JvTextWidget();
        text.setOwner(view);
        // As the map editor starts a creatable widget at a mouse press.
        JvTextEditor creator = (JvTextEditor) text.getCreator();
        creator.setWidget(text);
        creator.create(new JvPoint2D(1, 1));

        // The arrays pair code and char by index: Shift and Control carry CHAR_UNDEFINED and add
        // nothing, H and i give Hi, x makes Hix, and backspace removes the x, leaving Hi.
        int[] codes = {KeyEvent.VK_SHIFT, KeyEvent.VK_H, KeyEvent.VK_I, KeyEvent.VK_CONTROL, KeyEvent.VK_X, KeyEvent.VK_BACK_SPACE};
        char[] chars = {KeyEvent.CHAR_UNDEFINED, 'H', 'i', KeyEvent.CHAR_UNDEFINED, 'x', '\b'};
        for (int i = 0; i < codes.length; i++)
            creator.processKey(new JvKeyEvent2D(text, KeyEvent.KEY_PRESSED, 0, 0, codes[i], chars[i]));
        assertEquals("Hi", text.getText());
    }
}
