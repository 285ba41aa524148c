package jive.awt2D;

import java.awt.Font;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Font for the graphics.
 * 
 */
public class JvFont2D implements Serializable {
	
	/** Version identifier for persistence */
	static final long serialVersionUID = 9101525041476000000L;
	/**
	 * The AWT font is transient. It is rebuilt from name and style after construction, after each
	 * setter and after deserialization.
	 */
	private transient Font  fieldFont  = null;
	private String              fieldName = "Courier";
	private int             fieldStyle = Font.PLAIN;
	private double          fieldSize  = 5;

/**
 * JvFont2D.
 *
 */
public JvFont2D() {
	this ("Courier",Font.PLAIN,5.0);
}
/**
 * JvFont2D.
 *
 * @param pn name
 * @param pt type
 * @param ps size
 */
public JvFont2D(String pn,int pt,double ps) {
	fieldName  = pn;
	fieldStyle = pt;
	fieldSize  = ps;
	initFont();
}
/**
 * Gets the family name of the underlying font.
 * Use getName() to get the logical name of the font.
 *
 * @return A String that is the family name of this font.
 *
 */
public String getFamily() {
	// This relies on fieldFont being set, which the constructor and readObject guarantee.
	return fieldFont.getFamily();
}
/**
 * Returns the logical name of this font. Use getFamily() to get the family name
 * of the font.
 *
 * @return A String representing the logical name of this font.
 *
 */
public String getName() {
	return fieldName;
}
/**
 * Return the size of the font.
 *
 * @return double
 *
 */
public double getSize() {
	return fieldSize;
}
/**
 * Return the size of the font (in points).
 *
 * @return int.
 *
 */
public int getSizeByPoints() {
	return fieldFont.getSize();
}
/**
 * Returns the type of font (“plain” or “bold or “italic”).
 * See the constants values for types..
 *
 * @return The style of the font
 *
 */
public int getStyle() {
	return fieldStyle;
}
/**
 * Initialize font style.
 *
 */
private void initFont() {
	// The AWT font gets point size fieldSize, so getSizeByPoints returns the rounded size.
	fieldFont = new Font(fieldName,fieldStyle,1).deriveFont((float)fieldSize);
}
/**
* Deserialize shape from stream.
* @param ois in object stream
*/
private void readObject(ObjectInputStream ois) throws IOException,ClassNotFoundException { 

	// to restore the serialized object
	fieldName  = ois.readUTF();
	// The reads follow writeObject's order: name, style, size.
	fieldStyle = ois.readInt();
	fieldSize  = ois.readDouble();
    
	// Initialize font
	initFont();
}
/**
 * setName.
 *
 * @param s new name
 *
 */
public void setName(String s) {
	fieldName = s;
	initFont();
}
/**
 * setSize.
 *
 * @param s New size
 *
 */
public void setSize(double s) {
	fieldSize = s;
	initFont();
}
/**
 * setStyle.
 *
 * @param s New font
 *
 */
public void setStyle(int s) {
	fieldStyle = s;
	initFont();
}
/**
* Serialize the shape to the stream.
* @param oos out object stream
*/
private void writeObject(ObjectOutputStream oos) throws IOException {   

	// save serialized object
	oos.writeUTF(fieldName);
	// writeUTF throws on a null name, and on a name whose encoding exceeds 65535 bytes.
	oos.writeInt(fieldStyle);
	oos.writeDouble(fieldSize);
}
}
