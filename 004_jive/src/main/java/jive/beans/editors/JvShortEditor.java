package jive.beans.editors;

/**  Property Editor for SHORT and short type
  */
public class JvShortEditor
	extends JvNumberEditor
{
	/** Returns the java code / resource to load the edited property
	  * @return Java code / resource to load that property
	  * Returns (example) <BR> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
	  * ((short)12) (for property set at 12)
	  */
	public String getJavaInitializationString() {
		// The cast makes the literal short-typed, e.g. ((short)12), since a bare int literal
		// passed as a method argument is not narrowed to short.
		return new StringBuffer("((short)")
		.append(getValue())
		.append(")")
		.toString();
	}

    /**
     * Set the property value by parsing a given String
     *
     * @param text  The string to be parsed.
     */
	public void setAsText(String text) throws IllegalArgumentException {
		// Text outside -32768..32767 throws NumberFormatException.
		setValue(Short.valueOf(text));
	}
}
