/*
 * Checks the studio's side tabs against the map they edit. Each test opens a fresh StudioWindow,
 * brings one tab forward with showTab and drives its controls with synthetic clicks, key events
 * and direct focus-loss calls. Bounds is tested through the rotation field on a selected polyline,
 * and Behavior by inserting, wiring and deleting stuffs, then saving the content and running it in
 * a separate view. Explorer is tested through its tree and parameter list, and Info through its
 * memo and help tree. Results are read from the model or, for the memo, from a private field by
 * reflection.
 */
package jive.studio2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jive.UI.Gui;
import jive.UI.JvMemo;
import jive.UI.JvTabPanel;
import jive.UI.JvTreeNode;
import jive.UI.JvTreeView;
import jive.UI.infobus.JvImageButtonIB;
import jive.awt2D.JvMapContent2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.UI.JvMapView2D;
import jive.infobus.JvBeanProxy;
import jive.infobus.JvProxyPort;
import jive.infobus.MapBus;
import jive.infobus.beans.awt.JvBeansBundle;
import jive.lang.JvParameter;
import jive.stuffs.JvMixerStuff;
import jive.stuffs.JvTickerStuff;
import jive.stuffs.JvTriggerStuff;
import jive.widgets.JvLineWidget;
import jive.widgets.JvRectangleWidget;

/** The Bounds, Behavior, Explorer and Info tabs as JvCreator2D joins them to the map. */
class StudioTabsTest {
    /**
     * Set anew before each test by open; the behavior test sets studio to null once it has closed
     * the window itself.
     */
    StudioWindow studio;
    JvCreator2D creator;
    JvMapEditor2D map;
    JvMapContent2D content;

    @BeforeEach
    void open() throws Exception {
        studio = new StudioWindow();
        creator = studio.find(JvCreator2D.class, c -> true);
        map = creator.map;
        content = (JvMapContent2D) map.getContent();
    }

    @AfterEach
    void close() throws Exception {
        // Skipped when studio is null, because the behavior test already closed it to run the
        // saved map.
        if (studio != null) studio.close();
    }

    /**
     * Gives the index of the tab with that label or -1, so it also serves as the test that finds
     * the panel holding the tab.
     */
    static int index(JvTabPanel tabs, String label) {
        for (int i = 0; i < tabs.countTabs(); i++)
            if (label.equals(tabs.getLabel(i))) return i;
        return -1;
    }

    void showTab(String label) throws Exception {
        JvTabPanel tabs = studio.find(JvTabPanel.class, t -> index(t, label) >= 0);
        int index = index(tabs, label);
        // Any exception from setCurrentTab is rethrown unchecked because a Runnable cannot throw a
        // checked one; Gui.idle then lets the shown tab lay out and paint.
        EventQueue.invokeAndWait(() -> {
            try { tabs.setCurrentTab(index); } catch (Exception e) { throw new RuntimeException(e); }
        });
        Gui.idle();
    }

    static void await(Supplier<Boolean> condition) throws Exception {
        // waitFor gives up quietly after its time, so the condition is asserted once more to fail
        // the test at this point.
        StudioWindow.waitFor(condition::get);
        assertTrue(condition.get());
    }

