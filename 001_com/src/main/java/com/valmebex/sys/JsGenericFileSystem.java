/*
 * Fallback file system, used when the separator is neither backslash nor slash. It reports no
 * roots, hides no files, and creates folders under one fixed name.
 */
package com.valmebex.sys;

import java.io.File;
import java.io.IOException;

public class JsGenericFileSystem extends JsFileSystem {

	public File[] getRoots() 						{return new File[0];}
	public boolean isHiddenFile(File file) 			{return false;}
	public boolean isRoot(File file) {
		if (!file.isAbsolute()) {
			return false;
			}

		// An absolute path with no parent, or whose parent equals itself, is a root.
		String parentPath = file.getParent();
		if (parentPath == null) {
			return true;
			}
		else {
			File parent = new File(parentPath);
			return parent.equals(file);
			}
		}

public File createNewFolder(File containingDir) throws IOException {
	if (containingDir == null)
		throw new IOException("Containing directory is null:");
	File newFolder  = null;

	// Create the new folder
	newFolder = createFileObject(containingDir, "NewFolder");

	// There is no renaming here, so a second call in the same directory fails.
	if (newFolder.exists()) 
		throw new IOException("Directory already exists:" + newFolder.getAbsolutePath());

	if (!newFolder.mkdirs())
		throw new IOException("Could not create directory:" + newFolder.getAbsolutePath());
	return newFolder;
}

}
