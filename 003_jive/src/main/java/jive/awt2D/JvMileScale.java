/*
 * Mile scale unit: a JvScaleManager with scale factor defaulting to 1.0, a fixed pixels-per-unit
 * factor, the name "mile" and the sign "mi".
 */
package jive.awt2D;

import java.io.Serializable;

public class JvMileScale extends JvScaleManager implements Serializable {

	static final long serialVersionUID = 3835504802579000010L;

	public JvMileScale(){
		this(1.0);
	}

	public JvMileScale(double scale){
		super(scale);
	}

	public double getPixelsPerUnit() {
		return 7.000559999944556E06;
	}

	public String getUnitName() {
		return "mile";
	}

	public String getUnitSign() {
		return "mi";
	}
}
