/*
 * DXF circle entity that reads a centre point, a thickness and a radius from group-code records.
 */
package jive.dxf;

public class JvDxfCircleWidget extends JvDxfWidget {
    // record data
    protected double radius = 0;
    protected double thickness = 0;
    /**
     * One point, so only position 0 is used.
     */
    protected JvCoords3D coords = new JvCoords3D(1);

    /**
     * Throws if no group-10 record was read, because the X slot starts null.
     */
    public double getCenterX() {
        return coords.get(JvCoords3D.X, 0).doubleValue();
    }

    public double getCenterY() {
        return coords.get(JvCoords3D.Y, 0).doubleValue();
    }

    public double getRadius() {
        return radius;
    }

    public double getThickness() {
        return thickness;
    }

    public boolean is3D() {
        if (coords != null) {
            return coords.is3D();
        } else {
            return false;
        }
    }

    /**
     * Reads until a record with marker 0, which is left as the reader's current record. Codes
     * 10/20/30 fill the centre, 39 the thickness and 40 the radius; any other code is reported on
     * stderr and otherwise skipped.
     */
    protected void readWidget(JvDxfReader reader) {
        JvDxfRecord record = reader.readPos();
        reader.incPos();
        while (record.marker != 0) {
            switch (record.marker) {
            case 30:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Z, 0);
                break;
            case 20:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.Y, 0);
                break;
            case 10:
                coords.set(new Double(record.getDoubleValue()), JvCoords3D.X, 0);
                break;
            case 39:
                thickness = record.getDoubleValue();
                break;
            case 40:
                radius = record.getDoubleValue();
                break;
            default:
                System.err.println("CIRCLE : marker type invalid - " + record.marker);
            }
            record = reader.readPos();
            if (record.marker != 0) {
                reader.incPos();
            }
        }

    }
}
