package jive.util;

import java.awt.Color;
import java.awt.Frame;
import java.text.MessageFormat;

/**
 * A collection of various utility functions.
 */
public class JvUtils {
	
	/**
	 * The class of the event dispatch thread.
	 */
	private static Class eventDispatchThreadClass = null;
	
	/**
	 * Calculate the hilighting for a color.
	 */
	private static Color calculateHilightColor(Color myColor) {
		if (myColor == null) return null;
		
		// Near-white colors (lightness 0.9 or more) are darkened by 10%; all others are lightened
		// 60% toward white.
		double lightness = JvUtils.lightness(myColor);
		if (lightness >= 0.9) {
			return JvUtils.darken(myColor, 0.1);
		} else if (lightness <= 0.2) {
			return JvUtils.lighten(myColor, 0.6);
		} else {
			return JvUtils.lighten(myColor, 0.6);
		}
	}
	
	// ----------------------------------------------------------
	/**
	 * Calculate the shadowing for a color.
	 */
	private static Color calculateShadowColor(Color myColor) {
		if (myColor == null) return null;
		
		// Only very dark colors (lightness 0.2 or less) are lightened, so their shadow stays
		// visible; all others darken by 25%.
		double lightness = JvUtils.lightness(myColor);
		if (lightness >= 0.9) {
			return JvUtils.darken(myColor, 0.25);
		} else if (lightness <= 0.2) {
			return JvUtils.lighten(myColor, 0.2);
		} else {
			return JvUtils.darken(myColor, 0.25);
		}
	}
	
	// ----------------------------------------------------------
	/**
	 * Helper function to check whether a percent is a valid percent.
	 * If it is not, a IllegalArgumentException is thrown.
	 *
	 * @param percent The percent.
	 */
	public static void checkValidPercent(double percent)
	throws IllegalArgumentException {
		// Percents are fractions from 0.0 to 1.0 inclusive, not 0 to 100.
		if ((percent > 1.0) || (percent < 0.0)) {
			Object[] arguments = {new Double(percent)};
			throw new IllegalArgumentException(MessageFormat.format("Invalid Percent", arguments));
		}
	}
	
	// ----------------------------------------------------------
	/**
	 * Helper function to copy an array of ints.
	 */
	private static int[] copy(int[] array) {
		// Shallow copy; a null array throws NullPointerException.
		int[] newArray = new int[array.length];
		for (int i = 0; i < newArray.length; i++) {
			newArray[i] = array[i];
		}
		
		return newArray;
	}
	
	// ----------------------------------------------------------
	/**
	 * Helper function to copy an array of Strings
	 */
	private static String[] copy(String[] array) {
		String[] newArray = new String[array.length];
		for (int i = 0; i < newArray.length; i++) {
			newArray[i] = array[i];
		}
		
		return newArray;
	}
	
	// ----------------------------------------------------------
	/**
	 * Helper function to copy an array of booleans
	 */
	private static boolean[] copy(boolean[] array) {
		boolean[] newArray = new boolean[array.length];
		for (int i = 0; i < newArray.length; i++) {
			newArray[i] = array[i];
		}
		
		return newArray;
	}
	
	// ----------------------------------------------------------
	/**
	 * Darken an RGB color by a certain percentage.  
	 */
	public static Color darken(int redIn, int greenIn, int blueIn, double percent) 
	throws IllegalArgumentException {
		JvUtils.checkValidPercent(percent);
		
		// Each channel scales by (1 - percent) and truncates: 200 at 0.25 gives 150. Inputs must
		// already be 0 to 255, or Color throws.
		return new Color(Math.max(((int) (redIn * (1.0 - percent))), 0), 
						 Math.max(((int) (greenIn  * (1.0 - percent))), 0), 
						 Math.max(((int) (blueIn  * (1.0 - percent))), 0));    
	}
	
	// ----------------------------------------------------------
	/**
	 * Darken a color by a certain percentage.  
	 */
	public static Color darken(Color myColor, double percent) 
	throws IllegalArgumentException {
		JvUtils.checkValidPercent(percent);
		
		return JvUtils.darken(myColor.getRed(), myColor.getGreen(), myColor.getBlue(), percent);

	}

	
	/**
	 * Display an error.
	 */
	public static void error(Frame parent, String message, Exception e) {
	    // The newline puts the exception on its own dialog row, since the dialog splits on line
	    // breaks. The message and stack trace always go to standard error.
	    String finalMessage = message + ":\n" + e;
	    System.err.println(message);
	    e.printStackTrace();
	    if ( parent != null )
		new JvErrorDialog(parent, finalMessage);
	    else
		System.err.println(finalMessage);
	}

	
	// ----------------------------------------------------------
	/**
	 * Fade two colors by a certain percentage.  
	 */
	public static Color fade(Color color1, Color color2, double percent) 
	throws IllegalArgumentException {
		JvUtils.checkValidPercent(percent);
		
		int red1 = color1.getRed();
		int green1 = color1.getGreen();
		int blue1 = color1.getBlue();
		
		int red2 = color2.getRed();
		int green2 = color2.getGreen();
		int blue2 = color2.getBlue();
		
		
		int red;
		// Each channel moves from color2 toward color1: percent 0 gives color1, 1 gives color2.
		// Red 200 and 100 at 0.25 give 100 + 75 = 175; truncation leans toward color2.
		if (red1 > red2) {
			red = red2 + ((int) ((red1 - red2) * (1.0 - percent)));
		} else {
			red = red2 - ((int) ((red2 - red1) * (1.0 - percent)));
		}
		
		int green;
		if (green1 > green2) {
			green = green2 + ((int) ((green1 - green2) * (1.0 - percent)));
		} else {
			green = green2 - ((int) ((green2 - green1) * (1.0 - percent)));
		}
		
		int blue;
		if (blue1 > blue2) {
			blue = blue2 + ((int) ((blue1 - blue2) * (1.0 - percent)));
		} else {
			blue = blue2 - ((int) ((blue2 - blue1) * (1.0 - percent)));
		}
		
		return new Color(red, green, blue);
	}
	
