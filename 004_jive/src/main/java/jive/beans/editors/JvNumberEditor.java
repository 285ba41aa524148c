package jive.beans.editors;

import java.beans.PropertyEditorSupport;

/**
 * Base editor for number types
 * @see JvLongEditor
 * @see JvShortEditor
 */
public abstract class JvNumberEditor
	extends PropertyEditorSupport
{
	/** Returns the  the java code / resource to load the edited property
	  * @return Java code / resource to load that property
	  * Returns (example) <BR> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
	  * 12 (for property set at 12)
	  */
	public String getJavaInitializationString() {
		// Emits the value's plain text form; subclasses add a suffix or cast where a bare literal
		// would have the wrong type.
		return new StringBuffer("").append(getValue()).toString();
	}

}
