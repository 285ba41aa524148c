/*
 * Growable list of DXF objects backed by a Vector; get returns null for an index outside
 * 0..getSize()-1 instead of throwing.
 */
package jive.dxf;

import java.util.Vector;

public class JvDxfObjectList {
    Vector items = new Vector();

    public void add(JvDxfObject widget) {
        items.addElement(widget);
    }

    public JvDxfObject get(int index) {
        JvDxfObject result = null;
        if ((index >= 0) && (index < getSize())) {
            result = (JvDxfObject) items.elementAt(index);
        }
        return result;
    }

    public int getSize() {
        return items.size();
    }
}