	// ----------------------------------------------------------
	/**
	 * Determines whether a string is empty.  Returns false if
	 * the string is not empty, true otherwise.
	 */
	public static boolean isEmptyString(String item) {
		// Null counts as empty; whitespace-only strings do not.
		if (item == null) return true;
		
		if (item.equals("")) return true;
		
		return false;
	}
	
	// ----------------------------------------------------------
	/**
	 * Lighten an RGB color by a certain percentage.  
	 */
	public static Color lighten(int redIn, int greenIn, int blueIn, double percent) 
	throws IllegalArgumentException {
		JvUtils.checkValidPercent(percent);
		
		// Each channel closes percent of its distance to 255: 100 at 0.6 gives 100 + (int)(155 *
		// 0.6) = 193.
		int red = redIn + ((int) ((255 - redIn)   * percent));
		int green = greenIn + ((int) ((255 - greenIn) * percent));
		int blue = blueIn + ((int) ((255 - blueIn)  * percent));
		
		return new Color(red, green, blue);    
	}
	
	// ----------------------------------------------------------
	/**
	 * Lighten a color by a certain percentage.  
	 */
	public static Color lighten(Color myColor, double percent) 
	throws IllegalArgumentException {
		JvUtils.checkValidPercent(percent);
		
		return JvUtils.lighten(myColor.getRed(), myColor.getGreen(), myColor.getBlue(), percent);
	}
	
	// ----------------------------------------------------------
	/**
	 * Get the lightness of a  color.
	 */
	public static double lightness(Color myColor) {
		if (myColor == null) return 0.0;
		
		double red = (double) myColor.getRed();
		double green = (double) myColor.getGreen();
		double blue = (double) myColor.getBlue();
		
		// HSL lightness, the mean of the largest and smallest channels on a 0 to 1 scale: pure red
		// (255, 0, 0) gives 0.5. Null counts as black.
		return (Math.max(red, Math.max(green, blue)) / 255.0) / 2.0
		+ (Math.min(red, Math.min(green, blue)) / 255.0) / 2.0;
	}
	
	// ----------------------------------------------------------
	/**
	 * Check if two objects are equal, knowing how to deal with
	 * null comparisons.
	 *
	 * @return True if equal.
	 */
	public static boolean objectsEqual(Object a, Object b) {
		if (a == null) {
			if (b == null) {
				return true;
			} else {
				return false;
			}
		} else {
			// Two nulls are equal; a null b relies on a.equals returning false for null.
			return a.equals(b);
		}
	}

	
	// ----------------------------------------------------------
	/**
	 * Remove a character at a certain index in a string.
	 */
	private static String removeCharAtIndex(String orig, int index) {
		/* If the original string is null or empty, just return the
		 *original. */
		if ((orig == null) || (orig == "")) return orig;
		
		int length = orig.length();
		
		/* If the index is larger than the length or negative,
		 *return the original. */
		if ((index > length) || (index < 0)) {
			return orig;
		}
		
		/* Build up the begin and end strings respectively. */
		String begin = "";
		String end = "";
		// Index 0 leaves begin empty and the last index leaves end empty; an index equal to the
		// length returns the string unchanged. "abc" at 1 gives "ac".
		if (index > 0) {
			begin = orig.substring(0, index);
		}
		if (index + 1 < length) {
			end = orig.substring(index + 1);
		}
		
		/* Concatenate the two strings then return them. */
		return begin + end;
	}
	
	// ----------------------------------------------------------
	/**
	 * Returns the concatenation of the two given arrays.  If either
	 * array is empty, returns null.
	 */
	private static Object[] union(Object[] one, Object[] two) {
		// Callers get null, not the other array, when either side is empty; null arrays throw.
		if ((one.length == 0) || (two.length == 0)) {
			return null;
		}
		
		Object[] result = new Object[one.length + two.length];
		
		for (int i = 0; i < one.length; i++) {
			result[i] = one[i];
		}
		
		for (int i = 0; i < two.length; i++) {
			result[i + one.length] = two[i];
		}
		
		return result;
	}
	
	// ----------------------------------------------------------
	/**
	 * Produces a warning.  If parent frame is non-<tt>null</tt>, will
	 * pop up a warning dialog box, otherwise will print warning to standard
	 * error.
	 */
	public static void warning(Frame parent, String message) {
		if (parent != null) {
			// The dialog is titled "Error" with a "Warning: " prefix; the standard-error path
			// prints the bare message.
			new JvErrorDialog(parent, "Warning: " + message);
		} else {
			System.err.println(message);
		}
	}

} // class JvUtils
