package jive.awt2D;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
* Arrow.
* 
*/
class JvArrow2D implements iJvDraw2D {
	/**
	 * All fields are transient and the custom writeObject and readObject are empty, so none of
	 * this state goes into a serialized stream.
	 */
	private transient boolean 		 fieldVisible = true;
	private transient JvPoint2D             	fieldFromPoint = new JvPoint2D();
	private transient JvPoint2D              fieldToPoint = new JvPoint2D();
	private transient double                fieldLength = 5.0;
	private transient double                fieldWidth  = 2.0;
	private transient JvPolyline2D arrow 				= null;

/**
 * JvArrow2D.
 *
 */
public JvArrow2D() {
	super();
	// The head polyline is built from the default points, length 5 and width 2 before any setter
	// runs.
	initArrow();
}
/**
* Draw items.
*/
public void draw(JvGraphics2D pG) {
	// Drawing uses only the two points and the sizes. The cached head polyline is not read here.
	pG.fillArrow(fieldFromPoint,fieldToPoint,fieldWidth,fieldLength);
}
/**
 * getAngle.
 *
 * @return double
 */
protected double getAngle() {
	return 0;
}
/**
 * getFromPoint.
 *
 * @return JvPoint2D
 */
public JvPoint2D getFromPoint() {
	return fieldFromPoint;
}
/**
 * getLength.
 *
 * @return double
 */
public double getLength() {
	return fieldLength;
}
/**
 * getToPoint.
 *
 * @return JvPoint2D
 */
public JvPoint2D getToPoint() {
	return fieldToPoint;
}
/**
 * getVisible.
 *
 * @return boolean
 */
public boolean getVisible() {
	return fieldVisible;
}
/**
 * getWidth.
 *
 * @return double
 */
public double getWidth() {
	return fieldWidth;
}
/**
 * init arrow.
 *
 */
protected void initArrow () {
	arrow = new JvPolyline2D();
	JvPoint2D p0 = new JvPoint2D(fieldToPoint);
	// The head is tip at the to point with its base length further along x. With to (0,0), length
	// 5 and width 2 this gives (0,0), (5,1), (5,-1).
	JvPoint2D p1 = new JvPoint2D(p0.x + fieldLength,p0.y + fieldWidth/2.0);
	JvPoint2D p2 = new JvPoint2D(p0.x + fieldLength,p0.y - fieldWidth/2.0);
	arrow.addPoint(p0);
	arrow.addPoint(p1);
	arrow.addPoint(p2);
}
/**
 * Nothing is restored; all fields are transient.
 * @param ois java.io.ObjectInputStream
 */
private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
}
/**
 * rotate object around the to point.
 *
 * @return JvPolyline2D
 */
protected JvPolyline2D rotate() {
	double dx = fieldFromPoint.x - fieldToPoint.x;
	double dy = fieldFromPoint.y - fieldToPoint.y;
	double d  = Math.sqrt(dx*dx + dy*dy);	
	// acos gives 0 to 180 degrees, and the sign of dy extends the range to -180..180. From (0,10)
	// to (0,0) gives 90. When the points coincide, d is 0 and a is NaN.
	double a  = Math.acos(dx/d)*180.0/Math.PI;       // angle in degree  0 to 180	     
	if(dy < 0)
		a = -1*a;
	   
	return arrow.rotate(fieldToPoint,a);
}
/**
 * setFromPoint.
 *
 * @param pp new p1
 */
public void setFromPoint(JvPoint2D pp) {
	// The point is copied, so later changes to the caller's object do not move the arrow. The head
	// is rebuilt.
	fieldFromPoint = new JvPoint2D(pp);
	initArrow();
}
/**
 * setLength.
 *
 * @param pl length
 */
public void setLength(double pl) {
	fieldLength = pl;
	initArrow();
}
/**
 * setToPoint.
 *
 * @param pp new p2
 */
public void setToPoint(JvPoint2D pp) {	
	fieldToPoint = new JvPoint2D(pp);
	initArrow();
}
/**
 * setVisible.
 *
 * @param pVis visible
 */
public void setVisible(boolean pVis) {
	fieldVisible = pVis;
}
/**
 * setWidth.
 *
 * @param pw width
 */
public void setWidth(double pw) {
	fieldWidth = pw;
	initArrow();
}
/**
 * Nothing is written; all fields are transient.
 * @param oos java.io.ObjectOutputStream
 */
private void writeObject(ObjectOutputStream oos) throws IOException {
}
}
