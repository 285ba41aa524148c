/*
 * Drives the bean inspector of a real studio window. A widget is placed on the map and selected;
 * its property rows are then found by their label and edited as a user would, and the widget's
 * getters are checked. Text rows commit on Enter, choice rows on an item event, and painted rows
 * open a property editor dialog that Done closes. The tests cover a refused value being read back,
 * expert rows appearing, a change of selection rebuilding the rows, and a focus loss arriving
 * after the selection has gone.
 */
package jive.infobus.beans.awt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.UI.Gui;
import jive.UI.infobus.JvCheckboxIB;
import jive.awt.JvButton;
import jive.awt.JvLabel;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvWidget2D;
import jive.studio2D.JvMapEditor2D;
import jive.studio2D.StudioWindow;
import jive.widgets.JvImageWidget;
import jive.widgets.JvMemoWidget;
import jive.widgets.JvRectangleWidget;

class JvBeanInspectorTest {
    /**
     * Both fields are set by inspect, and the studio is closed after each test.
     */
    StudioWindow studio;
    JvMapEditor2D map;

    @AfterEach
    void close() throws Exception {
        studio.close();
    }

    // The view in the row whose label reads name, or null.
    static Component view(JvBeanInspector inspector, String name) {
        Component[] row = inspector.getComponents();
        // Rows are label and view pairs in component order, so the view is the component right
        // after the matching label.
        for (int i = 0; i + 1 < row.length; i++)
            if (row[i] instanceof JvLabel && ((JvLabel) row[i]).getText().equals(name)) return row[i + 1];
        return null;
    }

    // Opens the studio, puts the widget on its map, selects it and waits for the inspector's row.
    JvBeanInspector inspect(iJvWidget2D widget, String row) throws Exception {
        studio = new StudioWindow();
        map = studio.map();
        JvBeanInspector inspector = studio.find(JvBeanInspector.class, i -> true);
        // The widget is added and selected on the event thread, and the inspector then builds its
        // rows, which is why inspect waits for the named row.
        EventQueue.invokeAndWait(() -> {
            map.getContent().addWidget(widget, new JvRectangle2D(1, 1, 2, 2));
            map.selectBean(widget);
        });
        StudioWindow.waitFor(() -> view(inspector, row) != null);
        return inspector;
    }

    // Types the text into the row's field and presses Enter.
    static void enter(Component field, String text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            ((PropertyText) field).setText(text);
            // The text is set directly, and an Enter key release is dispatched in the same
            // event-thread task, as typing would end.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
    }

    @Test
    void selectedWidgetShowsItsPropertiesAndEditsReachItsSetters() throws Exception {
        JvRectangleWidget widget = new JvRectangleWidget();
        JvBeanInspector inspector = inspect(widget, "name");

        assertInstanceOf(PropertyCanvas.class, view(inspector, "Color"));
        assertInstanceOf(PropertySelector.class, view(inspector, "rounded"));
        enter(view(inspector, "name"), "Box");
        assertEquals("Box", widget.getName());

        // The widget refuses a negative width; the inspector reads it back into the field.
        Component width = view(inspector, "width");
        enter(width, "-5");
        // inspect placed the rectangle 2 wide, so 2.0 must survive the rejected -5.
        assertEquals(2.0, widget.getWidth());
        assertEquals("2.0", ((PropertyText) width).getText());
    }

