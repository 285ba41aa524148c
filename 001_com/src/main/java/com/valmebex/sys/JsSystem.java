package com.valmebex.sys;

import java.applet.Applet;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/** Utility functions for system and internet features,
	common to both applets and applications.

	An applets URL is called the "document base", a URL that points to
	the directory from which the applet was loaded.
*/
public final class JsSystem {

private static String fileOpenDirectory = "";
private static String fileSaveDirectory = "";
private static Applet applet;
private static URL documentBase;
private static boolean initialized = false;
private static boolean isWindow95	= false;
private static boolean isWindowNT	= false;
private static boolean isMacintosh	= false;
private static boolean isSolaris	= false;
private static boolean isCaseSensitive	= false;

static {
	// Try to assign file directories so dialogs have something to go by
	fileOpenDirectory = System.getProperty("user.dir");
	fileSaveDirectory = System.getProperty("user.dir");

	// Determine operating system
	String osName = System.getProperty("os.name");
	// Later Windows versions are of the NT line. Any other system leaves every platform flag
	// false, including case sensitivity.
	if (osName.equals("Windows NT")) {
		isWindowNT		= true;
		isCaseSensitive	= false;
	}
	else if (osName.equals("Windows 95")) {
		isWindow95		= true;
		isCaseSensitive	= false;
	}
	else if ((osName.equals("Macintosh")) || (osName.equals("macos")) || (osName.equals("Mac OS")) || (osName.equals("MacOS"))) {
		isMacintosh		= true;
		isCaseSensitive	= false;
	}
	else if ((osName.equals("SunOS")) || (osName.equals("Solaris"))) {
		isSolaris		= true;
		isCaseSensitive	= true;
	}
	else if (osName.startsWith("Windows")) {
		isWindowNT		= true;
		isCaseSensitive	= false;
	}
}

/******************************************************************
 * Constructors
 ******************************************************************/

/** This is a static object - you never create one.
*/
private JsSystem () {}
/**
 * Return the applet associated with this JVM.
 */
public static Applet getApplet() {
	return applet;
}

/**
 * Returns the url of our document base. If none has been set and
 * no applet is registered, the user directory is used.
 *
 * @see isApplet
 * @see setDocumentBase
 */
public static URL getDocumentBase()     {
    // The user-directory base is built only on the first call, and only if neither setApplet nor
    // setDocumentBase has run first.
    if (!initialized) {
		initializeApp();
        initialized = true;
    }
    // An explicitly set base wins over the applet's own base.
    if (documentBase != null) {
        return documentBase;
    } else if (applet != null) {
        return applet.getDocumentBase();
    } else {
        return null;
    }
}

/**
Get the extension portion of the file's name or null
 */
public static String getFileExtension(File f) {
	if (f != null) {
		String filename = f.getName();
		int i = filename.lastIndexOf('.');

		// i>0 skips names that start with a dot, and the upper bound skips a trailing dot. For
		// example "Photo.JPG" gives "jpg" unless the platform is case sensitive, and "notes."
		// gives null.
		if(i>0 && i<filename.length()-1) {
			String ext = filename.substring(i+1);
			if (!isCaseSensitive())
				return ext.toLowerCase();
			else
				return ext;
			};
	}
	return null;
}

/**
 * Sets the document base to the user directory as a file URL.
 */
private static void initializeApp() {
    // assume we have a directory to work with
    StringBuffer home = new StringBuffer(System.getProperty("user.dir"));
    int homelen = home.length();
    try {
        // sometimes (on win32) this can be \
        char fileSeparatorChar = System.getProperty("file.separator").charAt(0);
        // fix home
        if (fileSeparatorChar != '/') {
            for (int i = 0; i < homelen; ++i) {
                if (fileSeparatorChar == home.charAt(i)) {
                    home.setCharAt(i, '/');
                }
            }
        }
    } catch (StringIndexOutOfBoundsException e) {
        // assume it's what you think, i.e. '/'
    }
    // see if we can access the home dir as a url base
    try {
        JsSystem.documentBase = new URL("file:///" + home + "/");
    } catch (MalformedURLException e) {
        // do nothing
    }
}

/**
 * Return true if we were invoked from an applet.
 *
 */
public static boolean isApplet()        {
    if (applet != null) {
        return true;
    } else {
        return false;
    }
}

/**
 * Return true if we were invoked from an stand-alone application.
 *
 */
public static boolean isApplication()   {
    if (applet == null) {
        return true;
    } else {
        return false;
    }
}

/** Is the file system mounted on this platform case sensitive
*/
public static boolean isCaseSensitive() {
	return isCaseSensitive;
}

/** Are we running Macintosh system
*/
public static boolean isMacintosh() {
	return isMacintosh;
}

/** Are we running Solaris
*/
public static boolean isSolaris() {
	return isSolaris;
}

/** Are we running Microsoft Windows
*/
public static boolean isWindows() {
	// Only the 95 and NT flags count as Windows.
	return (isWindows95() || isWindowsNT());
}

/** Are we running Windows 95
*/
public static boolean isWindows95() {
	return isWindow95;
}

/** Are we running Windows NT
*/
public static boolean isWindowsNT() {
	return isWindowNT;
}

/**
 * Pulls up a standard file open dialog.  Remembers your location
 * between calls.
 *
 * The file filters are currently not applied.
 *
 * @param parent the parent window
 * @param message the label in the dialog telling us what to do
 * @param fileFilters the filters to use for accepting files
 */
public static String openFileDialog(Frame parent, String message, JsFileFilter[] fileFilters) {
	String 		path;

	FileDialog 	fd = new FileDialog (parent, message, FileDialog.LOAD);
	fd.setDirectory(fileOpenDirectory);
	// The dialog is modal, so show() returns only after the user closes it.
	fd.show();
	// The chosen directory is kept for the next open dialog. The save dialog keeps its own
	// directory separately.
	if (fd.getFile() != null) {
		fileOpenDirectory = fd.getDirectory();
		path = fd.getDirectory() + fd.getFile();
	}
	else {
		path = null;
	}
	fd.dispose();
	return path;
	}



/**
 * Pulls up a standard file save dialog.  Remembers your location
 * between calls.
 *
 * The file filters are currently not applied.
 *
 * @param parent the parent window
 * @param message the label in the dialog telling us what to do
 * @param fileFilters the filters to use for accepting files
 */
public static String saveFileDialog(Frame parent, String message, JsFileFilter[] fileFilters) {
	String 		path;

	FileDialog 	fd = new FileDialog (parent, message, FileDialog.SAVE);
	fd.setDirectory(fileSaveDirectory);
	fd.show();
	if (fd.getFile() != null) {
		fileSaveDirectory = fd.getDirectory();
		path = fd.getDirectory() + fd.getFile();
	}
	else {
		path = null;
	}
	fd.dispose();
	return path;
}

/**
 * Initialize the JsSystem class with the applet reference.
 *
 * Only call this if you are an applet, since we will alter our
 * behavior appropriately.
 *
 */
public static void setApplet(Applet applet) {
    JsSystem.applet = applet;
    // Marking the class initialized stops getDocumentBase from building a user-directory base, so
    // the applet's base is used instead.
    initialized = true;
}

/**
 * Set our document base.
 *
 * @see getDocumentBase
 */
public static void setDocumentBase(URL url)     {
	if((System.getProperty("java.vendor").startsWith("Netscape")) && ("".equals(url.getHost())) && (System.getProperty("os.name").startsWith("Windows"))) {
		// Netscape on Windows can report a malformed file URL; split the
		// file part at the first ':' into host and path.
		String protocolProperty	= url.getFile();
		// The file part is split at its first ':'. For example "C:/dir/" gives host "C:" and file
		// "/dir/". With no ':' the host is empty and the file part is kept whole.
		String host				= protocolProperty.substring(0, protocolProperty.indexOf(':') + 1);
		String file				= protocolProperty.substring(protocolProperty.indexOf(':') + 1);

		try {
			JsSystem.documentBase = new URL (url.getProtocol(), host, file);
			}
		catch (MalformedURLException e) {}
	}
	else {
		JsSystem.documentBase = url;
	}
    // Set even when the rebuilt URL fails and the base stays unchanged.
    initialized = true;
}
}