    static void key(Component c, int id, int code, char ch) throws Exception {
        // Dispatched straight to the component on the event thread, with no modifiers and without
        // passing through the focus system.
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, code, ch)));
    }

    @Test
    void boundsTabRotatesTheSelectedPolylineOnEnterAndOnLeavingTheField() throws Exception {
        JvLineWidget line = new JvLineWidget();
        line.addPoint(new JvPoint2D(1, 1));
        line.addPoint(new JvPoint2D(3, 2));
        EventQueue.invokeAndWait(() -> content.addWidget(line, null));
        // The line runs from (1, 1) to (3, 2), so its middle (2, 1.5) lies on it and a click there
        // selects it.
        Point middle = content.getScale().translate(new JvPoint2D(2, 1.5));
        Gui.click(map, middle.x, middle.y);
        showTab("Bounds");
        java.awt.TextField angle = creator.bounder.rotPanel.edtAngle;
        await(angle::isShowing);

        // Typed and entered: a quarter turn about the centre turns the 2 x 1 slope into 1 x 2.
        EventQueue.invokeAndWait(() -> angle.setText("90"));
        // setText posts no key event, so a key release of the last digit follows, then Enter. A
        // quarter turn about the centre (2, 1.5) takes the ends (1, 1) and (3, 2) to (2.5, 0.5)
        // and (1.5, 2.5), either way round, so dx is 1 and dy is 2.
        key(angle, KeyEvent.KEY_RELEASED, KeyEvent.VK_0, '0');
        key(angle, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, '\n');
        JvPoint2D[] p = line.getPoints();
        assertEquals(1, Math.abs(p[1].x - p[0].x), 1e-9);
        assertEquals(2, Math.abs(p[1].y - p[0].y), 1e-9);
        // The field goes back to 0 after a turn, so each entered angle is added to the turn
        // already made.
        assertEquals("0", angle.getText());

        // Typed, then the field loses the focus: the second quarter turn swaps the two ends.
        EventQueue.invokeAndWait(() -> angle.setText("90"));
        key(angle, KeyEvent.KEY_RELEASED, KeyEvent.VK_0, '0');
        // leave calls the focus listeners directly. A second quarter turn makes a half turn in all
        // about (2, 1.5), so the first end moves from (1, 1) to (3, 2) and the second from (3, 2)
        // to (1, 1).
        leave(angle);
        p = line.getPoints();
        assertEquals(3, p[0].x, 1e-9);
        assertEquals(2, p[0].y, 1e-9);
        assertEquals(1, p[1].x, 1e-9);
        assertEquals(1, p[1].y, 1e-9);

        // Typed, then a press on empty map takes the selection away before the field loses the focus:
        // the angle is dropped and not kept for the next widget.
        EventQueue.invokeAndWait(() -> angle.setText("45"));
        key(angle, KeyEvent.KEY_RELEASED, KeyEvent.VK_5, '5');
        Gui.click(map, 5, 5);
        // A null target shows the rotation panel dropped the line before the focus loss below
        // reaches it.
        await(() -> creator.bounder.rotPanel.target == null);
        leave(angle);
        assertEquals("0", angle.getText());
    }

    static void leave(Component field) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // Each registered focus listener gets a FOCUS_LOST event, so the test does not depend
            // on where the real keyboard focus is.
            for (FocusListener l : field.getFocusListeners()) l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        });
    }

    /**
     * Finds the port by property name and fails with an assertion error rather than returning
     * null.
     */
    static JvProxyPort port(JvProxyPort[] ports, String property) {
        for (JvProxyPort port : ports)
            if (port.getPropertyName().equals(property)) return port;
        throw new AssertionError("no port " + property);
    }

    void press(Rectangle r) throws Exception {
        // Clicks the middle of the rectangle in the stuff editor, the component where the proxies
        // are drawn.
        Gui.click(creator.stuff, r.x + r.width / 2, r.y + r.height / 2);
    }

    // Picks a palette entry, then clicks the editor where the proxy goes.
    JvBeanProxy insert(JvBeansBundle page, int entry, int x, int y) throws Exception {
        // Palette entries are taken as 36-pixel rows, so entry n is clicked mid-row at y 36n + 18.
        // The proxy count read before the editor click is the index the new proxy gets.
        Gui.click(page, 18, entry * 36 + 18);
        int count = map.getProxyCount();
        Gui.click(creator.stuff, x, y);
        await(() -> map.getProxyCount() == count + 1);
        return map.getProxy(count);
    }

    @Test
    void behaviorTabInsertsWiresLiftsAndDeletesStuffsAndTheSavedMapRunsTheWiring() throws Exception {
        showTab("Behavior");
        JvBeansBundle stuffs = StudioWindow.find(creator.tabStuffBundle, JvBeansBundle.class, b -> true);
        // Entries 0, 1 and 3 give a mixer, a ticker and a trigger, as the next three asserts
        // check.
        JvBeanProxy mixer = insert(stuffs, 0, 40, 40);
        JvBeanProxy ticker = insert(stuffs, 1, 40, 200);
        JvBeanProxy trigger = insert(stuffs, 3, 250, 200);
        assertInstanceOf(JvMixerStuff.class, mixer.getBean());
        assertInstanceOf(JvTickerStuff.class, ticker.getBean());
        assertInstanceOf(JvTriggerStuff.class, trigger.getBean());

        // An output port, then an input port, draws a connexion.
        JvProxyPort out = port(ticker.getOutputPorts(), "outputValue"), in = port(trigger.getInputPorts(), "inputValue");
        press(out.getBounds());
        press(in.getBounds());
        assertEquals(1, map.getProxyConnexions().getSize());
        assertNotNull(in.getInputConn());

        // A press on the fed input lifts the connexion; dropping it on empty space deletes it.
        press(in.getBounds());
        // A point 20 pixels in from the editor's bottom-right corner is taken as empty space.
        press(new Rectangle(creator.stuff.getWidth() - 20, creator.stuff.getHeight() - 20, 1, 1));
        assertEquals(0, map.getProxyConnexions().getSize());
        // Wired again, so the saved map carries one connexion.
        press(out.getBounds());
        press(in.getBounds());
        assertEquals(1, map.getProxyConnexions().getSize());

        // A selected proxy goes with the tool bar's delete button.
        press(mixer.getBounds());
        Gui.click(studio.find(JvImageButtonIB.class, b -> "Delete object".equals(b.getHint())), 5, 5);
        await(() -> map.getProxyCount() == 2);

        // Saved as the studio saves and loaded as the viewer loads, the ticker drives the trigger.
        JvTickerStuff tick = (JvTickerStuff) ticker.getBean();
        // Both phases and the active flag are set on the bean before saving, so the loaded copy
        // carries them.
        tick.setPhase0(20);
        tick.setPhase1(20);
        tick.setActive(true);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        content.writeContent(file);
        // The studio closes first, so its beans leave the shared bus name before the loaded copy
        // joins it; studio is then nulled so the after-each close is skipped.
        close();
        studio = null;
        // A fresh view's content reads back the bytes the editor wrote, outside the studio.
        JvMapContent2D run = (JvMapContent2D) new JvMapView2D().getContent();
        run.loadContent(new ByteArrayInputStream(file.toByteArray()));
        try {
            JvTriggerStuff toggle = null;
            for (int i = 0; i < run.getProxyCount(); i++)
                if (run.getProxy(i).getBean() instanceof JvTriggerStuff) toggle = (JvTriggerStuff) run.getProxy(i).getBean();
            // Copied into an effectively final local for the lambda; if no trigger was loaded it
            // stays null and the next line throws.
            JvTriggerStuff loaded = toggle;
            Object first = MapBus.value(loaded, loaded.getOutputValueA());
            // Output A is read once and then awaited until it differs, which shows the ticker's
            // pulses reach the trigger through the loaded connexion.
            await(() -> !Objects.equals(first, MapBus.value(loaded, loaded.getOutputValueA())));
        } finally {
            // The loaded beans leave the bus and the content is cleared even when the wait fails.
            StudioWindow.leaveBus(run);
        }
    }

    @Test
    void explorerListsTheContentSelectsANodesBeanAndEditsItsParameters() throws Exception {
        JvRectangleWidget box = new JvRectangleWidget();
        EventQueue.invokeAndWait(() -> content.addWidget(box, new JvRectangle2D(1, 1, 2, 1)));
        showTab("Explorer");
        JvObjectExplorer explorer = creator.explorer;
        JvImageButtonIB refresh = studio.find(JvImageButtonIB.class, b -> "Refresh".equals(b.getHint()));
        // Refresh rebuilds the tree from the content, box included.
        Gui.click(refresh, 5, 5);

        JvTreeNode root = explorer.tree.getRootNode();
        assertEquals("Content", root.getText());
        JvTreeNode layers = root.getChild();
        assertEquals(Arrays.asList("Layers", "Objects", "Widget connections", "Object connections"),
            Arrays.asList(layers.getText(), layers.getSibling().getText(), layers.getSibling().getSibling().getText(),
                layers.getSibling().getSibling().getSibling().getText()));
        // The first child of Layers is the layer, and its first child is the box.
        assertEquals(box.getName(), layers.getChild().getChild().getText());

        // Open Content, Layers and the layer, then pick the widget's row.
        Gui.click(explorer.tree, 8, 8);
        Gui.click(explorer.tree, 24, 16 + 8);
        Gui.click(explorer.tree, 40, 2 * 16 + 8);
        Gui.click(explorer.tree, 100, 3 * 16 + 8);
        // Selecting the node publishes its bean on the map's selected-bean data item.
        assertSame(box, map.dataItemOutSelectedBean.getValueAsObject());

        Gui.click(studio.find(JvImageButtonIB.class, b -> "Add parameter".equals(b.getHint())), 5, 5);
        // Add parameter acts on the selected bean, so the box gets one parameter.
        assertEquals(1, box.getParameterCount());
        JvParameter parameter = box.getParameter(0);
        // The first component of the explorer's list is the new parameter's row; clicking it makes
        // the parameter the selected bean, which Delete parameter then removes.
        Gui.click(explorer.list.getComponent(0), 50, 5);
        assertSame(parameter, map.dataItemOutSelectedBean.getValueAsObject());
        Gui.click(studio.find(JvImageButtonIB.class, b -> "Delete parameter".equals(b.getHint())), 5, 5);
        assertEquals(0, box.getParameterCount());

        // A new name shows after Refresh.
        box.setName("Box");
        Gui.click(refresh, 5, 5);
        // The renamed box's node sits under Content, Layers and the layer.
        assertEquals("Box", explorer.tree.getRootNode().getChild().getChild().getChild().getText());
    }

    static String text(JvMemo memo) throws Exception {
        // labelText is read by reflection as the text the memo displays.
        Field shown = JvMemo.class.getDeclaredField("labelText");
        shown.setAccessible(true);
        return (String) shown.get(memo);
    }

    @Test
    void infoTabShowsTheVersionAndTheHelpTreeOfTopicsBeansAndTheirProperties() throws Exception {
        showTab("Info");
        JvInfoPanel info = creator.helpPanel;
        // The memo's text is passed as the message, so a failure shows what was displayed.
        assertTrue(text(info.info).startsWith(" 2Draw \n version 1.0.0 ( build 1057) / RC1"), text(info.info));

        JvTreeView tree = StudioWindow.find(info.help, JvTreeView.class, t -> true);
        JvMemo shown = StudioWindow.find(info.help, JvMemo.class, m -> true);
        // Beans is Help's sibling, and Stuffs is the third child of Beans.
        JvTreeNode help = tree.getRootNode(), beans = help.getSibling(), stuffs = beans.getChild().getSibling().getSibling();
        assertEquals("Help", help.getText());
        assertEquals("Studio", help.getChild().getText());
        assertEquals("Stuffs", stuffs.getText());

        // Open Beans, Stuffs and the ticker: its description, then one of its properties.
        Gui.click(tree, 8, 16 + 8);
        Gui.click(tree, 24, 4 * 16 + 8);
        JvTreeNode ticker = stuffs.getChild().getSibling();
        assertEquals("Ticker", ticker.getText());
        // x 80 hits the ticker's label and shows its description; x 40 on the same row then opens
        // the ticker.
        Gui.click(tree, 80, 6 * 16 + 8);
        assertEquals("Ticker stuff (squared impulse generator)", text(shown).trim());
        Gui.click(tree, 40, 6 * 16 + 8);
        // The ticker's properties start on row 7, and each property before phase0 moves the target
        // row down by one.
        int row = 7;
        for (JvTreeNode property = ticker.getChild(); !property.getText().equals("phase0"); property = property.getSibling())
            row++;
        Gui.click(tree, 100, row * 16 + 8);
        assertEquals("phase0 (ms)", text(shown).trim());
    }
}
