package jive.beans.editors;

import java.beans.PropertyEditorSupport;

/**
 * Editor for String type
 */
public class JvStringEditor
	extends PropertyEditorSupport
{
	/** Returns the Java code / resource to load the edited property
	  * @return Java code / resource to load that property
	  * Returns (example) <BR> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
	  * "anyString" (for property set as anyString)
	  */
	public String getJavaInitializationString() {
		// Produces a string literal by escaping the value and wrapping it in double quotes, e.g. "abc" for abc.
		return new StringBuffer("\"")
		.append(String.valueOf(getValue()).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r"))
		.append("\"")
		.toString();
	}

    /**
     * Set the property value by parsing a given String
     *
     * @param text  The string to be parsed.
     */
	public void setAsText(String text) {
		// Stores the text as given.
		setValue(text);
	}
}
