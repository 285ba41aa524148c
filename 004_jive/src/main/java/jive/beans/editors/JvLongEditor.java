package jive.beans.editors;

/**
 * Property Editor for LONG and long type
 */
public class JvLongEditor
	extends JvNumberEditor
{
	/** Returns the java code / resource to load the edited property
	  * @return Java code / resource to load that property
	  * Returns (example) <BR> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
	  * 123456L (for property set at 123456L)
	  */
	public String getJavaInitializationString() {
		// The L suffix keeps generated literals valid beyond int range, e.g. 3000000000L.
		return new StringBuffer()
		.append(getValue())
		.append("L")
		.toString();
	}

    /**
     * Set the property value by parsing a given String
     *
     * @param text  The string to be parsed.
     */
	public void setAsText(String text) throws IllegalArgumentException {
		// Non-numeric or out-of-range text throws NumberFormatException, an
		// IllegalArgumentException.
		setValue(Long.valueOf(text));
	}
}
