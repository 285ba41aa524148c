package com.valmebex.sys;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public abstract class JsFileSystem {
static JsFileSystem windowsFileSystem	= null;
static JsFileSystem unixFileSystem		= null;
static JsFileSystem genericFileSystem	= null;

/** Handy factory method for creating file objects
	@param directory a directory File object
	@param fileName the name of the file within the directory
*/
public File createFileObject (File directory, String fileName) {
	if (directory == null)
		return new File (fileName);
	else
		return new File (directory, fileName);
}

/** Handy factory method for creating file objects
	@param filePath a pathname string
*/
public File createFileObject (String filePath) {
	return new File (filePath);
}

/** Create a new folder with name specified.
	@param containingDir the containing directory
	@return the new file object
*/
public abstract File createNewFolder (File containingDir) throws IOException;

/**
 * Return a list of the directory contents of the specified folder,
 * excluding hidden files if useFileHiding is set.
 */
public File[] getFiles (File directory, boolean useFileHiding) {
	Vector fileList = new Vector();
	// list() returns null when the path is not a readable directory, so that case yields an empty
	// array.
	String name [] = directory.list();
	int names = name == null ? 0 : name.length;

	for (int i = 0; i < names; i++) {
		File file = createFileObject (directory, name [i]);
		// Hiding is left to the platform subclass, e.g. a leading '.' on Unix.
		if (useFileHiding) {
			if (!isHiddenFile(file) ) fileList.addElement (file);
			}
		else                          
			fileList.addElement (file);
		}

	File files[] = new File[fileList.size()];
	fileList.copyInto (files);
	return files;
}

/**
 * Get the file system for this platform.

 */
public static JsFileSystem getFileSystem() {
	// The platform is chosen from the separator character alone. Each kind is created once and
	// then reused.
	if (File.separatorChar == '\\') {
		if (windowsFileSystem == null)
			windowsFileSystem = new JsWindowsFileSystem();
		return windowsFileSystem;
		}
	else if (File.separatorChar == '/') {
		if (unixFileSystem == null)
			unixFileSystem = new JsUnixFileSystem();
		return unixFileSystem;
		}
	else {
		if (genericFileSystem == null)
			genericFileSystem = new JsGenericFileSystem();
		return genericFileSystem;
		}
}

/**
 * Return the parent of this directory, or null if there is no
 * parent.
 */
public File getParentDirectory (File file) {
	if (file != null) {
		// Resolving to the absolute path first gives a relative name like "a.txt" the current
		// directory as its parent.
		String parentStr = createFileObject(file.getAbsolutePath()).getParent();
		if (parentStr != null) {
			return new File(parentStr);
			}
		}
	return null;
}

/** Finds the roots of the file system.
*/

public abstract File[] getRoots();
public abstract boolean isHiddenFile(File file);
public abstract boolean isRoot(File file);
}
