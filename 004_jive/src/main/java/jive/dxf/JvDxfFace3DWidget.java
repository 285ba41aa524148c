package jive.dxf;

/**
 * Created for type code 20; keeps no data of its own.
 */
public class JvDxfFace3DWidget extends JvDxfWidget {

    public JvDxfFace3DWidget() {
        super();
    }
}
