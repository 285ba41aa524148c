/*
 * 3D line entity type with no fields or reading of its own beyond what it inherits from
 * JvDxfWidget.
 */
package jive.dxf;

public class JvDxfLine3DWidget extends JvDxfWidget {
    public JvDxfLine3DWidget() {
        super();
    }
}
