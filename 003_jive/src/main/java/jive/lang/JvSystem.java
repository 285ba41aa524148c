/*
 * Detects the platform once, when the class loads, from the os.name property. It also keeps
 * process-wide static state: the current applet, a document base that overrides the applet's own,
 * and the last directories used by the open and save dialogs. getDocumentBase builds a file URL
 * from user.dir the first time it is called, unless setApplet or setDocumentBase has already
 * marked the state initialized. The file dialogs reopen in the directory last chosen, starting
 * from user.dir. getFileExtension lowercases extensions unless the platform was found to be case
 * sensitive.
 */
package jive.lang;

import java.applet.Applet;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import jive.io.JvFileFilter;

public final class JvSystem {

  /**
   * Last directory picked in openFileDialog; null until the first call seeds it with user.dir.
   */
  private static String fileOpenDirectory = null;
  private static String fileSaveDirectory = null;

  private static Applet	applet  = null;		      // applet currently loaded
  private static URL	documentBase  = null;	      // override default document base?
  /**
   * Set by getDocumentBase, setApplet or setDocumentBase; once true, initializeApp never runs, so
   * calling setApplet first stops a user.dir URL from shadowing the applet's document base.
   */
  private static boolean initialized  = false;

  private static boolean isWindows95 = false;
  private static boolean isWindowsNT = false;
  private static boolean isMacintosh = false;
  private static boolean isSolaris = false;
  /**
   * Only the SunOS/Solaris branch sets this, so on every other platform getFileExtension
   * lowercases.
   */
  private static boolean isCaseSensitive = false;

  static {

    // Determine the current operating system.
    String os = System.getProperty("os.name");

    // Later Windows versions are of the NT line. Any other name leaves every platform flag false,
    // and extensions get lowercased.
    if(os.equals("Windows NT")) {
      isWindowsNT = true;
    } else if(os.equals("Windows 95")) {
      isWindows95 = true;
    } else if(os.equals("Macintosh") || os.equals("macos") ||
      os.equals("Mac OS") || os.equals("MacOS")) {
      isMacintosh = true;
    } else if(os.equals("SunOS") || os.equals("Solaris")) {
      isSolaris = true;
      isCaseSensitive = true;
    } else if(os.startsWith("Windows")) {
      isWindowsNT = true;
    }

  }


  private JvSystem() {
  }

  public static Applet getApplet() {
    return(applet);
  }

  /**
   * An explicit document base wins over the applet's; with neither, the result is null, which also
   * happens when building the user.dir URL failed.
   */
  public static URL getDocumentBase() {
    if(!initialized) {
      initializeApp();
      initialized = true;
    }
    if(documentBase != null) {
      return(documentBase);
    } else if(applet != null) {
      return(applet.getDocumentBase());
    }
    return(null);
  }

  /**
   * Takes the text after the last dot: "Report.TXT" gives i=6 and returns "txt" (or "TXT" when
   * case sensitive). ".profile" returns null because i must be above 0, "name." returns null
   * because the dot is last, and a name with no dot gives i=-1 and null.
   */
  public static String getFileExtension(File f) {
    if(f != null) {
      String filename = f.getName();
      int i = filename.lastIndexOf('.');
      if((i > 0) && (i < filename.length() - 1)) {
	String extension =filename.substring(i+1);
	if(!JvSystem.isCaseSensitive()) {
	  return(extension.toLowerCase());
	}
	return(extension);
      }
    }
    return(null);
  }

  private static void initializeApp() {
    StringBuffer sb = new StringBuffer(System.getProperty("user.dir"));
    int n = sb.length();
    try {
      char c = System.getProperty("file.separator").charAt(0);
      if(c != '/') {
	for(int i = 0; i < n; ++i) {
	  if(c == sb.charAt(i)) {
	    sb.setCharAt(i, '/');
	  }
	}
      }
    } catch(StringIndexOutOfBoundsException jive) {
    }
    try {
      // The trailing slash makes relative URLs resolve inside the directory rather than against
      // its parent.
      documentBase = new URL("file:///" + sb + "/");
    } catch(MalformedURLException bug) {
    }
  }

  public static boolean isApplet() {
    if(applet != null) {
      return(true);
    } else {
      return(false);
    }
  }

  public static boolean isApplication() {
    if(applet == null) {
      return(true);
    } else {
      return(false);
    }
  }

  public static boolean isCaseSensitive() {
    return(isCaseSensitive);
  }

  public static boolean isMacintosh() {
    return(isMacintosh);
  }

  public static boolean isSolaris() {
    return(isSolaris);
  }

  public static boolean isWindows() {
    if(isWindows95() || isWindowsNT()) {
      return(true);
    } else {
      return(false);
    }
  }

  public static boolean isWindows95() {
    return(isWindows95);
  }

  public static boolean isWindowsNT() {
    return(isWindowsNT);
  }

  /**
   * show() on a modal FileDialog blocks until the user closes it. Returns directory plus file
   * name, or null on cancel or an empty name, and remembers the directory only after a successful
   * pick.
   */
  public static String openFileDialog(Frame parent, String title,
      JvFileFilter[] fileFilters) {
    if(fileOpenDirectory == null) {
      fileOpenDirectory = System.getProperty("user.dir");
    }
    FileDialog dialog = new FileDialog(parent, title, FileDialog.LOAD);
    dialog.setDirectory(fileOpenDirectory);
    dialog.show();
    String filename = dialog.getFile();
    String directory = dialog.getDirectory();
    dialog.dispose();
    if((filename == null) || filename.equals("")) {
      return(null);
    }
    fileOpenDirectory = directory;
    return(directory + filename);
  }

  /**
   * Same flow as openFileDialog in SAVE mode, with its own remembered directory, so open and save
   * locations do not affect each other.
   */
  public static String saveFileDialog(Frame parent, String title,
      JvFileFilter[] fileFilters) {
    if(fileSaveDirectory == null) {
      fileSaveDirectory = System.getProperty("user.dir");
    }
    FileDialog dialog = new FileDialog(parent, title, FileDialog.SAVE);
    dialog.setDirectory(fileSaveDirectory);
    dialog.show();
    String filename = dialog.getFile();
    String directory = dialog.getDirectory();
    dialog.dispose();
    if((filename == null) || filename.equals("")) {
      return(null);
    }
    fileSaveDirectory = directory;
    return(directory + filename);
  }

  /**
   * Marks the state initialized so getDocumentBase returns the applet's base instead of building
   * one from user.dir; a document base set earlier still takes precedence.
   */
  public static void setApplet(Applet applet) {
    JvSystem.applet = applet;
    initialized = true;
  }

  public static void setDocumentBase(URL documentBase) {
    // If application is Netscape Navigator on a Windows platform then
    // override the 'documentBase' with one that provides the
    // drive letter...

    if(System.getProperty("java.vendor").startsWith("Netscape")
        && "".equals(documentBase.getHost())
        && System.getProperty("os.name").startsWith("Windows")) {
      // Splits the file part at the first ':' and moves the drive into the host:
      // "/C:/dir/page.html" gives drive "/C:" and file "/dir/page.html". With no colon, indexOf is
      // -1, so the drive is "" and the file is unchanged.
      String file = documentBase.getFile();
      String drive = file.substring(0, file.indexOf(':') + 1);
      file = file.substring(file.indexOf(':') + 1);
      try {
        JvSystem.documentBase = new URL(documentBase.getProtocol(),
          drive, file);
      } catch(MalformedURLException ugh) {
      }
    } else {
      JvSystem.documentBase = documentBase;
    }
    initialized = true;
  }

}
