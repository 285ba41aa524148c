/*
 * Checks the palette of the studio window. Hovering over a Widgets entry puts its display name in
 * the creator's hint, and clicking the entry marks it. A click on the map then inserts one widget
 * of that class, after which the palette paints as before. Selection is detected by painting the
 * page offscreen and comparing its pixels.
 */
package jive.infobus.beans.awt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.awt2D.iJvContainer2D;
import jive.studio2D.JvCreator2D;
import jive.studio2D.JvMapEditor2D;
import jive.studio2D.StudioWindow;
import jive.widgets.JvMemoWidget;

class JvTabBeansBundleTest {
    StudioWindow studio;

    @AfterEach
    void close() throws Exception {
        studio.close();
    }

    /**
     * Paints the page on the event thread into an image of the page's size and returns the pixels
     * row by row.
     */
    int[] pixels(JvBeansBundle page) throws Exception {
        BufferedImage img = new BufferedImage(page.getWidth(), page.getHeight(), BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> page.paint(img.getGraphics()));
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    @Test
    void paletteClickInsertsTheClassInTheMapWhichThenClearsThePalette() throws Exception {
        studio = new StudioWindow();
        JvCreator2D creator = studio.find(JvCreator2D.class, c -> true);
        JvMapEditor2D map = studio.find(JvMapEditor2D.class, m -> true);
        JvTabBeansBundle palette = studio.find(JvTabBeansBundle.class, b -> true);
        JvBeansBundle page = (JvBeansBundle) palette.pages.get("Widgets");
        // Entries are 36 pixels high and y aims at the middle of the memo's entry; for example,
        // index 2 gives 90, and y / 36 recovers the index.
        int y = page.beanNames.indexOf("jive.widgets.JvMemoWidget") * 36 + 18;
        int[] unselected = pixels(page);

        // The entry's display name reaches the status bar through the master.
        studio.mouse(page, 18, y, MouseEvent.MOUSE_MOVED);
        assertEquals(page.beanLabels.elementAt(y / 36), creator.getHint());

        studio.click(page, 18, y);
        assertFalse(Arrays.equals(unselected, pixels(page)));

        // The active layer is read before the map click that inserts the widget.
        iJvContainer2D layer = (iJvContainer2D) map.getContent().getActiveLayer();
        studio.click(map, 100, 100);
        StudioWindow.waitFor(() -> layer.getWidgetCount() > 0);
        assertEquals(1, layer.getWidgetCount());
        assertInstanceOf(JvMemoWidget.class, layer.getWidget(0));
        StudioWindow.waitFor(() -> { try { return Arrays.equals(unselected, pixels(page)); } catch (Exception e) { return false; } });
        assertArrayEquals(unselected, pixels(page));
    }
}
