/*
 * Wraps one of three orientation codes (NONE, HORIZONTAL, VERTICAL) and converts between the code
 * and its display name. The code doubles as the index into stringValues, so setValue keeps it
 * within 0..2 and getValueAsText can index without checks.
 */
package jive.awt;

import java.io.Serializable;

public class JvOrientation implements Serializable {
    static final long serialVersionUID = -5097104705768311397L;

    public static final int NONE 		= 0;
    public static final int HORIZONTAL 		= 1;
    public static final int VERTICAL 		= 2;

    /**
     * Exclusive upper bound for valid codes, so setValue accepts only 0, 1 and 2.
     */
    static final int LAST = 3;

    private int value = HORIZONTAL;
    public static final String[] stringValues = { "None", "Horizontal", "Vertical"};
    
    public JvOrientation(int value) {
        setValue(value);
    }

    public JvOrientation(String itemName) {
        setValueAsText(itemName);
    }

    public boolean equals(Object obj) {
	if( (obj instanceof JvOrientation) && (((JvOrientation)obj).getValue() == this.value))
		return true;
	return false;
    }

    public int hashCode() {
	return this.value;
    }

    /**
     * Returns a fresh copy, so changing the result leaves stringValues as it was.
     */
    public static final String[] getStringValues() {
	String[] ret = new String[stringValues.length];
	for(int i = 0; i < stringValues.length; i++)
		ret[i] = stringValues[i];
	return ret;
    }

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

    /**
     * An unknown name maps to index -1, which no stored value can equal, so the result is false.
     */
    public boolean isThis(String itemName) {
	return isThis(getTextValueIndex(itemName));
    }    

    public void setValue(int v) {
        if ((v >= NONE) && (v < LAST)) {
            this.value = v;
            return;
        }
        throw new IllegalArgumentException( "invalid ORIENTATION flag");
    }

    /**
     * A name with no exact, case-sensitive match leaves the value unchanged, e.g. new
     * JvOrientation("horizontal") stays at the default HORIZONTAL.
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
        sb.append("[Orientation= ");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }
    
}
