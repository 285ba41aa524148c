/*
 * Inch unit on top of JvScaleManager: fixed pixels-per-unit constant, name "inch", sign "in"; the
 * no-argument constructor passes 1.0.
 */
package jive.awt2D;

import java.io.Serializable;

public class JvInchScale extends JvScaleManager implements Serializable {
  static final long serialVersionUID = 3835504802579000005L;
public JvInchScale() {
  this(1.0);
}
public JvInchScale(double value) {
  super(value);
}
public double getPixelsPerUnit() {
  return 96.01200000038403;
}
public String getUnitName() {
  return "inch";
}
public String getUnitSign() {
  return "in";
}
}
