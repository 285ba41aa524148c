/*
 * Holds a fixed number of 3D points as three parallel Vectors of Double, one per axis, indexed by
 * point position. get and set address a slot by axis constant and position and silently ignore
 * positions outside 0..size-1. is3D tells whether any point has a non-zero Z.
 */
package jive.dxf;

import java.util.Vector;

public class JvCoords3D {
    public static final int X = 0;
    public static final int Y = 1;
    public static final int Z = 2;

    private Vector x = new Vector();
    private Vector y = new Vector();
    private Vector z = new Vector();

    private int size = 0;

    public JvCoords3D() {
        this(0);
    }

    public JvCoords3D(int size) {
        alloc(size);
    }

    /**
     * Discards existing values and fills each axis with size null slots; new JvCoords3D(2)
     * therefore has positions 0 and 1, both unset.
     */
    public void alloc(int size) {
        this.size = size;
        x = new Vector();
        y = new Vector();
        z = new Vector();
        x.setSize(this.size);
        y.setSize(this.size);
        z.setSize(this.size);
    }

    /**
     * Returns null for an out-of-range position, for an axis other than X, Y or Z, or for a slot
     * that was never set.
     */
    public Double get(int coord, int pos) {
        Double result = null;
        if ((pos < 0) || (pos >= size)) {
            return result;
        }
        switch (coord) {
        case X:
            result = (Double) x.elementAt(pos);
            break;
        case Y:
            result = (Double) y.elementAt(pos);
            break;
        case Z:
            result = (Double) z.elementAt(pos);
            break;
        }
        return result;
    }

    public int getSize() {
        return x.size();
    }

    /**
     * Null Z slots count as flat, so points with only X and Y set, or with Z exactly 0, give
     * false.
     */
    public boolean is3D() {
        boolean result = false;
        if (size > 0) {
            Double zcoord;
            for (int i = 0; i < size; i++) {
                zcoord = (Double) z.elementAt(i);
                if (zcoord != null) {
                    if (zcoord.doubleValue() != 0) {
                        result = true;
                        break;
                    }
                }
            }
            return result;
        } else {
            return result;
        }
    }

    /**
     * Writes to an unknown axis are ignored, as are writes to out-of-range positions.
     */
    public void set(Double value, int coord, int pos) {
        if ((pos < 0) || (pos >= size)) {
            return;
        }
        Double val = value;
        switch (coord) {
        case X:
            x.setElementAt(val, pos);
            break;
        case Y:
            y.setElementAt(val, pos);
            break;
        case Z:
            z.setElementAt(val, pos);
            break;
        }
    }
}
