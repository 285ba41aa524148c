/*
 * Reads the entities section into a list of widgets and gives indexed access to them. readImpl
 * walks records until the ENDSEC record, turns each record that checkType maps to a known code
 * into the matching widget, and lets that widget read its own records. checkWidgetType maps a
 * widget back to the same codes.
 */
package jive.dxf;

public class JvDxfEntitySection extends JvDxfSection {
    JvDxfObjectList records = new JvDxfObjectList();

    // verifie le type d'entite

    public static final int checkWidgetType(JvDxfWidget w) {
        if (w instanceof JvDxfPointWidget) {
            return 11;
        } else if (w instanceof JvDxfLine3DWidget) {
            return 19;
        } else if (w instanceof JvDxfFace3DWidget) {
            return 20;
        } else if (w instanceof JvDxfShapeWidget) {
            return 17;
        } else if (w instanceof JvDxfArcWidget) {
            return 13;
        } else if (w instanceof JvDxfLineWidget) {
            return 10;
        } else if (w instanceof JvDxfSolidWidget) {
            return 15;
        } else if (w instanceof JvDxfTraceWidget) {
            return 14;
        } else if (w instanceof JvDxfTextWidget) {
            return 16;
        } else if (w instanceof JvDxfEllipseWidget) {
            return 21;
        } else if (w instanceof JvDxfCircleWidget) {
            return 12;
        } else if (w instanceof JvDxfLineWidget) {
            return 10;
        } else if (w instanceof JvDxfPolylineWidget) {
            return 18;
        }
        return -1;
    }

    /**
     * Null for an index outside 0..getWidgetCount()-1.
     */
    public JvDxfWidget getWidget(int index) {
        return (JvDxfWidget) records.get(index);
    }

    public int getWidgetCount() {
        return records.getSize();
    }

    protected void readImpl(JvDxfReader reader) {
        // Replaces any earlier list, so reading twice keeps only the second section's widgets.
        records = new JvDxfObjectList();
        JvDxfRecord record = reader.readPos();
        // ENDSEC is never consumed here, which leaves it current for JvDxfFile to check after this
        // method returns.
        if (!record.ENDSEC()) {
            reader.incPos();
        }
        JvDxfObject object = null;
        while (!record.ENDSEC()) {
            // A record that starts no entity adds nothing.
            object = null;
            // Each widget's read starts on the record after the one that named it. After read
            // returns, the code below takes the current record as the next one to switch on and
            // moves the position past it.
            switch (JvDxfRecord.checkType(record.value)) {
            case 10:
                object = new JvDxfLineWidget();
                object.read(reader);
                break;
            case 11:
                object = new JvDxfPointWidget();
                object.read(reader);
                break;
            case 19:
                object = new JvDxfLine3DWidget();
                object.read(reader);
                break;
            case 20:
                object = new JvDxfFace3DWidget();
                object.read(reader);
                break;
            case 21:
                object = new JvDxfEllipseWidget();
                object.read(reader);
                break;
            case 12:
                object = new JvDxfCircleWidget();
                object.read(reader);
                break;
            case 13:
                object = new JvDxfArcWidget();
                object.read(reader);
                break;
            case 18:
                object = new JvDxfPolylineWidget();
                object.read(reader);
                break;
            case 15:
                object = new JvDxfSolidWidget();
                object.read(reader);
                break;
            case 17:
                object = new JvDxfShapeWidget();
                object.read(reader);
                break;
            case 16:
                object = new JvDxfTextWidget();
                object.read(reader);
                break;
            case 14:
                object = new JvDxfTraceWidget();
                object.read(reader);
                break;
            default:
                // An unrecognised record with marker 0 still begins an entity, so a generic widget
                // consumes its records; any other unrecognised record is passed over.
                if (record.marker == 0) {
                    object = new JvDxfWidget();
                    object.read(reader);
                }
                break;
            }
            if (object != null) {
                records.add(object);
            }
            record = reader.readPos();
            if (!record.ENDSEC()) {
                reader.incPos();
            }
        }
    }
}
