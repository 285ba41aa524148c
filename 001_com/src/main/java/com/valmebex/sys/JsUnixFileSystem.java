/*
 * Unix file system where "/" is the single root and names starting with a period are hidden. New
 * folders are named NewFolder, then NewFolder.1 through NewFolder.99 if a name is taken.
 */
package com.valmebex.sys;

import java.io.File;
import java.io.IOException;

public class JsUnixFileSystem extends JsFileSystem {

	public File[] getRoots() {
		File roots[] = new File[1];
		roots[0] = new File ("/");

		// Returns null, not an empty array, when "/" is missing or is not a directory.
		if (!roots[0].exists() || !roots[0].isDirectory() )
			return null;

		return roots;
		}

public boolean isHiddenFile(File file) {
	if (file != null) {
		// Unix traditionally hides file names beginning with a period.
		if (file.getName().startsWith("."))
			return true;
		else
			return false;
		}

	else return false;
}

public File createNewFolder(File containingDir) throws IOException {
	if (containingDir == null)
		throw new IOException("Containing directory is null:");
	File newFolder  = null;
	int i = 1;
	String baseName = "NewFolder";

	// Create the new folder, numbering it if the name is taken
	newFolder = createFileObject(containingDir, baseName);
	// At most 100 names are tried; if NewFolder.99 is also taken, the exists check below throws.
	while (newFolder.exists() && (i < 100)) {
		newFolder = createFileObject(containingDir, baseName + "." + i);
		i++;
	}

	if (newFolder.exists()) 
		throw new IOException("Directory already exists:" + newFolder.getAbsolutePath());

	if (!newFolder.mkdirs())
		throw new IOException("Could not create directory:" + newFolder.getAbsolutePath());
	return newFolder;
}

public boolean isRoot(File file) {
	// Only the absolute path exactly "/" counts, so relative paths are resolved against the
	// working directory first.
	String path = file.getAbsolutePath();
	if (path.length() == 1 && path.charAt(0) == '/')
		return true;
	else
		return false;
}

}
