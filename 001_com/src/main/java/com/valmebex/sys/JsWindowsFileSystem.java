/*
 * Windows file-system behaviour for JsFileSystem: it creates new folders under uniquely numbered
 * names and lists drive roots with a fixed A: entry first. A file counts as a root when it is
 * absolute and has no parent, or when its parent equals the file itself. isHiddenFile returns
 * false for every file.
 */
package com.valmebex.sys;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class JsWindowsFileSystem extends JsFileSystem {

	public File createNewFolder(final File cwd) throws IOException {

		if (cwd == null) throw new IOException("Containing directory is null:");

		File nfd = null;
		nfd = createFileObject(cwd,"New Folder");
		
		// Tries "New Folder (2)" through "New Folder (99)"; if all of them exist, the exists check
		// below throws.
		int i = 2;
		while (nfd.exists() && i < 100) {
			nfd = createFileObject(cwd,"New Folder (" + i + ")");
			i++;
		}
		if (nfd.exists())
			throw new IOException("Directory already exists:" + nfd.getAbsolutePath());
		if (!nfd.mkdirs())
			throw new IOException("Could not create directory:" + nfd.getAbsolutePath());
		return nfd;

	}

	public File[] getRoots() {

		Vector v = new Vector();
		// A: is added without an existence check, and WindowsFloppy reports it as a directory.
		v.addElement(new WindowsFloppy(this));

		for (char c = 'C'; c <= 'Z'; c++) {
			char [] dn = new char[] { c , ':' , '\\' };
			File f = new File(new String(dn));
			if (f == null || !f.exists()) continue;
			v.addElement(f);
		}

		File[] ret = new File[v.size()];
		v.copyInto(ret);
		return ret;		
	}
	
	public boolean isHiddenFile(final File f) {
		return false;
	}
	
	public boolean isRoot(final File f) {
		if (!f.isAbsolute()) return false;
		String p = f.getParent();
		// For example, C:\ has no parent, so it is a root.
		if (p == null) return true;
		else {
			return new File(p).equals(f);
		}
	}
	
	static class WindowsFloppy extends File {
		
		JsWindowsFileSystem fileSystem;
		
		public WindowsFloppy(final JsWindowsFileSystem fs) {
			super("A:\\");
			this.fileSystem = fs;
		}
		
		public boolean isDirectory() {
			return true;
		}
	}
	
}
