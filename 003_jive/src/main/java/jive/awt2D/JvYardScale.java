/*
 * Scale manager fixed to yards: it passes the zoom to JvScaleManager and supplies a constant
 * pixels-per-unit figure plus the unit's name and sign.
 */
package jive.awt2D;

import java.io.Serializable;

public class JvYardScale extends JvScaleManager implements Serializable {
	static final long serialVersionUID = 3835504802579000009L;

	/**
	 * The no-argument form uses a zoom of 1.0.
	 */
	public JvYardScale() {
		this(1.0D);
	}

	public JvYardScale(double zoom) {
		super(zoom);
	}

	public double getPixelsPerUnit() {
		return 3456.4320001191777D;
	}

	public String getUnitName() {
		return "yard";
	}

	public String getUnitSign() {
		return "yd";
	}
}
