/*
 * Meter scale unit: a JvScaleManager whose scale factor defaults to 1.0, with a fixed
 * pixels-per-unit factor, the unit name "meter" and the sign "m".
 */
package jive.awt2D;

import java.io.Serializable;

public class JvMeterScale extends JvScaleManager implements Serializable {

    static final long serialVersionUID = 3835504802579000004L;

    public JvMeterScale() {
        this(1.0);
    }

    public JvMeterScale(double scale) {
        super(scale);
    }

    public double getPixelsPerUnit() {
        return 3779.9999999999995;
    }

    public String getUnitName() {
        return "meter";
    }

    public String getUnitSign() {
        return "m";
    }
}
