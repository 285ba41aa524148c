/*
 * DXF ellipse entity that reads a centre point, a minor-axis length and start and end parameters
 * from group-code records. The centre is kept only for is3D, as no getter exposes it.
 */
package jive.dxf;

public class JvDxfEllipseWidget extends JvDxfWidget {
    // datas from file record
    protected double minorAxisLength = 0;
    protected double startParameter = 0;
    protected double endParameter = 0;
    // coords
    protected JvCoords3D coords = new JvCoords3D(1);

    public double getEnd() {
        return endParameter;
    }

    public double getMinorAxisLength() {
        return minorAxisLength;
    }

    public double getStart() {
        return startParameter;
    }

    /**
     * False when no centre Z was read or when it was 0.
     */
    public boolean is3D() {
        if (coords != null) {
            return coords.is3D();
        } else {
            return false;
        }
    }

    /**
     * Every record is consumed up to the next marker-0 record, which stays current. Codes 10/20/30
     * set the centre, 40 the minor-axis length and 41/42 the start and end parameters; unknown
     * codes are printed to stderr.
     */
    protected void readWidget(JvDxfReader reader) {
        JvDxfRecord record = reader.readPos();
        reader.incPos();
        while (record.marker != 0) {
            switch (record.marker) {
            case 10:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.X, 0);
                break;
            case 20:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Y, 0);
                break;
            case 30:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Z, 0);
                break;
            case 40:
                minorAxisLength = record.getDoubleValue();
                break;
            case 41:
                startParameter = record.getDoubleValue();
                break;
            case 42:
                endParameter = record.getDoubleValue();
                break;
            default:
                System.err.println("ELLIPSE : marker type invalid - " + record.marker);
                break;
            }
            record = reader.readPos();
            if (record.marker != 0) {
                reader.incPos();
            }
        }
    }
}
