/*
 * Exercises the 2D map editor inside a full studio window, driven by synthetic mouse and key
 * events. The tests cover inserting each palette kind; selecting by click, ctrl-click and band;
 * moving and resizing; editing anchors and text in place; copy and paste; zoom; and arrange.
 * Positions are given in map pixels and turned into content units with at and px, so the expected
 * bounds follow whatever zoom and origin the map has. Helpers that click tool bar or palette
 * entries retry until the map reports the requested state.
 */
package jive.studio2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jive.UI.JvTabPanel;
import jive.UI.infobus.JvImageButtonIB;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvContainer2D;
import jive.awt2D.iJvImage2D;
import jive.awt2D.iJvWidget2D;
import jive.infobus.beans.awt.JvTabBeansBundle;
import jive.widgets.JvLineWidget;
import jive.widgets.JvMemoWidget;
import jive.widgets.JvRectangleWidget;
import jive.widgets.JvSplineWidget;
import jive.widgets.JvTextWidget;
import jive.widgets.editors.JvTextEditor;
import jive.widgets.lite.JvLiteTextWidget;

/** Map editing in the studio window: insert, select, edit in place, copy, zoom and arrange. */
class JvMapEditor2DTest {
    /**
     * A fresh studio is opened before each test and closed after it, so no widgets or selection
     * carry over between tests.
     */
    StudioWindow studio;
    JvMapEditor2D map;

    @BeforeEach
    void open() throws Exception {
        studio = new StudioWindow();
        map = studio.map();
    }

    @AfterEach
    void close() throws Exception {
        studio.close();
    }

    /**
     * New widgets go into this layer. The cast assumes the active layer is a container.
     */
    iJvContainer2D layer() {
        return (iJvContainer2D) map.getContent().getActiveLayer();
    }

    // The content point under the map's pixel (x, y), and a pixel length in content units.
    JvPoint2D at(int x, int y) {
        // A mouse event at (x, y) is fed to the map's own conversion, so the result follows the
        // map's current zoom and scroll.
        return map.get2DXY(new MouseEvent(map, 0, 0, 0, x, y, 1, false));
    }

    double px(int n) {
        // Subtracting two points cancels the origin and leaves only the scale. Vertical lengths
        // use this horizontal scale too, so equal scales on both axes are assumed.
        return at(n, 0).x - at(0, 0).x;
    }

    // A rectangle widget covering the map's pixels x..x+w, y-h..y.
    JvRectangleWidget rect(int x, int y, int w, int h) throws Exception {
        JvRectangleWidget r = new JvRectangleWidget();
        // The map's content is changed on the event thread. The rectangle's corner is taken from
        // pixel (x, y), and the selection tests below treat pixel y as the rectangle's bottom.
        EventQueue.invokeAndWait(() -> map.getContent().addWidget(r, new JvRectangle2D(at(x, y).x, at(x, y).y, px(w), px(h))));
        return r;
    }

    List<iJvWidget2D> selection() {
        // Copies the selector's widgets into an immutable list so that whole selections, order
        // included, compare with List.of.
        iJvWidget2D[] s = new iJvWidget2D[map.selector.getWidgetCount()];
        for (int i = 0; i < s.length; i++) s[i] = map.selector.getWidget(i);
        return List.of(s);
    }

    List<iJvWidget2D> widgets() {
        // Layer order is the order the arrange test checks.
        iJvWidget2D[] s = new iJvWidget2D[layer().getWidgetCount()];
        for (int i = 0; i < s.length; i++) s[i] = layer().getWidget(i);
        return List.of(s);
    }

