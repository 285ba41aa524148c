/*
 * Round-trips a map content through writeContent and loadContent and compares the two models as
 * text. The content gets a title, a next URL and two parameters. Its first layer holds rectangle,
 * polygon and text widgets, and a second layer holds a lite rectangle and a group. It also gets a
 * connexion between two widgets' connectors and a proxy around a constant stuff. describe flattens
 * a content into lines, widget descends into groups with deeper indentation, and end names a
 * connector by its widget and index.
 */
package jive.awt2D;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

import jive.awt2D.UI.JvMapView2D;
import jive.infobus.JvBeanProxy;
import jive.stuffs.JvConstantStuff;
import jive.widgets.JvPolygonWidget;
import jive.widgets.JvRectangleWidget;
import jive.widgets.JvTextWidget;
import jive.widgets.lite.JvLiteOvalWidget;
import jive.widgets.lite.JvLiteRectangleWidget;

class JvMapContent2DTest {

    // Everything the file holds, in one comparable text: title, next URL, parameters, layers with
    // their widgets (class, name, bounds, group children), connexions by end and stuff proxies.
    static String describe(JvMapContent2D c) {
        StringBuilder b = new StringBuilder();
        b.append(c.getName()).append(" '").append(c.getTitle()).append("' next=").append(c.getNextURL());
        b.append(" pluglet=").append(c.getParameter("pluglet").getValue());
        b.append(" codebase=").append(c.getParameter("codebase").getValue()).append('\n');
        for (int l = 0; l < c.getLayerCount(); l++) {
            // Each layer is used as an iJvContainer2D for its widgets and as an iJvObject2D for
            // its name.
            iJvContainer2D layer = (iJvContainer2D) c.getLayer(l);
            b.append(((iJvObject2D) layer).getName()).append('\n');
            for (int i = 0; i < layer.getWidgetCount(); i++)
                widget(b, layer.getWidget(i), "  ");
        }
        for (int i = 0; i < c.getConnexionCount(); i++) {
            iJvConnexion2D x = c.getConnexion(i);
            b.append("connexion ").append(end(c, x.getFrom())).append(" -> ").append(end(c, x.getTo())).append('\n');
        }
        for (int i = 0; i < c.getProxyCount(); i++) {
            JvBeanProxy p = c.getProxy(i);
            b.append("proxy ").append(p.getName()).append(' ').append(p.getBean().getClass().getName())
                .append(' ').append(p.getBean().getName()).append('\n');
        }
        return b.toString();
    }

    static void widget(StringBuilder b, iJvWidget2D w, String indent) {
        b.append(indent).append(w.getClass().getSimpleName()).append(' ').append(w.getName())
            .append(' ').append(w.getBounds()).append('\n');
        // Group members are listed under the group with two more spaces, so a member moved out of
        // its group on loading would change the text.
        if (w instanceof JvGroup2D)
            for (int i = 0; i < ((JvGroup2D) w).getWidgetCount(); i++)
                widget(b, ((JvGroup2D) w).getWidget(i), indent + "  ");
    }

    /**
     * Finds the connector by identity among the connectors of every top-level widget in every
     * layer and returns the widget name with the index, as in rect[2]. It returns "?" when no such
     * widget owns the connector; widgets inside groups are not searched.
     */
    static String end(JvMapContent2D c, iJvConnector2D connector) {
        for (int l = 0; l < c.getLayerCount(); l++) {
            iJvContainer2D layer = (iJvContainer2D) c.getLayer(l);
            for (int i = 0; i < layer.getWidgetCount(); i++) {
                iJvWidget2D w = layer.getWidget(i);
                if (w instanceof iJvConnectable2D) {
                    iJvConnector2D[] all = ((iJvConnectable2D) w).getConnectors();
                    for (int k = 0; k < all.length; k++)
                        if (all[k] == connector)
                            return w.getName() + "[" + k + "]";
                }
            }
        }
        return "?";
    }

    @Test
    void writtenContentLoadsBackAsTheSameModel() throws Exception {
        JvMapContent2D content = (JvMapContent2D) new JvMapView2D().getContent();
        content.setTitle("Harbour");
        content.setNextURL("quay.map");
        content.addParameter("pluglet", "jive.pluglets.ContentPluglet");
        content.addParameter("codebase", "http://localhost:8000/plug/");

        JvRectangleWidget rect = new JvRectangleWidget();
        content.addWidget(rect, new JvRectangle2D(1, 2, 3, 4));
        JvPolygonWidget polygon = new JvPolygonWidget();
        polygon.addPoint(new JvPoint2D(5, 5));
        polygon.addPoint(new JvPoint2D(8, 5));
        polygon.addPoint(new JvPoint2D(6, 9));
        content.addWidget(polygon, null);
        JvTextWidget text = new JvTextWidget();
        content.addWidget(text, new JvRectangle2D(0.5, 0.5, 2, 1));

        content.addLayer(new JvLayer2D());
        JvLiteRectangleWidget lite = new JvLiteRectangleWidget();
        content.addWidget(lite, new JvRectangle2D(7, 1, 2, 2));
        JvGroup2D group = new JvGroup2D();
        JvLiteOvalWidget oval = new JvLiteOvalWidget();
        oval.setBounds(new JvRectangle2D(10, 10, 1, 1));
        JvRectangleWidget inner = new JvRectangleWidget();
        inner.setBounds(new JvRectangle2D(12, 11, 2, 3));
        group.addWidget(oval);
        group.addWidget(inner);
        group.setOwner(content.getOwner());
        content.addWidget(group, null);

        // Connector 2 of the rectangle is joined to connector 0 of the lite rectangle.
        content.createWidgetConnexion(rect.getConnectors()[2], lite.getConnectors()[0]);
        JvBeanProxy proxy = new JvBeanProxy();
        JvConstantStuff constant = new JvConstantStuff();
        constant.setInputActiveTrigger("door.open");
        proxy.setBean(constant);
        content.addProxy(proxy);

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        content.writeContent(file);
        JvMapContent2D back = (JvMapContent2D) new JvMapView2D().getContent();
        back.loadContent(new ByteArrayInputStream(file.toByteArray()));

        String expected = describe(content);
        // These two checks make sure the connexion and the proxy appear in the description, so the
        // equality below cannot pass on a text that leaves them out.
        assertTrue(expected.contains("connexion " + rect.getName() + "[2] -> " + lite.getName() + "[0]"), expected);
        assertTrue(expected.contains("proxy "), expected);
        assertEquals(expected, describe(back));
        // The size is compared on its own because describe does not include it.
        assertEquals(content.getWidth(), back.getWidth());
        assertEquals(content.getHeight(), back.getHeight());
        // The trigger is not part of describe either, so it is read from the last proxy of the
        // loaded content.
        assertEquals("door.open", ((JvConstantStuff) back.getProxy(back.getProxyCount() - 1).getBean()).getInputActiveTrigger());
        // Both contents leave the program's bus, as a viewer does before its next page.
        content.newContent();
        back.newContent();
    }
}
