/*
 * Loads every icon the image bundle names and every icon that the project's BeanInfo classes
 * declare, and checks each one's pixel width against the size it is meant to have. A second test
 * checks that a toolbar button and a palette entry receive images.
 */
package jive.infobus.beans.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.beans.BeanInfo;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import jive.UI.infobus.JvImageButtonIB;
import jive.awt.JvSystemImage;

class IconResourcesTest {

    @Test
    void everyBundleKeyAndBeanInfoIconLoadsAtItsSize() throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("jive.awt.res.JvImageBundle");
        for (String key : Collections.list(bundle.getKeys())) {
            Image img = JvSystemImage.getImage(key);
            assertNotNull(img, key);
            // Keys ending in .16 or .32 state their width; for example, plus.gray.16 must be 16
            // pixels wide.
            if (key.matches(".*\\.(16|32)")) {
                assertEquals(Integer.parseInt(key.substring(key.length() - 2)), img.getWidth(null), key);
            }
        }
        assertNull(JvSystemImage._getImage("jive.logo")); // its table is empty: no key is found
        // Every BeanInfo of the tree must be compiled; those declaring getIcon give all four icons.
        List<String> names;
        try (Stream<Path> files = Files.walk(Paths.get("."))) {
            // Source paths under a numbered module folder become class names:
            // ./001_x/src/main/java/jive/FooBeanInfo.java gives jive.FooBeanInfo.
            names = files.map(Path::toString)
                    .filter(p -> p.matches(".*/00\\d_\\w+/src/main/java/.*BeanInfo\\.java"))
                    .map(p -> p.replaceAll(".*/src/main/java/", "").replace(".java", "").replace('/', '.'))
                    .collect(Collectors.toList());
        }
        // With an empty list, the loop below would pass without checking anything.
        assertFalse(names.isEmpty());
        int[][] kinds = { { BeanInfo.ICON_COLOR_16x16, 16 }, { BeanInfo.ICON_MONO_16x16, 16 },
                          { BeanInfo.ICON_COLOR_32x32, 32 }, { BeanInfo.ICON_MONO_32x32, 32 } };
        for (String name : names) {
            Class<?> cls = Class.forName(name);
            try {
                // Only classes that declare getIcon themselves are checked; those that merely
                // inherit it are skipped.
                cls.getDeclaredMethod("getIcon", int.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            BeanInfo info = (BeanInfo) cls.getDeclaredConstructor().newInstance();
            for (int[] kind : kinds) {
                Image img = info.getIcon(kind[0]);
                assertNotNull(img, name + " " + kind[0]);
                // getWidth returns -1 until the image is loaded, so the tracker waits for the load
                // first.
                MediaTracker tracker = new MediaTracker(new Panel());
                tracker.addImage(img, 0);
                tracker.waitForAll();
                assertEquals(kind[1], img.getWidth(null), name + " " + kind[0]);
            }
        }
    }

    @Test
    void toolbarButtonAndPaletteEntryGetImages() {
        // Without its icon the button prefers 34x34; plus.gray.16 makes it 18x18.
        JvImageButtonIB button = new JvImageButtonIB();
        button.setIconName("plus.gray.16");
        assertEquals(new Dimension(18, 18), button.getPreferredSize());

        JvBeansBundle palette = new JvBeansBundle();
        palette.addBeanClass("jive.widgets.JvArcWidget");
        // Adding one bean class gives the palette exactly one icon, and that icon must not be
        // null.
        assertEquals(1, palette.beanIcons.size());
        assertNotNull(palette.beanIcons.elementAt(0));
    }
}
