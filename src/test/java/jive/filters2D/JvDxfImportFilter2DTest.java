/*
 * Tests the DXF import filter and the DXF file reader on small in-memory drawings. Each case joins
 * group code and value lines with newlines, reads them through a BufferedReader over a
 * StringReader, and inspects either the aggregate the filter builds or the sections the file
 * reader keeps. The cases check the widget kind made for each entity type and that a polyline with
 * its vertices gives a single widget. They also check that reading gets past a POLYLINE with a
 * code 31 record and past CLASSES or empty ENTITIES sections, and that the filter registry knows
 * the DXF filter.
 */
package jive.filters2D;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.StringReader;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import jive.awt2D.iJvAggregate2D;
import jive.dxf.JvDxfFile;
import jive.widgets.lite.JvLiteArcWidget;
import jive.widgets.lite.JvLiteLineWidget;
import jive.widgets.lite.JvLiteOvalWidget;
import jive.widgets.lite.JvLitePolygonWidget;
import jive.widgets.lite.JvLiteTextWidget;

class JvDxfImportFilter2DTest {

    // An R12 entities section; the arc is drawn in palette colour 1 (red), and the SEQEND closing
    // the polyline carries its own layer record.
    static final String DXF = String.join("\n",
        "0", "SECTION", "2", "ENTITIES",
        "0", "LINE", "8", "0", "10", "1.0", "20", "2.0", "11", "3.0", "21", "4.0",
        "0", "ARC", "8", "0", "62", "1", "10", "5.0", "20", "5.0", "40", "2.0", "50", "0.0", "51", "90.0",
        "0", "CIRCLE", "8", "0", "10", "8.0", "20", "8.0", "40", "1.0",
        "0", "TEXT", "8", "0", "10", "1.0", "20", "9.0", "40", "0.5", "1", "Hello",
        "0", "SOLID", "8", "0", "10", "0.0", "20", "0.0", "11", "1.0", "21", "0.0", "12", "0.0", "22", "1.0", "13", "1.0", "23", "1.0",
        "0", "POLYLINE", "8", "0", "66", "1",
        "0", "VERTEX", "8", "0", "10", "1.0", "20", "1.0",
        "0", "VERTEX", "8", "0", "10", "2.0", "20", "3.0",
        "0", "VERTEX", "8", "0", "10", "4.0", "20", "1.0",
        "0", "SEQEND", "8", "0",
        "0", "ENDSEC", "0", "EOF", "");

    @Test
    void entitiesImportAsLiteWidgetsEachPolylineOnce() {
        JvDxfImportFilter2D filter = new JvDxfImportFilter2D();
        filter.read(new BufferedReader(new StringReader(DXF)));
        iJvAggregate2D result = filter.get();

        // Entities map in order: LINE to a line, ARC to an arc, CIRCLE to an oval, TEXT to text
        // and SOLID to a polygon, while the POLYLINE with its three VERTEX records and its SEQEND
        // gives one more line widget; a count of exactly six shows the polyline was not added
        // twice.
        Class<?>[] kinds = { JvLiteLineWidget.class, JvLiteArcWidget.class, JvLiteOvalWidget.class,
                             JvLiteTextWidget.class, JvLitePolygonWidget.class, JvLiteLineWidget.class };
        assertEquals(kinds.length, result.getWidgetCount());
        for (int i = 0; i < kinds.length; i++)
            assertEquals(kinds[i], result.getWidget(i).getClass(), "entity " + i);
        // Widget 5 is the polyline, with one point for each VERTEX record.
        assertEquals(3, ((JvLiteLineWidget) result.getWidget(5)).getPointCount());
        // Group code 62 with value 1 on the ARC gives palette red.
        assertEquals(Color.red, ((JvLiteArcWidget) result.getWidget(1)).getColor());
    }

    @Test
    void aLineAfterAPolylineWithACode31RecordIsImported() {
        String dxf = String.join("\n",
            "0", "SECTION", "2", "ENTITIES",
            "0", "POLYLINE", "8", "0", "66", "1", "31", "0.0",
            "0", "VERTEX", "8", "0", "10", "1.0", "20", "1.0",
            "0", "VERTEX", "8", "0", "10", "2.0", "20", "3.0",
            "0", "SEQEND", "8", "0",
            "0", "LINE", "8", "0", "10", "1.0", "20", "2.0", "11", "3.0", "21", "4.0",
            "0", "ENDSEC", "0", "EOF", "");
        JvDxfImportFilter2D filter = new JvDxfImportFilter2D();
        // The read runs under a five-second preemptive limit, so a read that never returns fails
        // the test instead of stalling the run.
        assertTimeoutPreemptively(Duration.ofSeconds(5),
            () -> filter.read(new BufferedReader(new StringReader(dxf))));

        iJvAggregate2D result = filter.get();
        // One widget comes from the polyline and one from the LINE after it, whose two points come
        // from codes 10/20 and 11/21.
        assertEquals(2, result.getWidgetCount());
        assertEquals(2, ((JvLiteLineWidget) result.getWidget(1)).getPointCount());
    }

    @Test
    void sectionsAfterAClassesOrAnEmptyEntitiesSectionAreRead() {
        String dxf = String.join("\n",
            "0", "SECTION", "2", "CLASSES", "0", "CLASS", "1", "ACDBDICTIONARYWDFLT", "0", "ENDSEC",
            "0", "SECTION", "2", "ENTITIES", "0", "ENDSEC",
            "0", "SECTION", "2", "BLOCKS", "0", "BLOCK", "8", "0", "0", "ENDBLK", "0", "ENDSEC",
            "0", "EOF", "");
        JvDxfFile file = new JvDxfFile();
        file.readStream(new BufferedReader(new StringReader(dxf)));

        assertNotNull(file.getEntity(), "entities after CLASSES");
        assertNotNull(file.getBlocks(), "blocks after an empty ENTITIES section");
    }

    @Test
    void filterRegistryNamesTheDxfImportFilter() {
        assertInstanceOf(JvDxfImportFilter2D.class, JvFilter2D.getFilter(JvFilter2D.getFilterClassName("AutoCAD DXF")));
    }
}
