/*
 * Drives the studio window end to end through synthetic AWT events. Each test opens a fresh
 * StudioWindow, takes the creator, its map editor and the map content, clicks tool bar buttons
 * looked up by hint, and presses content points converted to map pixels. It then waits for the
 * effect in the model. Commands that open a modal dialog (group options, file open) are clicked
 * from a second thread, so the test thread can poll for the shown dialog and operate it. close
 * clears connexion edit mode and closes the studio before the next test opens a new one.
 */
package jive.studio2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

import javax.infobus.ArrayAccess;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jive.UI.Gui;
import jive.UI.JvAbstractDialog;
import jive.UI.JvCheckbox;
import jive.UI.JvToolButton;
import jive.UI.infobus.JvImageButtonIB;
import jive.UI.infobus.JvListIB;
import jive.awt2D.JvAggregate2D;
import jive.awt2D.JvBeans2D;
import jive.awt2D.JvMapContent2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvConnector2D;
import jive.awt2D.iJvContainer2D;
import jive.awt2D.iJvLayer2D;
import jive.widgets.JvRectangleWidget;
import jive.widgets.lite.JvLiteLineWidget;
import jive.widgets.lite.JvLiteOvalWidget;

/** Group, layers, connexions and DXF import as the studio's tool bar, layer page and map join them. */
class StudioMapCommandsTest {
    /**
     * Set anew before each test by open: map is the editor the creator holds, and content is its
     * map content, cast so the tests can reach layers and connexions.
     */
    StudioWindow studio;
    JvCreator2D creator;
    JvMapEditor2D map;
    JvMapContent2D content;

    @BeforeEach
    void open() throws Exception {
        studio = new StudioWindow();
        // The predicate accepts any showing creator; find returns null when none shows, and the
        // next line would then throw.
        creator = studio.find(JvCreator2D.class, c -> true);
        map = creator.map;
        content = (JvMapContent2D) map.getContent();
    }

    @AfterEach
    void close() throws Exception {
        // Connexion edit mode is a static switch of JvBeans2D, so it is cleared here even when a
        // test fails between its two clicks on the mode button; left on, it would carry into the
        // next studio.
        JvBeans2D.setConnexionEditMode(false);
        studio.close();
    }

    JvImageButtonIB button(String hint) {
        // Matches the tool button by its hint text, which the tests use as the button's name; the
        // result is null if no showing button has that hint.
        return studio.find(JvImageButtonIB.class, b -> hint.equals(b.getHint()));
    }

    // Clicks through the button's own heavyweight holder, as the toolkit delivers them.
    static void click(JvImageButtonIB b) throws Exception {
        Gui.click(b, 5, 5);
    }

    // A button whose command opens a modal dialog: clicked from another thread, which waits with the dialog.
    void clickLater(JvImageButtonIB b) {
        // The thread is started and never joined, because click blocks until the modal dialog
        // closes; an exception there ends only that thread, so a failure shows as the awaited
        // effect never arriving.
        new Thread(() -> { try { click(b); } catch (Exception e) { throw new RuntimeException(e); } }).start();
    }

