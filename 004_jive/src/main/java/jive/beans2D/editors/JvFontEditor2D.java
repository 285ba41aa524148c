package jive.beans2D.editors;

import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

import jive.awt2D.JvFont2D;

/**
 * Editor for jive.awt2D.JvFont2D type, as text "name,style,size"
 * (style PLAIN, BOLD, ITALIC or BOLDITALIC), e.g. "Courier,BOLD,0.5".
 */
public class JvFontEditor2D
	extends PropertyEditorSupport
{
	private static final String[] styles = { "PLAIN", "BOLD", "ITALIC", "BOLDITALIC" };

	/**
	  * Returns the edited font as "name,style,size"
	  * @return the font as text
	  */
	public String getAsText() {
		JvFont2D font = (JvFont2D)getValue();
		if(font == null)
			return "";
		return font.getName() + "," + styles[font.getStyle() & 3] + "," + font.getSize();
	}

	/** Returns the Java code to build the edited property
	  * @return Java code to build that property
	  * Returns (example) <BR> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
	  * new jive.awt2D.JvFont2D("Courier",1,0.5)
	  */
	public String getJavaInitializationString() {
		JvFont2D font = (JvFont2D)getValue();
		if(font == null)
			return "null";
		return new StringBuffer("new jive.awt2D.JvFont2D(\"")
		.append(font.getName())
		.append("\",")
		.append(font.getStyle())
		.append(",")
		.append(font.getSize())
		.append(")")
		.toString();
	}

    /**
     * Set the property value to a new font parsed from "name,style,size"
     *
     * @param text  The string to be parsed.
     */
	public void setAsText(String text) throws IllegalArgumentException {
		StringTokenizer st = new StringTokenizer(text, ",");
		if(st.countTokens() != 3)
			throw new IllegalArgumentException(text);
		String name = st.nextToken().trim();
		String style = st.nextToken().trim().toUpperCase();
		double size = Double.valueOf(st.nextToken().trim()).doubleValue();
		for(int i = 0; i < styles.length; i++)
			if(styles[i].equals(style)) {
				setValue(new JvFont2D(name, i, size));
				return;
			}
		throw new IllegalArgumentException(style);
	}
}
