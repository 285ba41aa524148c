/*
 * Builds a small site of map files in a given folder for the browser tests. Each map is a fresh
 * map content with a title, a next URL and, for some maps, a pluglet parameter; widgets are added
 * to it and the content's own writer saves it. content and save bracket every map in write, and
 * save calls newContent after writing, so the same variable can then hold the next map. An image
 * file is written beside the maps so image.map can name it by a relative path.
 */
package jive.browser2D;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import jive.awt2D.JvAction2D;
import jive.awt2D.JvLayer2D;
import jive.awt2D.JvMapContent2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.UI.JvMapView2D;
import jive.widgets.JvImageWidget;
import jive.widgets.JvOvalWidget;
import jive.widgets.JvRectangleWidget;
import jive.widgets.JvTextWidget;
import jive.widgets.button.JvButtonWidget;

/** A folder of maps written by the map content itself, as the studio saves them. */
public class Site {

    /**
     * The pluglet parameter is added only when a pluglet class name is given, so plain maps carry
     * no parameter at all.
     */
    static JvMapContent2D content(String title, String next, String pluglet) {
        JvMapContent2D c = (JvMapContent2D) new JvMapView2D().getContent();
        c.setTitle(title);
        c.setNextURL(next);
        if (pluglet != null)
            c.addParameter("pluglet", pluglet);
        return c;
    }

    static void save(JvMapContent2D c, Path file) throws Exception {
        // Try-with-resources closes the stream before newContent runs, so the file is complete
        // before the content is emptied.
        try (OutputStream out = Files.newOutputStream(file)) {
            c.writeContent(out);
        }
        c.newContent();   // leaves the bus
    }

    /**
     * index.map (next second.map): a yellow box with a hint at (1,1) 3x2 cm, a link to content.map
     * at (6,1) 4x2 cm and a Next button widget at (1,5) 3x2 cm; second.map (next third.map) and
     * third.map are empty; content.map, mouse.map and image.map name the bundled pluglets.
     */
    public static void write(Path dir) throws Exception {
        JvMapContent2D c = content("Index", "second.map", null);
        JvRectangleWidget box = new JvRectangleWidget();
        box.setHint("Yellow box");
        box.setFillColor(Color.yellow);
        c.addWidget(box, new JvRectangle2D(1, 1, 3, 2));
        JvTextWidget link = new JvTextWidget();
        link.setText("info");
        link.setLinkURL("content.map");
        c.addWidget(link, new JvRectangle2D(6, 1, 4, 2));
        JvButtonWidget next = new JvButtonWidget();
        next.setAction(new JvAction2D(JvAction2D.BROWSER_NEXT));
        c.addWidget(next, new JvRectangle2D(1, 5, 3, 2));
        save(c, dir.resolve("index.map"));

        save(content("Second", "third.map", null), dir.resolve("second.map"));
        // An empty next URL makes third.map the end of the Next chain index, second, third.
        save(content("Third", "", null), dir.resolve("third.map"));

        c = content("Content", "", "jive.pluglets.ContentPluglet");
        JvRectangleWidget rect = new JvRectangleWidget();
        rect.setColor(new Color(10, 20, 30));
        rect.setFillColor(null);
        c.addWidget(rect, new JvRectangle2D(1.5, 2.5, 3, 4));
        c.addLayer(new JvLayer2D());
        c.addWidget(new JvOvalWidget(), new JvRectangle2D(6, 6, 2, 2));
        save(c, dir.resolve("content.map"));

        c = content("Mouse", "", "jive.pluglets.MousePluglet");
        c.addWidget(new JvRectangleWidget(), new JvRectangle2D(1, 1, 4, 4));
        save(c, dir.resolve("mouse.map"));

        // A new TYPE_INT_RGB image is all black; it is saved as picture.gif in the same folder as
        // the maps, matching the relative path given to the image widget below.
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(picture, "gif", dir.resolve("picture.gif").toFile());
        c = content("Image", "", "jive.pluglets.ImagePluglet");
        JvImageWidget image = new JvImageWidget();
        image.setImagePath("picture.gif");
        c.addWidget(image, new JvRectangle2D(1, 1, 3, 3));
        save(c, dir.resolve("image.map"));
    }
}
