/*
 * Converts a 3D style code to and from its display name through stringValues, whose index is the
 * code. Every constructor and setter goes through setValue, which holds the range check.
 */
package jive.awt;

import java.io.Serializable;

/**
 * Holds one of NONE, LOWERED or RAISED, starting at NONE; two instances are equal when their
 * values match.
 */
public class Jv3DStyle implements Serializable {
    static final long serialVersionUID = 8728399413475252658L;

    public static final int NONE 		= 0;
    public static final int LOWERED 		= 1;
    public static final int RAISED 		= 2;

    /**
     * One past the highest valid value; setValue accepts NONE up to LAST-1.
     */
    static final int LAST = 3;

    private int value = NONE;
    /**
     * Indexed by the style code, so the order must follow NONE, LOWERED, RAISED; getValueAsText
     * reads it directly.
     */
    public static final String[] stringValues = { "None", "Lowered", "Raised"};

    public Jv3DStyle(int value) {
        setValue(value);
    }

    public Jv3DStyle(String itemName) {
        setValueAsText(itemName);
    }

    public boolean equals(Object obj) {
	if( (obj instanceof Jv3DStyle) && (((Jv3DStyle)obj).getValue() == this.value))
		return true;
	return false;
    }

    /**
     * Equal styles share a value, so they share a hash too.
     */
    public int hashCode() {
	return this.value;
    }

    public static final String[] getStringValues() {
	// A copy, so changes to the returned array leave stringValues as it was.
	String[] ret = new String[stringValues.length];
	for(int i = 0; i < stringValues.length; i++)
		ret[i] = stringValues[i];
	return ret;
    }

    public int getValue() {
        return this.value;
    }

    public String getValueAsText() {
        return stringValues[this.value];
    }

    public void setValue(int v) {
        // Codes 0 to 2 pass; setValue(3) throws because LAST is 3.
        if ((v >= NONE) && (v < LAST)) {
            this.value = v;
            return;
        }
        throw new IllegalArgumentException( "invalid 3D STYLE flag");
    }

    /**
     * An unknown or null name matches nothing and leaves the value as it was, so new
     * Jv3DStyle("Sunken") stays NONE.
     */
    public void setValueAsText(String itemName) {
	for(int i= 0; i < stringValues.length; i++)
		if(stringValues[i].equals(itemName)) {
			setValue(i);
			return;
		}
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName());
        sb.append("[3DStyle= ");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }

}
