/*
 * Represents one of four boolean operations as an int code from 0 to 3. Each code is paired with
 * the lowercase name at the same index of stringValues, so the code doubles as an array index.
 * Codes outside that range are rejected when set, while unknown text is ignored. Equality and hash
 * rest on the code alone.
 */
package jive.stuffs;

import java.io.Serializable;

public class JvBooleanOperation implements Serializable {

	static final long serialVersionUID = 6700139003965900000L;

	public static final int NONE = 0;

	public static final int OR = 1;

	public static final int AND = 2;

	public static final int XOR = 3;

	/**
	 * Exclusive upper bound for valid codes. Adding an operation needs a new constant, a bump here
	 * and a matching name in stringValues.
	 */
	static final int LAST = XOR + 1;

	private int value = OR;

	public static final String[] stringValues = {"none", "or", "and", "xor"};

	public JvBooleanOperation(int value) {
		setValue(value);
	}

	public JvBooleanOperation(String value) {
		setValueAsText(value);
	}

	public boolean equals(Object object) {

		if (object instanceof JvBooleanOperation && ((JvBooleanOperation) object).getValue() == value)
			return true;
		else
			return false;

	}

	public int hashCode() {
		return value;
	}

	/**
	 * Hands out a copy, so callers cannot change the shared name table through the result.
	 */
	public static final String[] getStringValues() {

		String[] result = new String[stringValues.length];

		for (int i = 0; i < stringValues.length; i++) {
			result[i] = stringValues[i];
		}

		return result;
	}

	private int getTextValueIndex(String value) {

		for (int i = 0; i < stringValues.length; i++) {
			if (stringValues[i].equals(value)) {
				return i;
			}

		}

		return -1;

	}

	public int getValue() {
		return value;
	}

	public String getValueAsText() {
		return stringValues[value];
	}

	public boolean isThis(int value) {

		if (this.value == value)
			return true;
		else
			return false;

	}

	/**
	 * Unknown text maps to -1, which never equals a stored code, so the answer is false.
	 */
	public boolean isThis(String value) {
		return this.isThis(getTextValueIndex(value));
	}

	public void setValue(int value) {

		if (value < 0 || value >= LAST)
			throw new IllegalArgumentException("invalid OPERATION flag");

		this.value = value;
	}

	/**
	 * Text with no matching name, including null, leaves the current code unchanged rather than
	 * throwing.
	 */
	public void setValueAsText(String value) {

		for (int i = 0; i < stringValues.length; i++) {
			if (stringValues[i].equals(value)) {
				this.setValue(i);
				break;
			}

		}

	}

	public String toString() {
		return getClass().getName() + "[" + "BooleanOperation= " + value + "]";
	}

}
