package jive.awt2D;

import java.beans.Beans;

/**
 * This is class contains java bean property for 2D package. 
 * 
 */
public class JvBeans2D {
	/**
	 * Static, so one setting applies to every bean in the JVM.
	 */
	private static boolean designTime = false;
	private static boolean connextionEditMode = false;
/**
 * Returns the connextionEditMode.
 * @return boolean
 */
public static boolean isConnexionEditMode() {
	return connextionEditMode;
}

/**
 * Returns the designTime.
 * @return boolean
 */
public static boolean isDesignTime() {
	return designTime;
}

/**
 * Sets the connextionEditMode.
 * @param yesNo The connextionEditMode to set
 */
public static void setConnexionEditMode(boolean yesNo) {
	connextionEditMode = yesNo;
}

/**
 * Sets the designTime.
 * @param yesNo The designTime to set
 * @throws SecurityException
 */
public static void setDesignTime(boolean yesNo) throws SecurityException{
	designTime = yesNo;
	// designTime is assigned before this call, so it keeps the new value even if
	// Beans.setDesignTime throws.
	Beans.setDesignTime(designTime);
}

}
