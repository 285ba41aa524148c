/*
 * Base class of parsed DXF items: the final read method delegates to readImpl, which does nothing
 * unless a subclass overrides it.
 */
package jive.dxf;

public abstract class JvDxfObject {

    public JvDxfObject() {
        super();
    }

    public final void read(JvDxfReader reader) {
        readImpl(reader);
    }

    protected void readImpl(JvDxfReader reader) {
    }
}