    <T extends Window> T showing(Class<T> type) throws Exception {
        // Polls up to 100 times with the sleep in the update clause, so the first scan runs at
        // once and the search gives up after about 5 seconds.
        for (int i = 0; i < 100; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) return type.cast(w);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    JvRectangleWidget rectangle(double x, double y) throws Exception {
        JvRectangleWidget w = new JvRectangleWidget();
        // Added on the event thread and waited for, so the widget is in the content before the
        // test presses on it; the bounds are 2 wide and 1 high, so rectangle(1, 1) covers x 1 to 3
        // and y 1 to 2.
        EventQueue.invokeAndWait(() -> content.addWidget(w, new JvRectangle2D(x, y, 2, 1)));
        return w;
    }

    // The map pixel of a point of the content.
    Point pixel(JvPoint2D p) {
        // The content's scale turns content units into map pixels; the import test uses the same
        // scale to turn a pixel back into content units.
        return content.getScale().translate(p);
    }

    void press(JvPoint2D p, int modifiers) throws Exception {
        Point px = pixel(p);
        // One press and release with click count 1 at that pixel; the modifiers carry Ctrl when a
        // press should add to the selection.
        Gui.click(map, px.x, px.y, modifiers, 1);
    }

    static void await(Supplier<Boolean> condition) throws Exception {
        // waitFor returns quietly when its time runs out, so the condition is checked once more to
        // fail the test here rather than at a later assertion.
        StudioWindow.waitFor(condition::get);
        assertTrue(condition.get());
    }

    @Test
    void twoSelectedWidgetsBecomeAnAggregateThroughTheOptionsDialogAndUngroupBack() throws Exception {
        JvRectangleWidget a = rectangle(1, 1), b = rectangle(4, 4);
        iJvContainer2D layer = (iJvContainer2D) content.getActiveLayer();
        // (2, 1.5) is the middle of a and (5, 4.5) the middle of b, so the plain press selects a
        // and the Ctrl press adds b.
        press(new JvPoint2D(2, 1.5), 0);
        press(new JvPoint2D(5, 4.5), InputEvent.CTRL_DOWN_MASK);

        // Group opens the options dialog modally, so the click runs on another thread while this
        // one finds the dialog.
        clickLater(button("Group"));
        JvGroupOptionsDialog dlg = showing(JvGroupOptionsDialog.class);
        // With no window manager, X may report the size of the dialog's first (empty) pack after the
        // second one; pack again so the parts have the size a user sees (JvGroupOptionsDialogTest).
        EventQueue.invokeAndWait(dlg::pack);
        Gui.idle();
        // The second checkbox found in the dialog is taken as the aggregate option; the click
        // lands at half its height in both coordinates, inside a square at its left edge.
        JvCheckbox aggregate = JvGroupOptionsDialogTest.find(dlg, JvCheckbox.class, new ArrayList<>()).get(1);
        Gui.click(aggregate, aggregate.getHeight() / 2, aggregate.getHeight() / 2);
        // Every tool button of the dialog is scanned and only the one with ID IDOK is clicked,
        // which closes the dialog and lets the clicking thread end.
        for (JvToolButton ok : JvGroupOptionsDialogTest.find(dlg, JvToolButton.class, new ArrayList<>()))
            if (ok.getID() == JvAbstractDialog.IDOK) Gui.click(ok, 5, 5);

        // The aggregate replaces both widgets in the layer and keeps them in the order they were
        // added, a then b.
        await(() -> layer.getWidgetCount() == 1 && layer.getWidget(0) instanceof JvAggregate2D);
        JvAggregate2D group = (JvAggregate2D) layer.getWidget(0);
        assertSame(a, group.getWidget(0));
        assertSame(b, group.getWidget(1));

        // Ungroup acts on the aggregate, still selected, and puts both widgets back in the layer
        // in the same order.
        click(button("Ungroup"));
        await(() -> layer.getWidgetCount() == 2);
        assertSame(a, layer.getWidget(0));
        assertSame(b, layer.getWidget(1));
    }

    // Picks a row of an AWT List or Choice as its peer does: select, then the item event.
    static void pick(Component c, int index) throws Exception {
        // Both steps run in one event-thread task, so listeners already see the new index when the
        // item event comes; select alone posts no item event.
        EventQueue.invokeAndWait(() -> {
            if (c instanceof java.awt.List) ((java.awt.List) c).select(index);
            else ((java.awt.Choice) c).select(index);
            c.dispatchEvent(new ItemEvent((java.awt.ItemSelectable) c, ItemEvent.ITEM_STATE_CHANGED, index, ItemEvent.SELECTED));
        });
    }

    @Test
    void layerPageAddsMovesAndDeletesLayersAndTheChoiceSelectsAWidgetOfTheActiveOne() throws Exception {
        // The content starts with one layer, and it is the active one.
        iJvLayer2D first = content.getActiveLayer();
        JvRectangleWidget a = rectangle(1, 1), b = rectangle(4, 4);
        // The new layer becomes layer 1 and the active one, which the asserts below check.
        click(button("Add layer"));
        await(() -> content.getLayerCount() == 2);
        iJvLayer2D second = content.getLayer(1);
        assertSame(second, content.getActiveLayer());

        // The list shows the top layer first; its second row is the first layer.
        java.awt.List rows = StudioWindow.find(creator.layerList, java.awt.List.class, l -> true);
        await(() -> rows.getItemCount() == 2);
        // Its output array is reloaded with it, so it holds the same two rows.
        java.lang.reflect.Field output = JvListIB.class.getDeclaredField("di_outputArray");
        output.setAccessible(true);
        assertEquals(2, ((ArrayAccess) output.get(creator.layerList)).getDimensions()[1]);
        // Row 1 of a list that shows the top layer first is the first layer, so picking it makes
        // that layer active again.
        pick(rows, 1);
        await(() -> content.getActiveLayer() == first);

        // Each command is checked by where the first layer ends up: forwards and to front put it
        // at index 1, backwards and to back put it at 0, so every step changes the order.
        click(button("Move layer forwards"));
        await(() -> content.getLayer(1) == first);
        click(button("Move layer backwards"));
        await(() -> content.getLayer(0) == first);
        click(button("Bring layer to front"));
        await(() -> content.getLayer(1) == first);
        click(button("Put layer to back"));
        await(() -> content.getLayer(0) == first);

        // The choice lists the active layer's widgets; picking one selects it in the map.
        java.awt.Choice widgets = StudioWindow.find(creator.widgetsList, java.awt.Choice.class, l -> true);
        // Both rectangles were added while first was the only layer, and first is active again, so
        // the choice lists exactly those two.
        await(() -> widgets.getItemCount() == 2);
        pick(widgets, 1);
        await(() -> map.selector.getWidgetCount() == 1 && map.selector.getWidget(0) == b);
        pick(widgets, 0);
        await(() -> map.selector.getWidget(0) == a);

        // Deleting the active first layer leaves second as the only layer, and it becomes active.
        click(button("Delete layer"));
        await(() -> content.getLayerCount() == 1);
        assertSame(second, content.getActiveLayer());
    }

    @Test
    void connexionModeJoinsTwoConnectorsAndDeleteRemovesTheSelectedConnexion() throws Exception {
        // a spans x 1 to 3 and b spans x 5 to 7, so the connexion crosses the gap between them.
        JvRectangleWidget a = rectangle(1, 1), b = rectangle(5, 4);
        JvImageButtonIB mode = button("On/off conexion edit mode");
        click(mode);
        await(JvBeans2D::isConnexionEditMode);

        iJvConnector2D right = a.getConnectors()[2], left = b.getConnectors()[0];
        // In connexion edit mode, a press on one connector and then on another joins them; the
        // join is counted in the content and on each connector.
        press(right.getCenter(), 0);
        press(left.getCenter(), 0);
        await(() -> content.getConnexionCount() == 1);
        assertEquals(1, right.getConnexionCount());
        assertEquals(1, left.getConnexionCount());

        // A press on the middle of the drawn connexion selects it; the Delete key removes it.
        Gui.idle();
        JvPoint2D from = right.getCenter(), to = left.getCenter();
        // The midpoint of the two connector centres lies on the straight connexion, so the press
        // there picks the connexion and not a widget.
        press(new JvPoint2D((from.x + to.x) / 2, (from.y + to.y) / 2), 0);
        assertSame(content.getConnexion(0), map.selectedConnexion);
        // The Delete key goes straight to the map, as its focus owner would get it; the removal
        // happens during dispatch, so the counts are checked without waiting.
        EventQueue.invokeAndWait(() -> map.dispatchEvent(
            new KeyEvent(map, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED)));
        assertEquals(0, content.getConnexionCount());
        assertEquals(0, right.getConnexionCount());

        // A second click on the same button turns the mode off.
        click(mode);
        await(() -> !JvBeans2D.isConnexionEditMode());
    }

    // Picks the file in the open dialog: typed into the selection field of the AWT-drawn dialog and
    // opened (sun.awt.disableGtkFileDialogs, as pom.xml sets), or set on GTK's, which then closes.
    static void choose(FileDialog chooser, File file) throws Exception {
        // No TextField among the dialog's children means the native dialog, whose controls are not
        // AWT components.
        TextField[] fields = Arrays.stream(chooser.getComponents()).filter(c -> c instanceof TextField).toArray(TextField[]::new);
        if (fields.length == 0) {
            EventQueue.invokeAndWait(() -> {
                // The directory gets a trailing separator so it joins the name into a full path;
                // hiding the dialog ends the blocking show on the clicking thread.
                chooser.setDirectory(file.getParent() + File.separator);
                chooser.setFile(file.getName());
                chooser.setVisible(false);
            });
            return;
        }
        Button open = StudioWindow.find(chooser, Button.class, b -> true);
        EventQueue.invokeAndWait(() -> {
            // The last text field is taken as the selection field and gets the full path; the
            // first button found is fired as the open button.
            fields[fields.length - 1].setText(file.getPath());
            open.dispatchEvent(new ActionEvent(open, ActionEvent.ACTION_PERFORMED, open.getActionCommand()));
        });
    }

    @Test
    void importedDxfGoesToTheClipboardAndAPressPastesTheAggregateButAFailedImportNothing(@TempDir Path dir) throws Exception {
        // The file holds one entities section with a LINE and a CIRCLE, which the import is to
        // turn into a line widget and an oval widget of one aggregate.
        File dxf = dir.resolve("plan.dxf").toFile();
        Files.writeString(dxf.toPath(), String.join("\n",
            "0", "SECTION", "2", "ENTITIES",
            "0", "LINE", "8", "0", "10", "1.0", "20", "2.0", "11", "3.0", "21", "4.0",
            "0", "CIRCLE", "8", "0", "10", "8.0", "20", "8.0", "40", "1.0",
            "0", "ENDSEC", "0", "EOF", ""));

        File notes = dir.resolve("notes.dxf").toFile();
        Files.writeString(notes.toPath(), "not a drawing\n");
        iJvContainer2D layer = (iJvContainer2D) content.getActiveLayer();

        // A file that is not DXF: the error shows in the map and the next press pastes nothing.
        clickLater(button("Import AutoCAD DXF"));
        choose(showing(FileDialog.class), notes);
        // The map message reports the import; once it no longer starts with Importing, it is the
        // final one, here an error.
        await(() -> map.message != null && !map.message.startsWith("Importing"));
        assertNull(map.clipboard);
        // With an empty clipboard, the press is a plain press on empty map and adds no widget.
        press(new JvPoint2D(3, 3), 0);
        assertEquals(0, layer.getWidgetCount());

        clickLater(button("Import AutoCAD DXF"));
        choose(showing(FileDialog.class), dxf);
        // A successful import leaves its aggregate in the map's clipboard until the next press
        // pastes it.
        await(() -> map.clipboard != null);

        JvPoint2D at = new JvPoint2D(3, 3);
        press(at, 0);
        assertEquals(1, layer.getWidgetCount());
        JvAggregate2D pasted = (JvAggregate2D) layer.getWidget(0);
        assertEquals(2, pasted.getWidgetCount());
        assertInstanceOf(JvLiteLineWidget.class, pasted.getWidget(0));
        assertInstanceOf(JvLiteOvalWidget.class, pasted.getWidget(1));
        // The press pixel translated back to content units is where the pasted aggregate's left
        // edge must land, up to whole-pixel rounding; after one paste the clipboard is empty.
        JvPoint2D corner = content.getScale().translate(pixel(at));
        assertEquals(corner.x, pasted.getBounds().x, 1e-9);
        assertNull(map.clipboard);
    }
}
