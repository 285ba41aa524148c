package jive.awt2D;

import java.io.Serializable;

/**
 * Arrow placement flag. Once a constructor returns, value is always 0..3 and indexes stringValues.
 */
public class JvWidgetConnArrowStyle implements Serializable
{
	// Internal data
	static final long serialVersionUID = 220241184626256001L;

	// public flags
	public static final int NONE = 0;
	public static final int END = 1;
	public static final int START = 2;
	public static final int BOTH = 3;
	/**
	 * Exclusive upper bound for setValue. A new flag needs its name at the same index in
	 * stringValues and a raised LAST.
	 */
	static final int LAST = 4;

	// value of this flag
	private int value = NONE;

	// names of this flags
	public static final String[] stringValues =
	{
		"None",
		"At End",
		"At Start",
		"Both"
	};

	public JvWidgetConnArrowStyle(int val){
		super();
		setValue(val);
	}
	/**
	 * Text that is null or matches no name leaves the value at NONE.
	 */
	public JvWidgetConnArrowStyle(String valT){
		super();
		setValueAsText(valT);
	}

	/**
	 * flag comparator
	 */
	public boolean equals(Object obj){
	if (obj instanceof JvWidgetConnArrowStyle && ((JvWidgetConnArrowStyle)obj).getValue() == this.value)
		return true;
	return false;
	}

	public int hashCode(){
		return value;
	}

	/**
	 * Array of all flag names
	 */
	public static final String[] getStringValues(){
		int n = stringValues.length;
		String[] res = new String[n];
		for(int i = 0; i < stringValues.length; i++) res[i] = stringValues[i];
		return res;
	}

	/**
	 * Find flag index based on text value
	 */
	private int getTextValueIndex(String valT){
		for(int i = 0; i < stringValues.length; i++)
			if(stringValues[i].equals(valT)) return i;
		return -1;
	}

	/**
	 * Returns current flag value
	 */
	public int getValue(){
		return value;
	}

	/**
	 * Returns current flag value as String
	 */
	public String getValueAsText(){
		return stringValues[value];
	}

	/**
	 * Returns whether current flag's value is the same as parameter
	 */
	public boolean isThis(int valT){
		if(value == valT) return true;
		return false;
	}
	/**
	 * Unknown text gives -1, which value never holds, so the result is false.
	 */
	public boolean isThis(String valT){
		return this.isThis(getTextValueIndex(valT));
	}

	/**
	 * Assign flag value
	 */
	public void setValue(int val){
		if ( ((val >= 0)&&(val < LAST)) )
			this.value = val;
		else throw new IllegalArgumentException("invalid ALIGN flag");
	}

	/**
	 * Assign flag value as String
	 */
	public void setValueAsText(String valT){
		for(int i = 0; i < stringValues.length; i++)
			if(stringValues[i].equals(valT)) setValue(i);
	}

	/**
	 * Returns String description of flag
	 */
	public String toString(){
		// For BOTH this gives "jive.awt2D.JvWidgetConnArrowStyle[WidgetConnArrowStyle= 3]".
		StringBuffer rc = new StringBuffer();
		rc.append(this.getClass().getName())
		.append("[WidgetConnArrowStyle= ")
		.append(String.valueOf(value))
		.append("]");
		return rc.toString();
	}
}
