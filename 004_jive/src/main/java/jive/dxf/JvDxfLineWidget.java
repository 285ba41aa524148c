/*
 * DXF line entity whose end points are read from group codes into a two-point JvCoords3D.
 */
package jive.dxf;

public class JvDxfLineWidget extends JvDxfWidget {
    /**
     * Two positions: codes ending in 0 fill position 0, and codes ending in 1 fill position 1.
     */
    protected JvCoords3D coords = new JvCoords3D(2);

    public JvCoords3D getPoints() {
        return coords;
    }

    public boolean is3D() {
        if (coords != null) {
            return coords.is3D();
        } else {
            return false;
        }
    }

    /**
     * Reads up to the next marker-0 record, which is left current for the caller. The code's
     * second digit selects the position, so 21 sets Y of point 1. Codes 12/22/32 target position
     * 2, which lies outside the two-slot coords, so set discards them; other codes are printed to
     * stderr.
     */
    protected void readWidget(JvDxfReader reader) {
        JvDxfRecord record = reader.readPos();
        reader.incPos();
        while (record.marker != 0) {
            switch (record.marker) {
            case 10:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.X, 0);
                break;
            case 11:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.X, 1);
                break;
            case 12:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.X, 2);
                break;
            case 20:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Y, 0);
                break;
            case 21:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Y, 1);
                break;
            case 22:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Y, 2);
                break;
            case 30:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Z, 0);
                break;
            case 31:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Z, 1);
                break;
            case 32:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Z, 2);
                break;
            default:
                System.err.println("LINE : marker type invalid - " + record.marker);
            }
            record = reader.readPos();
            if (record.marker != 0) {
                reader.incPos();
            }
        }
    }
}
