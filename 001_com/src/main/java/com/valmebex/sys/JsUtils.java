/*
 * Static helpers for colour arithmetic, array copying, null-aware comparison, string editing and
 * error reporting. calculateHilightColor and calculateShadowColor measure lightness and then call
 * lighten or darken. Every percent-taking method first passes through checkValidPercent, so a
 * percent outside 0..1 throws IllegalArgumentException before any Color is built. error and
 * warning show a JsErrorDialog when given a frame and otherwise print to standard error.
 */
package com.valmebex.sys;

import java.awt.Color;
import java.awt.Frame;
import java.text.MessageFormat;

public class JsUtils {
	
	/**
	 * Null in gives null out. A colour with lightness of 0.9 or more is darkened by 10 percent;
	 * any other is lightened 60 percent toward white, e.g. red 200 becomes 200 + (int)(55 * 0.6) =
	 * 233.
	 */
	public static Color calculateHilightColor(Color base) {
		if (base == null) return null;
		Color hilight;
		double lightness = lightness(base);
		if (lightness >= 0.9) {
			hilight = darken(base,0.10);
		}
		else if (lightness <= 0.2) {
			hilight = lighten(base,0.60);
		} else {
			hilight = lighten(base,0.60);
		}
		return hilight;
	}
	
	/**
	 * Only very dark colours (lightness at most 0.2) are lightened, by 20 percent; all others are
	 * darkened by 25 percent, e.g. 200 becomes 150.
	 */
	public static Color calculateShadowColor(Color base) {
		if (base == null) return null;
		Color shadow;
		double lightness = lightness(base);
		if (lightness >= 0.9) {
			shadow = darken(base,0.25);
		}
		else if (lightness <= 0.2) {
			shadow = lighten(base,0.20);
		} else {
			shadow = darken(base,0.25);
		}
		return shadow;
	}
	
	/**
	 * Accepts 0 and 1 inclusive; NaN passes because both comparisons are false.
	 */
	public static void checkValidPercent(double percent)
		throws IllegalArgumentException {
		if (percent > 1 || percent < 0 ) {
			Object[] params = { new Double(percent) };
			throw new IllegalArgumentException(
				MessageFormat.format(
					"Invalid Percent",
					params));
		}
	}
	
	public static int[] copy(int[] oldArray) {
		int[] newArray = new int[oldArray.length];
		for (int i = 0; i < newArray.length; i++) {
			newArray[i] = oldArray[i];
		}
		return newArray;
	}

	public static boolean[] copy(boolean[] oldArray) {
		boolean[] newArray = new boolean[oldArray.length];
		for (int i = 0; i < newArray.length; i++) {
			newArray[i] = oldArray[i];
		}
		return newArray;
	}

	public static String [] copy(String [] oldString) {
		String[] newString = new String[oldString.length];
		for (int i = 0; i < newString.length; i++) {
			newString[i] = oldString[i];
		}
		return newString;
	}
	
	/**
	 * Scales each channel by (1 - percent) and truncates, e.g. 200 at 0.25 gives 150; channel
	 * values above 255 are rejected by the Color constructor.
	 */
	public static Color darken(int a, int b, int c, double percent)
	throws IllegalArgumentException {
		checkValidPercent(percent);
		Color newColor = new Color(
			Math.max((int)(a * (1.0 - percent)), 0),
			Math.max((int)(b * (1.0 - percent)), 0),
			Math.max((int)(c * (1.0 - percent)), 0));
		return newColor;
	}

	public static Color darken(Color color, double percent)
		throws IllegalArgumentException {
		checkValidPercent(percent);
		return darken(
			color.getRed(),
			color.getGreen(),
			color.getBlue(),
			percent);
	}
	
	public static void error(final Frame towho,final String text1,final Exception e) {

		String text2 = text1 + ":\n" + e;

		System.err.println(text1);
		e.printStackTrace();

		if (towho != null) {
			new JsErrorDialog(towho,text2);
		}
		else {
			System.err.println(text2);
		}
	}
	
