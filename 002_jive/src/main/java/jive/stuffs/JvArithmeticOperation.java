package jive.stuffs;

import java.io.Serializable;

/**
 * @custom.documentation
 * Models the arithmetic operation that can be carried out.
 * This is used as property to select from possible operations
 * (plus,minus,multiply,divide).
 */

public class JvArithmeticOperation implements Serializable {
	/**
	 * Used for serialization
	 * @custom.derived no
	 */
	static final long serialVersionUID = 6700139003965977777L;

	/**
	 * No arithmetic operation is carried out.
	 */
	public static final int NONE = 0;
	/**
	 * Performs
	 * <i>left </i> + <i>right </i>
	 */
	public static final int PLUS = 1;
	/**
	 * Performs
	 * <i>left </i> - <i>right </i>
	 */
	public static final int MINUS = 2;
	/**
	 * Performs
	 * <i>left </i> * <i>right </i>
	 */
	public static final int MULT = 3;
	/**
	 * Performs
	 * <i>left </i> / <i>right </i>
	 */
	public static final int DIV = 4;
	/**
	* Identifies the last constant.
	 */
	static final int LAST = 5;
	/**
	 * The arithmetic operation flag.
	 * Default is PLUS
	 */
	private int value = PLUS;
	
	/**
	 * The index of each entry equals its flag, so "minus" sits at 2 = MINUS. Reordering the
	 * entries changes text conversion and every text comparison.
	 */
	public final static String stringValues[] =
		{
			"none",
			"plus",
			"minus",
			"mult",
			"div" };
	
	/**
	 * JvArithmeticOperation constructor
	 */
	public JvArithmeticOperation(int aValue) {
		super();
		setValue(aValue);
	}
	/**
	 * JvArithmeticOperation constructor
	 */
	public JvArithmeticOperation(String aText) {
		super();
		setValueAsText(aText);
	}
	/**
	* Two JvArithmeticOperation objects are considered to be equal if has the same flag
	 */
	public boolean equals(Object anObject) {
		// Only the flag is compared. A null argument or an object of another type gives false.
		if ((anObject instanceof JvArithmeticOperation)
			&& ((JvArithmeticOperation) anObject).getValue() == value) {
			return true;
		} else {
			return false;
		}
	}
	public int hashCode() {
		return value;
	}
	/**
	 * @return the set of possible values as string
	 */
	public static final String[] getStringValues() {
		// This returns a fresh copy, so editing the result leaves stringValues unchanged.
		String[] result;
		result = new String[stringValues.length];
		for (int i = 0; i < stringValues.length; i++) {
			result[i] = stringValues[i];
		}
		return result;
	}
	/**
	 * @return the index of the given text in stringValues, or -1 if not found
	 * @param s java.lang.String
	 */
	private int getTextValueIndex(String s) {
		for (int i = 0; i < stringValues.length; i++) {
			if (stringValues[i].equals(s)) {
				return i;
			}
		}
		// No stored flag is ever -1, because setValue rejects negatives. So isThis(String) is
		// false for unknown text.
		return -1;
	}
	/**
	 * Gets the currently selected value.
	 */
	public int getValue() {
		return value;
	}
	/**
	 * @return the selected option as string
	 */
	public String getValueAsText() {
		return stringValues[value];
	}
	/**
	 * @return true if the object have the same
	 * integer flag of the param
	 */
	public boolean isThis(int i) {
		if (value == i) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * @return true if the object have the same
	 * string value of the param
	 */
	public boolean isThis(String s) {
		return isThis(getTextValueIndex(s));
	}

	/**
	 * Sets the current value.
	 * @custom.constraint(min = NONE, max = LAST)
	 */
	public void setValue(int aValue) {
		// Accepts NONE up to LAST - 1. Anything else throws and keeps the previous value.
		if (aValue >= NONE && aValue < LAST) {
			value = aValue;
		} else {
			throw new java.lang.IllegalArgumentException("invalid OPERATION flag");
		}
	}
	/**
	 * Sets the current value.
	 */
	public void setValueAsText(String s) {
		// Unknown or null text matches no entry and leaves the value unchanged without an error.
		// The String constructor then keeps the default PLUS.
		for (int i = 0; i < stringValues.length; i++) {
			if (stringValues[i].equals(s)) {
				setValue(i);
				break;
			}
		}
	}
	/**
	 * @return a string representation of this object
	 */
	public String toString() {
		return getClass().getName() + "[AritjmeticOperation= " + value + "]";
	}
}
