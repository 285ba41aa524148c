/*
 * Pixel scale unit: a JvScaleManager with scale factor defaulting to 1.0 and a pixels-per-unit
 * factor of 1.0, so one unit equals one pixel.
 */
package jive.awt2D;

import java.io.Serializable;

public class JvPixelScale extends JvScaleManager implements Serializable {

    static final long serialVersionUID = 3835504802579000002L;

    public JvPixelScale() {
        this(1.0);
    }

    public JvPixelScale(double scale) {
        super(scale);
    }

    public double getPixelsPerUnit() {
        return 1.0;
    }

    public String getUnitName() {
        return "pixel";
    }

    public String getUnitSign() {
        return "pix";
    }
}
