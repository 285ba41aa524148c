package jive.infobus.beans.awt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.awt.JvLabel;
import jive.awt2D.JvRectangle2D;
import jive.studio2D.JvMapEditor2D;
import jive.studio2D.StudioWindow;
import jive.widgets.JvRectangleWidget;

class JvBeanInspectorTest {
    StudioWindow studio;

    @AfterEach
    void close() throws Exception {
        studio.close();
    }

    // The view in the row whose label reads name, or null.
    static Component view(JvBeanInspector inspector, String name) {
        Component[] row = inspector.getComponents();
        for (int i = 0; i + 1 < row.length; i++)
            if (row[i] instanceof JvLabel && ((JvLabel) row[i]).getText().equals(name)) return row[i + 1];
        return null;
    }

    // Types the text into the row's field and presses Enter.
    static void enter(Component field, String text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            ((PropertyText) field).setText(text);
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
    }

    @Test
    void selectedWidgetShowsItsPropertiesAndEditsReachItsSetters() throws Exception {
        studio = new StudioWindow();
        JvMapEditor2D map = studio.find(JvMapEditor2D.class, m -> true);
        JvBeanInspector inspector = studio.find(JvBeanInspector.class, i -> true);
        JvRectangleWidget widget = new JvRectangleWidget();
        EventQueue.invokeAndWait(() -> {
            map.getContent().addWidget(widget, new JvRectangle2D(1, 1, 2, 2));
            map.selectBean(widget);
        });
        StudioWindow.waitFor(() -> view(inspector, "name") != null);

        assertInstanceOf(PropertyCanvas.class, view(inspector, "Color"));
        assertInstanceOf(PropertySelector.class, view(inspector, "rounded"));
        enter(view(inspector, "name"), "Box");
        assertEquals("Box", widget.getName());

        // The widget refuses a negative width; the inspector reads it back into the field.
        Component width = view(inspector, "width");
        enter(width, "-5");
        assertEquals(2.0, widget.getWidth());
        assertEquals("2.0", ((PropertyText) width).getText());
    }
}
