/*
 * DXF point entity holding one 3D position.
 */
package jive.dxf;

public class JvDxfPointWidget extends JvDxfWidget {
    protected JvCoords3D coords = new JvCoords3D(1);

    /**
     * True only when a Z value other than 0 was read.
     */
    public boolean is3D() {
        if (coords != null) {
            return coords.is3D();
        } else {
            return false;
        }
    }

    /**
     * Consumes records until the next marker-0 record, which stays current. Codes 10, 20 and 30
     * set X, Y and Z of the single point, and any other code is printed to stderr.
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
            default:
                System.err.println("POINT : marker type invalid - " + record.marker);
            }
            record = reader.readPos();
            if (record.marker != 0) {
                reader.incPos();
            }
        }
    }
}
