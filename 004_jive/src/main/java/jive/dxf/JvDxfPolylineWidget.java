/*
 * DXF polyline entity that collects its vertices as JvDxfVertex objects read from the records that
 * follow it.
 */
package jive.dxf;

public class JvDxfPolylineWidget extends JvDxfWidget {
    protected JvDxfObjectList vertex = new JvDxfObjectList();

    public JvDxfVertex getVertex(int index) {
        return (JvDxfVertex) vertex.get(index);
    }

    public int getVertexCount() {
        return vertex.getSize();
    }

    public boolean is3D() {
        if (vertex != null) {
            int maxVertex = vertex.getSize();
            for (int i = 0; i < maxVertex; i++) {
                JvDxfVertex v = (JvDxfVertex) vertex.get(i);
                if (v.is3D()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Skips records until it reaches one whose getType() is 31, creating and reading a vertex at
     * each type-30 record on the way. Unlike the other widgets, it also consumes the terminating
     * record. If the records run out first, readPos returns null and the next getType call throws.
     */
    protected void readWidget(JvDxfReader reader) {
        vertex = new JvDxfObjectList();
        JvDxfObject object = null;
        JvDxfRecord record = reader.readPos();
        reader.incPos();
        while (record.getType() != 31) {
            if (record.getType() == 30) {
                object = new JvDxfVertex();
                object.read(reader);
                vertex.add(object);
            }

            record = reader.readPos();
            reader.incPos();
        }
    }
}
