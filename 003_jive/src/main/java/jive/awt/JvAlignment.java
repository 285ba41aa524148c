/*
 * Wraps one alignment constant as a serializable value that converts to and from its upper-case
 * name through stringValues. Names are matched exactly. An unknown name leaves the value as it
 * was, so new JvAlignment("center") keeps LEFT, while an out-of-range int throws.
 */
package jive.awt;

import java.io.Serializable;

/**
 * Holds one of NONE, TOP, BOTTOM, LEFT, RIGHT or CENTER, starting at LEFT; two instances are
 * equal when their values match.
 */
public class JvAlignment implements Serializable {
    static final long serialVersionUID = -6510190921565073649L;

    public static final int NONE 		= 0;
    public static final int TOP 		= 1;
    public static final int BOTTOM 		= 2;
    public static final int LEFT 		= 3;
    public static final int RIGHT 		= 4;
    public static final int CENTER 		= 5;

    /**
     * One past the highest valid value; setValue accepts NONE up to LAST-1.
     */
    static final int LAST = 6;

    private int value = LEFT;
    /**
     * Indexed by the int value, so the order must match the constants.
     */
    public static final String[] stringValues = { "NONE", "TOP", "BOTTOM", "LEFT", "RIGHT", "CENTER"};

    public JvAlignment(int value) {
        setValue(value);
    }

    public JvAlignment(String itemName) {
        setValueAsText(itemName);
    }

    public boolean equals(Object obj) {
	if( (obj instanceof JvAlignment) && (((JvAlignment)obj).getValue() == this.value))
		return true;
	return false;
    }

    /**
     * Equal alignments share a value, so the value alone gives a hash consistent with equals.
     */
    public int hashCode() {
	return this.value;
    }

    /**
     * Returns a copy, so changing it leaves the shared table intact.
     */
    public static final String[] getStringValues() {
	String[] ret = new String[stringValues.length];
	for(int i = 0; i < stringValues.length; i++)
		ret[i] = stringValues[i];
	return ret;
    }

    /**
     * Returns -1 for an unknown or null name, which isThis(int) never matches because the value
     * stays in 0 to 5.
     */
    private int getTextValueIndex(String txt) {
	for(int i = 0; i < stringValues.length; i++)
		if(stringValues[i].equals(txt))
			return i;
	return -1;
    }

    public int getValue() {
        return this.value;
    }

    public String getValueAsText() {
        return stringValues[this.value];
    }

    public boolean isThis(int ALIGNMNT_FLAG) {
	if(this.value == ALIGNMNT_FLAG) return true;
	return false;
    }

    public boolean isThis(String itemName) {
	return isThis(getTextValueIndex(itemName));
    }

    public void setValue(int v) {
        if ((v >= NONE) && (v < LAST)) {
            this.value = v;
            return;
        }
        throw new IllegalArgumentException( "invalid ALIGNMENT flag");
    }

    public void setValueAsText(String itemName) {
	for(int i= 0; i < stringValues.length; i++)
		if(stringValues[i].equals(itemName)) {
			setValue(i);
			return;
		}
    }

    /**
     * Shows the number, not the name: CENTER prints as jive.awt.JvAlignment[Alignment= 5].
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName());
        sb.append("[Alignment= ");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }

}
