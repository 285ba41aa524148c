/*
 * DXF arc entity that reads one centre point, a radius and start and end angles from group-code
 * records.
 */
package jive.dxf;

public class JvDxfArcWidget extends JvDxfWidget {
    protected double radius = 0;
    protected double startAngle = 0;
    protected double endAngle = 0;
    protected JvCoords3D coords = new JvCoords3D(1);

    /**
     * Requires that a group-10 record was read; the slot starts null, and doubleValue on it would
     * throw.
     */
    public double getCenterX() {
        return coords.get(JvCoords3D.X, 0).doubleValue();
    }

    public double getCenterY() {
        return coords.get(JvCoords3D.Y, 0).doubleValue();
    }

    public double getEndAngle() {
        return endAngle;
    }

    public double getRadius() {
        return radius;
    }

    public double getStartAngle() {
        return startAngle;
    }

    public boolean is3D() {
        if (coords != null) {
            return coords.is3D();
        } else {
            return false;
        }
    }

    /**
     * Consumes records up to the next one with marker 0, mapping codes 10/20/30 to the centre's
     * X/Y/Z, 40 to the radius and 50/51 to the angles; other codes are skipped silently. The
     * position moves past every record except that final marker-0 one, which stays current for the
     * caller.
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
            case 40:
                radius = record.getDoubleValue();
                break;
            case 50:
                startAngle = record.getDoubleValue();
                break;
            case 51:
                endAngle = record.getDoubleValue();
                break;
            }
            record = reader.readPos();
            if (record.marker != 0) {
                reader.incPos();
            }
        }
    }
}
