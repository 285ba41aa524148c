/*
 * Checks the 2D colour and font editors. The colour page is shown in a frame, clicked on its
 * picker and brightness line, then set through its standard-colour choice, and each new value must
 * also be the latest one fired to the listener. The font editor parses "name, style, size" text,
 * accepting spaces and a lower-case style, and rejects an unknown style or a missing field.
 */
package jive.beans2D.editors;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Choice;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.UI.Gui;
import jive.awt2D.JvFont2D;

class JvEditors2DTest {
    Frame frame;

    @AfterEach
    void close() throws Exception {
        Gui.close(frame);
    }

    @Test
    void colourPageGivesThePickedColourAndTheChosenStandardColour() throws Exception {
        JvColorEditor2D editor = new JvColorEditor2D();
        List<Object> colours = new ArrayList<>();
        editor.addPropertyChangeListener(e -> colours.add(e.getNewValue()));
        JvColorPropertyPage2D page = (JvColorPropertyPage2D) editor.getCustomEditor();
        frame = Gui.show(page, 260, 230);

        Gui.click(page.getComponent(0), 127, 0);   // picker: hue 0, full saturation
        Gui.click(page.getComponent(1), 8, 127);   // brightness line: brightest row
        Color picked = (Color) editor.getValue();
        // Hue 0 at full saturation and brightness is pure red, with a few units allowed either
        // way.
        assertTrue(picked.getRed() > 250 && picked.getGreen() < 10 && picked.getBlue() < 10, picked.toString());
        assertEquals(picked, colours.get(colours.size() - 1));

        Choice standard = (Choice) page.getComponent(3);
        // Selecting a Choice in code fires no item event, so one is dispatched by hand.
        EventQueue.invokeAndWait(() -> {
            standard.select("blue");
            standard.dispatchEvent(new ItemEvent(standard, ItemEvent.ITEM_STATE_CHANGED, "blue", ItemEvent.SELECTED));
        });
        assertEquals(Color.blue, editor.getValue());
        assertEquals(Color.blue, colours.get(colours.size() - 1));
    }

    @Test
    void fontEditorGivesTheFontTypedAsNameStyleSize() {
        JvFontEditor2D editor = new JvFontEditor2D();
        List<Object> changes = new ArrayList<>();
        editor.addPropertyChangeListener(changes::add);
        editor.setAsText("Dialog, bold , 0.5");

        JvFont2D font = (JvFont2D) editor.getValue();
        assertEquals("Dialog", font.getName());
        assertEquals(java.awt.Font.BOLD, font.getStyle());
        assertEquals(0.5, font.getSize());
        assertEquals(1, changes.size());
        // The text form is normalised: no spaces and the style in capitals.
        assertEquals("Dialog,BOLD,0.5", editor.getAsText());
        assertThrows(IllegalArgumentException.class, () -> editor.setAsText("Dialog,HEAVY,2"));
        assertThrows(IllegalArgumentException.class, () -> editor.setAsText("Dialog,2"));
    }
}
