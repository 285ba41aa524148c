/*
 * Checks hit-testing and geometry of 2D map widgets against a map rebuilt before each test. The
 * fixture puts a rectangle and a three-point polygon on the first layer, then adds a second layer
 * holding a small rectangle and a group of an oval and a rectangle. The first test asks the
 * content and the group which widget lies under given points. The second moves the group and the
 * polygon, then changes zoom and scale unit and checks the pixel and map coordinates that result.
 */
package jive.awt2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jive.awt2D.UI.JvMapView2D;
import jive.widgets.JvPolygonWidget;
import jive.widgets.JvRectangleWidget;
import jive.widgets.lite.JvLiteOvalWidget;
import jive.widgets.lite.JvLiteRectangleWidget;

class JvWidgetGeometryTest {
    JvMapView2D view;
    JvMapContent2D content;
    JvRectangleWidget rect = new JvRectangleWidget();
    JvPolygonWidget polygon = new JvPolygonWidget();
    JvLiteRectangleWidget top = new JvLiteRectangleWidget();
    JvGroup2D group = new JvGroup2D();
    JvLiteOvalWidget oval = new JvLiteOvalWidget();
    JvRectangleWidget inner = new JvRectangleWidget();

    /**
     * Shorthand for a map point in the content's current unit.
     */
    static JvPoint2D p(double x, double y) {
        return new JvPoint2D(x, y);
    }

    // Layer 1: a rectangle and a triangle; layer 2 (on top): a small rectangle over the first
    // one and a group of an oval and a rectangle. Units are centimetres.
    @BeforeEach
    void map() {
        view = new JvMapView2D();
        // The 300-pixel height is the bottom edge that the second test's pixel y values are
        // counted up from.
        view.setSize(400, 300);
        content = (JvMapContent2D) view.getContent();
        content.addWidget(rect, new JvRectangle2D(1, 2, 3, 4));
        polygon.addPoint(p(5, 5));
        polygon.addPoint(p(8, 5));
        polygon.addPoint(p(6, 9));
        // Given null bounds; the test expects the polygon's bounds from its points, x 5..8 and y
        // 5..9, so width 3 and height 4.
        content.addWidget(polygon, null);
        // Widgets added after this go to the new, upper layer.
        content.addLayer(new JvLayer2D());
        content.addWidget(top, new JvRectangle2D(2, 3, 1, 1));
        oval.setBounds(new JvRectangle2D(10, 10, 1, 1));
        inner.setBounds(new JvRectangle2D(12, 11, 2, 3));
        group.addWidget(oval);
        group.addWidget(inner);
        group.setOwner(view);
        content.addWidget(group, null);
    }

    @Test
    void theWidgetUnderAPointIsFoundByItsBoundsFromTheTopLayerDown() {
        assertEquals("[x=5.0,y=5.0,width=3.0,height=4.0]", polygon.getBounds().toString());
        // The group's bounds enclose both parts: the oval starts at (10,10) and the inner
        // rectangle ends at (14,14), so width and height are 4.
        assertEquals("[x=10.0,y=10.0,width=4.0,height=4.0]", group.getBounds().toString());

        assertSame(rect, content.getWidgetAt(p(1, 2)));      // corner: edges count
        assertSame(rect, content.getWidgetAt(p(4, 6)));
        assertSame(top, content.getWidgetAt(p(2.5, 3.5)));  // upper layer wins
        // (7.9,8.9) lies outside the triangle itself but inside its bounding box, so hits go by
        // bounds, not by shape.
        assertSame(polygon, content.getWidgetAt(p(7.9, 8.9)));
        // (11.5,13.9) falls between the oval (x 10..11) and the inner rectangle (x 12..14), yet
        // the content returns the whole group.
        assertSame(group, content.getWidgetAt(p(11.5, 13.9)));
        // Just past the rectangle's right edge at x = 1 + 3 = 4.
        assertNull(content.getWidgetAt(p(4.01, 6)));
        assertNull(content.getWidgetAt(p(20, 20)));
        // Asking the group itself finds the part under the point.
        assertSame(inner, group.getWidgetAt(p(13, 12)));
    }

    @Test
    void movingAGroupOrAPolygonMovesItsPartsAndScalesFollowZoomAndUnit() {
        // Doubling the group's width from 4 to 8 scales each part about the group's origin: the
        // oval at x 10 goes to 20 with width 2, the inner rectangle at x 12 goes to 20 + (12-10)*2
        // = 24 with width 4; y is unchanged because the height stays 4.
        group.setBounds(new JvRectangle2D(20, 10, 8, 4));
        assertEquals("[x=20.0,y=10.0,width=2.0,height=1.0]", oval.getBounds().toString());
        assertEquals("[x=24.0,y=11.0,width=4.0,height=3.0]", inner.getBounds().toString());

        // Same size, shifted by (+1,-1), so every point moves by that amount: (6,9) becomes (7,8).
        polygon.setBounds(new JvRectangle2D(6, 4, 3, 4));
        JvPoint2D[] points = polygon.getPoints();
        assertEquals(p(6, 4), points[0]);
        assertEquals(p(9, 4), points[1]);
        assertEquals(p(7, 8), points[2]);

        // 37.8 pixels per centimetre, y up from the view's bottom edge (300 pixels high).
        iJvScaleManager2D scale = content.getScale();
        // At 100 %, 1*37.8 = 37.8 rounds to 38 and 2*37.8 = 75.6 rounds to 76 pixels up from the
        // bottom.
        assertEquals(new Point(38, 300 - 76), scale.translate(1.0, 2.0));
        content.setZoomPercent(200);
        // At 200 % there are 75.6 pixels a centimetre: 75.6 rounds to 76 and 151.2 to 151.
        assertEquals(new Point(76, 300 - 151), scale.translate(1.0, 2.0));
        MouseEvent e = new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 378, 300 - 189, 0, false);
        // Back from pixels at 200 %: 378/75.6 = 5 and 189/75.6 = 2.5 cm.
        assertEquals(p(5, 2.5), content.get2DXY(e));

        double width = content.getWidth();
        // Switching to millimetres keeps the zoom and multiplies stored coordinates by ten: the
        // rectangle (1,2,3,4) becomes (10,20,30,40), the group (20,10,8,4) becomes
        // (200,100,80,40), and the content's width grows tenfold.
        content.setScale(new JvMillimeterScale());
        assertEquals(2.0, content.getZoom());
        assertEquals("[x=10.0,y=20.0,width=30.0,height=40.0]", rect.getBounds().toString());
        assertEquals("[x=200.0,y=100.0,width=80.0,height=40.0]", group.getBounds().toString());
        assertEquals(width * 10, content.getWidth(), 1e-9);
    }
}