	/**
	 * The result starts at color2 and moves toward color1 by (1 - percent) of the gap, e.g. red1
	 * 200, red2 100, percent 0.25 gives 100 + (int)(100 * 0.75) = 175.
	 */
	public static Color fade(
		Color color1,
		Color color2,
		double percent)
		throws IllegalArgumentException {
		checkValidPercent(percent);
    
    int red1 = color1.getRed();
    int green1 = color1.getGreen();
    int blue1 = color1.getBlue();

    int red2 = color2.getRed();
    int green2 = color2.getGreen();
    int blue2 = color2.getBlue();

    int resultRed = red2;
    int resultGreen = green2;
    int resultBlue = blue2;

    if (red1 > red2) {
    	resultRed += (int) ((red1 - red2) * (1.0 - percent));
    } else {
    	resultRed -= (int) ((red2 - red1) * (1.0 - percent));	
    }
    
    if (green1 > red2) {
    	resultGreen += (int) ((green1 - green2) * (1.0 - percent));
    } else {
    	resultGreen -= (int) ((green2 - green1) * (1.0 - percent));	
    }
    
    if (blue1 > blue2) {
    	resultBlue += (int) ((blue1 - blue2) * (1.0 - percent));
    } else {
    	resultBlue -= (int) ((blue2 - blue1) * (1.0 - percent));	
    }
    
    return new Color(resultRed,resultGreen,resultBlue);
	}

	private static Class eventDispatchThreadClass = null;
	public static boolean isEventDispatchThread() {
		Thread t = Thread.currentThread();
		// Until a class is cached, each call tests the class name, and a non-matching thread
		// returns false without caching anything; once cached, only isInstance is checked.
		if (eventDispatchThreadClass == null) {
			Class threadClass = t.getClass();
			if (threadClass.getName().indexOf("EventDispatchThread") >= 0 ||
					threadClass.getName().indexOf("JMEventQueue") >= 0 ) {
				eventDispatchThreadClass = threadClass;
				return true;
			}
			return false;
		}
		return eventDispatchThreadClass.isInstance(t);
	}

	/**
	 * Moves each channel toward 255 by percent of the remaining distance, e.g. 100 at 0.5 gives
	 * 100 + (int)(155 * 0.5) = 177; percent 1 gives white.
	 */
	public static Color lighten(int a, int b, int c, double percent)
	throws IllegalArgumentException {
		checkValidPercent(percent);
		Color newColor = new Color(
			a + (int)((255 - a) * percent),
			b + (int)((255 - b) * percent),
			c + (int)((255 - c) * percent));
		return newColor;
	}

	public static Color lighten(Color color, double percent) 
		throws IllegalArgumentException {
		checkValidPercent(percent);
		return lighten(
			color.getRed(),
			color.getGreen(),
			color.getBlue(),
			percent);
	}

	public static double lightness(Color color) {

		// Null reads as 0; pure red (255,0,0) gives 255/510 = 0.5.
		if (color == null) return (double)0;

		double r = color.getRed();
		double g = color.getGreen();
		double b = color.getBlue();

		// average of the largest and smallest channel, scaled to 0..1
		return (
			Math.max(r, Math.max(g, b)) / 255.0 / 2.0 + Math.min(r, Math.min(g, b)) / 255.0 / 2.0);
	}

	public static boolean objectsEqual(Object one, Object two) {
		if (one == null)
			if (two == null)
				return true;
			else
				return false;
		return one.equals(two);
	}
	
	public static String removeCharAtIndex(String text, int char_index) {
		if (text == null || text == "") return text;
		int textLength = text.length();
		// An index equal to the length passes this check but removes nothing, because head becomes
		// the whole text and tail is empty; ("abc", 1) gives "ac".
		if (char_index > textLength || char_index < 0) return text;
		String head = null;
		if (char_index > 0) head = text.substring(0,char_index);
		else head = "";
		String tail = null;
		if (char_index + 1 < textLength) tail = text.substring(char_index + 1);
		else tail = "";
		text = head + tail;
		return text;
	}
	
	public static Object[] union(Object[] o1, Object[] o2) {
		// If either input is empty the result is null; otherwise o1's elements come first and o2's
		// follow at offset o1.length.
		if (o1.length == 0 || o2.length == 0) return null;
		Object r[] = new Object[o1.length + o2.length];
		for (int i = 0; i < o1.length; i++) {
			r[i] = o1[i];
		}
		for (int i = 0; i < o2.length; i++) {
			r[i + o1.length] = o2[i];
		}
		return r;
	}
	
	public static void warning(final Frame towho,final String text) {
		if (towho != null) {
			// Only the dialog text gets the "Warning: " prefix.
			new JsErrorDialog(towho,"Warning: " + text);
		}
		else {
			System.err.println(text);
		}
	}


}