    // Clicks a tool bar button until the map has done what it asks (the map's adapter may not
    // have met the button's item yet).
    void press(String hint, java.util.function.BooleanSupplier done) throws Exception {
        JvImageButtonIB button = studio.find(JvImageButtonIB.class, b -> hint.equals(b.getHint()));
        // Makes at most 20 clicks, each followed by up to five seconds of waiting. If done already
        // holds, no click is sent.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            studio.click(button, 5, 5);
            StudioWindow.waitFor(done, 5);
        }
    }

    // Clicks entry i of a palette page until the map is ready to insert it.
    void pick(String page, int i) throws Exception {
        // The palette is the tab panel whose parent is the beans bundle. The page label must
        // exist, because the search has no end check.
        JvTabPanel tabs = studio.find(JvTabPanel.class, t -> t.getParent() instanceof JvTabBeansBundle);
        int tab = 0;
        while (!tabs.getLabel(tab).equals(page)) tab++;
        // Copies the tab index into an effectively final local for the lambda.
        int shown = tab;
        EventQueue.invokeAndWait(() -> tabs.showTabPanel(shown));
        Component entries = tabs.getTabPanel(shown);
        for (int k = 0; k < 20 && !map.isAdding; k++) {
            // Entries are taken as 36-pixel rows and clicked at their centre, so entry i is at y =
            // 36i + 18; for example, entry 2 is at y = 90.
            studio.click(entries, 18, i * 36 + 18);
            StudioWindow.waitFor(() -> map.isAdding, 5);
        }
        assertTrue(map.isAdding);
    }

    static void type(Component c, String text) throws Exception {
        // Each character is sent with its extended key code and its char.
        for (char ch : text.toCharArray()) StudioWindow.key(c, KeyEvent.getExtendedKeyCodeForChar(ch), ch);
    }

    @Test
    void eachPaletteKindIsInsertedWithItsCreator() throws Exception {
        // In each row the first cell is the page label and the rest are class names under
        // jive.widgets, in palette order.
        String[][] palette = {
            {"Lite", "lite.JvLiteRectangleWidget", "lite.JvLiteArcWidget", "lite.JvLiteImageWidget", "lite.JvLiteLineWidget",
                "lite.JvLiteTextWidget", "lite.JvLitePolygonWidget", "lite.JvLiteOvalWidget", "lite.JvLiteSplineWidget",
                "lite.JvLiteSplinePolygonWidget"},
            {"Widgets", "JvRectangleWidget", "JvLineWidget", "JvPolygonWidget", "JvOvalWidget", "JvArcWidget", "JvTextWidget",
                "JvSplineWidget", "JvSplinePolygonWidget", "JvImageWidget", "JvMemoWidget"},
            {"Button", "button.JvButtonWidget"}, {"Gauges", "gauge.JvGaugeWidget", "led.JvLedWidget"},
            {"Added", "clock.JvClockWidget"}};
        // k counts the widgets inserted across all pages. It is both the newest widget's layer
        // index and its grid slot.
        int k = 0;
        for (String[] page : palette)
            for (int i = 1; i < page.length; i++, k++) {
                // The grid has four per row, 120 pixels apart, in rows 70 pixels apart; for
                // example, k = 5 gives x = 140, y = 130.
                int x = 20 + (k % 4) * 120, y = 60 + (k / 4) * 70;
                // Column 0 holds the page label, so the class in page[i] is palette entry i - 1.
                pick(page[0], i - 1);
                studio.click(map, x, y);
                // Texts are typed and ended by Escape; bounds, anchors and splines follow clicks and
                // end with a double click; the others take a default size at once.
                if (map.creator instanceof JvTextEditor) {
                    type(map, "Hi");
                    StudioWindow.key(map, KeyEvent.VK_ESCAPE, (char) 27);
                } else if (map.creator != null) {
                    studio.mouse(map, x + 50, y - 50, MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_PRESSED,
                        MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED);
                    studio.mouse(map, x + 100, y - 20, MouseEvent.MOUSE_MOVED);
                    studio.doubleClick(map, x + 100, y - 20);
                }
                // A null creator means the insertion has finished.
                assertNull(map.creator);
                assertEquals(k + 1, layer().getWidgetCount());
                iJvWidget2D w = layer().getWidget(k);
                assertEquals("jive.widgets." + page[i], w.getClass().getName());
                // The widget's left edge is where the first click landed.
                assertEquals(at(x, y).x, w.getBounds().x, 1e-9);
                // A memo measures its text, an image its picture (none here) when drawn.
                if (!(w instanceof JvMemoWidget || w instanceof iJvImage2D)) assertTrue(w.getBounds().width > 0, page[i]);
                if (w instanceof JvTextWidget) assertEquals("Hi", ((JvTextWidget) w).getText());
                if (w instanceof JvLiteTextWidget) assertEquals("Hi", ((JvLiteTextWidget) w).getText());
            }
        // A polyline gets a point per click: the press, the click and the double click's end.
        JvLineWidget line = (JvLineWidget) layer().getWidget(10);
        // The points at x, x + 50 and x + 100 and at y, y - 50 and y - 20 span 100 pixels across
        // and 50 pixels up.
        assertEquals(px(100), line.getBounds().width, 1e-9);
        assertEquals(px(50), line.getBounds().height, 1e-9);
    }

    @Test
    void clickCtrlClickAndBandSelectDragMovesCornerResizesAndDeleteRemoves() throws Exception {
        // Three 60 by 50 pixel rectangles with bottoms at pixel 150 and left edges at 50, 200 and
        // 300.
        JvRectangleWidget a = rect(50, 150, 60, 50), b = rect(200, 150, 60, 50), c = rect(300, 150, 60, 50);
        // Pixel (80, 125) lies inside a only.
        studio.click(map, 80, 125);
        assertEquals(List.of(a), selection());
        studio.events(map, 230, 125, InputEvent.CTRL_DOWN_MASK, 1, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED);
        assertEquals(List.of(a, b), selection());
        // The band takes the widgets wholly inside it.
        studio.click(map, 180, 300);
        studio.drag(map, 180, 300, 400, 80);
        assertEquals(List.of(b, c), selection());

        // Dragging inside the selection moves all of it.
        double bx = b.getBounds().x, cy = c.getBounds().y;
        // The drag grabs b and moves 30 pixels right and 20 up. Content y grows upward, so c's y
        // rises by px(20).
        studio.drag(map, 230, 125, 260, 105);
        assertEquals(bx + px(30), b.getBounds().x, 1e-9);
        assertEquals(cy + px(20), c.getBounds().y, 1e-9);

        // The top-right anchor, 8 pixels beyond the corner, takes the corner to the pointer.
        studio.click(map, 80, 125);
        // a spans x 50..110 and y 100..150, so its top-right anchor sits at (118, 92). A (+30,
        // -30) drag puts the corner at (148, 62): width 148 - 50 = 98 and height 150 - 62 = 88.
        studio.drag(map, 118, 92, 148, 62);
        assertEquals(px(98), a.getBounds().width, 1e-9);
        assertEquals(px(88), a.getBounds().height, 1e-9);

        // Delete removes the selected a.
        StudioWindow.key(map, KeyEvent.VK_DELETE, (char) 127);
        assertEquals(List.of(b, c), widgets());
        // b and c moved 30 right and 20 up, so (280, 100) now hits b and (360, 100) hits c.
        studio.click(map, 280, 100);
        press("Delete selection", () -> widgets().size() == 1);
        assertEquals(List.of(c), widgets());
        studio.click(map, 360, 100);
        // The third popup item is checked by its label and dispatched as a menu action on the
        // event thread.
        MenuItem delete = map.pop.getItem(2);
        assertEquals("Delete", delete.getLabel());
        EventQueue.invokeAndWait(() -> delete.dispatchEvent(new ActionEvent(delete, ActionEvent.ACTION_PERFORMED, delete.getActionCommand())));
        assertEquals(List.of(), widgets());
    }

    @Test
    void doubleClickEditsALineAndASplineByTheirAnchorsAndATextByTyping() throws Exception {
        JvLineWidget line = new JvLineWidget();
        // The three points form a peak at pixel (100, 150) with both ends at y 200.
        for (int[] p : new int[][] {{50, 200}, {100, 150}, {150, 200}}) line.addPoint(at(p[0], p[1]));
        EventQueue.invokeAndWait(() -> map.getContent().addWidget(line, null));
        // A click selects the line and a double click opens its anchor editing.
        studio.click(map, 100, 180);
        studio.doubleClick(map, 100, 180);
        assertTrue(map.selector.isEditing());
        // The middle anchor is dragged up 30 pixels, then taken out with Delete.
        studio.drag(map, 100, 150, 100, 120);
        assertEquals(px(80), line.getBounds().height, 1e-9);
        // Delete takes out the dragged middle point. The two ends are level, so the height becomes
        // zero.
        StudioWindow.key(map, KeyEvent.VK_DELETE, (char) 127);
        assertEquals(2, line.getPointCount());
        assertEquals(0, line.getBounds().height, 1e-9);
        StudioWindow.key(map, KeyEvent.VK_ESCAPE, (char) 27);
        assertFalse(map.selector.isEditing());
        assertEquals(List.of(line), widgets());

        // A spline's control point is dragged the same way in its own editor.
        JvSplineWidget spline = new JvSplineWidget();
        for (int[] p : new int[][] {{250, 200}, {300, 150}, {350, 200}}) spline.addPoint(at(p[0], p[1]));
        EventQueue.invokeAndWait(() -> map.getContent().addWidget(spline, null));
        studio.click(map, 300, 180);
        studio.doubleClick(map, 300, 180);
        studio.drag(map, 300, 150, 300, 120);
        // The bounds reach the moved control point, again 80 pixels tall.
        assertEquals(px(80), spline.getBounds().height, 1e-9);
        StudioWindow.key(map, KeyEvent.VK_ESCAPE, (char) 27);

        JvTextWidget text = new JvTextWidget();
        text.setText("Hello");
        // The text widget covers pixels x 50..150 and y 300..350, so (80, 330) is inside it.
        EventQueue.invokeAndWait(() -> map.getContent().addWidget(text, new JvRectangle2D(at(50, 350).x, at(50, 350).y, px(100), px(50))));
        studio.click(map, 80, 330);
        studio.doubleClick(map, 80, 330);
        type(map, " you");
        // Backspace removes the typed "u", which leaves "Hello yo".
        StudioWindow.key(map, KeyEvent.VK_BACK_SPACE, '\b');
        StudioWindow.key(map, KeyEvent.VK_ESCAPE, (char) 27);
        assertEquals("Hello yo", text.getText());
        assertFalse(map.selector.isEditing());
    }

    @Test
    void copyThenClickPastesACopyAndTheOriginalStaysItsOwn() throws Exception {
        JvRectangleWidget original = rect(50, 150, 60, 50);
        // The bounds are kept from before the paste to check that the copy has the same size.
        JvRectangle2D before = original.getBounds();
        studio.click(map, 80, 125);
        studio.choose("Edit", "Copy");
        // After Copy, the next click pastes at the pointer instead of selecting.
        studio.click(map, 300, 300);
        assertEquals(2, widgets().size());
        JvRectangleWidget copy = (JvRectangleWidget) widgets().get(1);
        assertNotSame(original, copy);
        assertEquals(List.of(copy), selection());
        assertEquals(at(300, 300).x, copy.getBounds().x, 1e-9);
        assertEquals(before.width, copy.getBounds().width, 1e-9);

        // The next click selects again instead of pasting; moving the original leaves the copy.
        studio.click(map, 80, 125);
        assertEquals(List.of(original), selection());
        // Moving the original 20 pixels right leaves the copy where it was, so the paste made a
        // separate widget.
        studio.drag(map, 80, 125, 100, 125);
        assertEquals(before.x + px(20), original.getBounds().x, 1e-9);
        assertEquals(at(300, 300).x, copy.getBounds().x, 1e-9);
        assertEquals(2, widgets().size());
    }

    @Test
    void zoomMenuSetsThePercentAndTheToolBarStepsStopAtTheLimits() throws Exception {
        studio.choose("Zoom", "50%");
        assertEquals(50, map.getZoomPercent(), 1e-9);
        studio.choose("Zoom", "175%");
        assertEquals(175, map.getZoomPercent(), 1e-9);
        // One Zoom In step from 175 gives 185.
        press("Zoom In", () -> map.getZoomPercent() > 176);
        assertEquals(185, map.getZoomPercent(), 1e-9);
        JvImageButtonIB in = studio.find(JvImageButtonIB.class, b -> "Zoom In".equals(b.getHint()));
        for (int i = 0; i < 3; i++) studio.click(in, 5, 5);
        // A condition that never holds is used here as a pause, giving the queued clicks time to
        // be handled.
        StudioWindow.waitFor(() -> false, 5);
        // Three steps from 185 stop at 205, which the test takes as the upper limit.
        assertEquals(205, map.getZoomPercent(), 1e-6);

        studio.choose("Zoom", "25%");
        JvImageButtonIB out = studio.find(JvImageButtonIB.class, b -> "Zoom Out".equals(b.getHint()));
        studio.click(out, 5, 5);
        StudioWindow.waitFor(() -> false, 5);
        // At 25 percent, Zoom Out leaves the zoom unchanged.
        assertEquals(25, map.getZoomPercent(), 1e-9);

        // The axis button toggles, so press repeats until the flag has flipped each way.
        press("Show/hide axis", map.home::getShowAxis);
        assertTrue(map.home.getShowAxis());
        press("Show/hide axis", () -> !map.home.getShowAxis());
        assertFalse(map.home.getShowAxis());
    }

    @Test
    void arrangeMovesTheSelectedWidgetWithinItsLayer() throws Exception {
        JvRectangleWidget a = rect(50, 150, 60, 50), b = rect(150, 150, 60, 50), c = rect(250, 150, 60, 50);
        // Pixel (180, 125) hits b, the middle rectangle.
        studio.click(map, 180, 125);
        studio.choose("Arrange", "Bring To Front");
        // Layer order runs back to front: Bring To Front puts b last and Put To Back puts it
        // first, while Move Forwards and Move Backwards move it one place.
        assertEquals(List.of(a, c, b), widgets());
        studio.choose("Arrange", "Put To Back");
        assertEquals(List.of(b, a, c), widgets());
        studio.choose("Arrange", "Move Forwards");
        assertEquals(List.of(a, b, c), widgets());
        studio.choose("Arrange", "Move Backwards");
        assertEquals(List.of(b, a, c), widgets());
    }
}
