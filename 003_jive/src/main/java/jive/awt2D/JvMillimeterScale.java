/*
 * Millimeter scale unit: a JvScaleManager with scale factor defaulting to 1.0, a fixed
 * pixels-per-unit factor, the name "millimeter" and the sign "mm".
 */
package jive.awt2D;

import java.io.Serializable;

public class JvMillimeterScale extends JvScaleManager implements Serializable {

	static final long serialVersionUID = 3835504802579000003L;

	public JvMillimeterScale(){
		this(1.0);
	}

	public JvMillimeterScale(double scale){
		super(scale);
	}

	public double getPixelsPerUnit() {
		return 3.78;
	}

	public String getUnitName() {
		return "millimeter";
	}

	public String getUnitSign() {
		return "mm";
	}

}
