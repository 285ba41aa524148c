/*
 * Opens the whole studio window and finds the map editor and three toolbar buttons by their hints.
 * Zoom In must raise the map's zoom by one 10-percent step, and the cross button must switch the
 * map's cross on and then off. Copy must fire its action command once. Each map check first waits
 * with waitFor until the map shows the change, because it may arrive after the click returns.
 */
package jive.UI.infobus;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jive.studio2D.JvMapEditor2D;
import jive.studio2D.StudioWindow;

class JvButtonIBTest {
    StudioWindow studio;

    @AfterEach
    void close() throws Exception {
        studio.close();
    }

    @Test
    void toolbarButtonsPublishTheirBooleanToTheMapAndFireTheirAction() throws Exception {
        studio = new StudioWindow();
        JvMapEditor2D map = studio.find(JvMapEditor2D.class, m -> true);
        JvImageButtonIB zoomIn = studio.find(JvImageButtonIB.class, b -> b.getHint().equals("Zoom In"));
        JvImageButtonIB cross = studio.find(JvImageButtonIB.class, b -> b.getHint().equals("Show/hide cross"));
        JvImageButtonIB copy = studio.find(JvImageButtonIB.class, b -> b.getHint().equals("Copy"));

        // Momentary: true on press zooms one step, false on release does nothing more.
        double zoom = map.getZoomPercent();
        studio.click(zoomIn, 5, 5);
        StudioWindow.waitFor(() -> map.getZoomPercent() != zoom);
        // The press is one step of 10 percent, compared within 1e-9; the release must not add a
        // second step.
        assertEquals(zoom + 10, map.getZoomPercent(), 1e-9);

        // Fixed: each press latches or lets go, and the map follows.
        studio.click(cross, 5, 5);
        // The first press latches the cross on, and the second press lets it go.
        StudioWindow.waitFor(map::getShowCross);
        assertTrue(map.getShowCross());
        studio.click(cross, 5, 5);
        StudioWindow.waitFor(() -> !map.getShowCross());
        assertFalse(map.getShowCross());

        List<String> commands = new ArrayList<>();
        copy.addActionListener(e -> commands.add(e.getActionCommand()));
        studio.click(copy, 5, 5);
        // Exactly one command arrives, so a click gives a single action event and not one for the
        // press and another for the release.
        assertEquals(List.of("ma.copy.widget"), commands);
    }
}