    // Chooses a tag in the row's choice, as a user's pick reports it.
    static void pick(Component choice, String tag) throws Exception {
        Choice c = (Choice) choice;
        EventQueue.invokeAndWait(() -> {
            // Choice.select fires no item event, so one is dispatched to reach the inspector's
            // listener.
            c.select(tag);
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, tag, ItemEvent.SELECTED));
        });
    }

    // Clicks the row's painted value and returns the editor dialog it opens.
    static Dialog page(Component canvas) throws Exception {
        Gui.click(canvas, 5, 5);
        for (Window w : Window.getWindows())
            if (w instanceof Dialog && w.isShowing() && "Property editor".equals(((Dialog) w).getTitle())) return (Dialog) w;
        // Returns null when no dialog titled Property editor is showing after the click.
        return null;
    }

    static <T> T part(Container c, Class<T> type) {
        return StudioWindow.find(c, type, x -> true);
    }

    static void done(Dialog page) throws Exception {
        Button done = StudioWindow.find(page, Button.class, b -> b.getLabel().equals("Done"));
        // The Done press is sent as an action event on the event thread.
        EventQueue.invokeAndWait(() -> done.dispatchEvent(new ActionEvent(done, ActionEvent.ACTION_PERFORMED, "Done")));
    }

    @Test
    void choicesTypedFontAndEditorPagesReachTheWidgetAndShowExpertAddsRows() throws Exception {
        JvMemoWidget memo = new JvMemoWidget();
        JvBeanInspector inspector = inspect(memo, "font");

        pick(view(inspector, "border"), "True");
        assertTrue(memo.getBorder());
        pick(view(inspector, "alignment"), "RIGHT");
        // RIGHT reads back as alignment value 4.
        assertEquals(4, memo.getAlignment().getValue());
        // The memo keeps its own (scale-derived) font size.
        enter(view(inspector, "font"), "Dialog,BOLD,1.0");
        assertEquals("Dialog", memo.getFont().getName());
        assertEquals(java.awt.Font.BOLD, memo.getFont().getStyle());

        Dialog colour = page(view(inspector, "Color"));
        pick(part(colour, Choice.class), "blue");
        done(colour);
        assertEquals(Color.blue, memo.getColor());

        Dialog text = page(view(inspector, "text"));
        EventQueue.invokeAndWait(() -> part(text, TextArea.class).setText("one\ntwo"));
        // The text is applied with the APPLY button, and the page is then closed with Done.
        Gui.click(StudioWindow.find(text, JvButton.class, b -> b.getActionCommand().equals("APPLY")), 5, 5);
        done(text);
        assertEquals("one\ntwo", memo.getText());

        // infoBusName is absent until the expert checkbox is clicked.
        assertNull(view(inspector, "infoBusName"));
        JvCheckboxIB expert = studio.find(JvCheckboxIB.class, c -> true);
        // The click lands near the checkbox's left edge, halfway down.
        Gui.click(expert, 5, expert.getHeight() / 2);
        StudioWindow.waitFor(() -> view(inspector, "infoBusName") != null);
        assertNotNull(view(inspector, "infoBusName"));

        JvImageWidget image = new JvImageWidget();
        EventQueue.invokeAndWait(() -> {
            map.getContent().addWidget(image, new JvRectangle2D(4, 1, 2, 2));
            map.selectBean(image);
        });
        // Selecting the image widget replaces the rows, so the test waits for its imagePath row.
        StudioWindow.waitFor(() -> view(inspector, "imagePath") != null);
        Dialog path = page(view(inspector, "imagePath"));
        EventQueue.invokeAndWait(() -> part(path, TextField.class).setText("harbour.gif"));
        Gui.click(StudioWindow.find(path, JvButton.class, b -> b.getActionCommand().equals("Set URL")), 5, 5);
        done(path);
        assertEquals("harbour.gif", image.getImagePath());
    }

    @Test
    void aFieldLeftAfterTheSelectionWentHandsNothingOver() throws Exception {
        JvRectangleWidget widget = new JvRectangleWidget();
        JvBeanInspector inspector = inspect(widget, "name");
        PropertyText name = (PropertyText) view(inspector, "name");
        enter(name, "Box");

        // A click on the empty map takes the selection, then the field loses the focus.
        EventQueue.invokeAndWait(() -> map.selectBean(null));
        StudioWindow.waitFor(() -> !name.isShowing());
        // The focus loss is queued after the selection change, and Gui.idle lets it run before the
        // checks.
        EventQueue.invokeLater(() -> name.focusLost(new FocusEvent(name, FocusEvent.FOCUS_LOST)));
        Gui.idle();
        for (Window w : Window.getWindows())
            assertFalse(w instanceof Dialog && w.isShowing(), "error dialog");
        // The name entered before the selection moved still stands.
        assertEquals("Box", widget.getName());
    }
}
