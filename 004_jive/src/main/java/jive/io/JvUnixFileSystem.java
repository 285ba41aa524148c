/*
 * File system rules for hosts with a slash separator: one root at /, names starting with a dot are
 * hidden, and new folders get numbered NewFolder names.
 */
package jive.io;

import java.io.File;
import java.io.IOException;

class JvUnixFileSystem extends JvFileSystem {

    JvUnixFileSystem() {
        super();
    }

    /**
     * Creates a new folder with a default folder name.
     */
    public File createNewFolder(File containingDir)
        throws IOException {
        if(containingDir == null) {
            throw new IOException("Containing directory is null:");
        }
        File newFolder = null;
        String newFolderString = "NewFolder";
        newFolder = createFileObject(containingDir,  newFolderString);
        // Suffixes run from .1 to .99; if NewFolder and NewFolder.1 exist the loop stops at
        // NewFolder.2, and if every name up to NewFolder.99 is taken the exists check below
        // throws.
        int i = 1;
        while (newFolder.exists() && (i < 100)) {
            newFolder = createFileObject(containingDir,  "NewFolder" + "." + i);
            i++;
        }

        if(newFolder.exists()) {
            throw new IOException("Directory already exists:" + newFolder.getAbsolutePath());
        } else {
            if (!newFolder.mkdirs()) {
                throw new IOException("Could not create directory:" + newFolder.getAbsolutePath());
            }
        }

        return newFolder;
    }

    public File[] getRoots() {
        File[] roots = new File[1];
        roots[0] = new File("/");
        // Returns null rather than an empty array when / is missing or is not a directory.
        if ((!roots[0].exists()) || !roots[0].isDirectory())
            roots = null;

        return roots;
    }

    public boolean isHiddenFile(File f) {
        boolean hid = false;
        if (f != null) {
            String name = f.getName();
            if (name.startsWith("."))
                hid = true;
        }
        return hid;
    }

    /**
     * Only a path whose absolute form is exactly / counts as a root.
     */
    public boolean isRoot(File f) {
        String pathAsString = f.getAbsolutePath();
        if(pathAsString.length() == 1 && pathAsString.charAt(0) == '/') {
            return true;
        } else {
            return false;
        }
    }
}
