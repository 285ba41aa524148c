/*
 * Fallback file system for hosts whose separator is neither a backslash nor a slash; it reports no
 * roots and no hidden files.
 */
package jive.io;

import java.io.File;
import java.io.IOException;

class JvGenericFileSystem extends JvFileSystem {

    JvGenericFileSystem() {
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
        // Only the single name NewFolder is tried, so an existing one makes the call fail instead
        // of picking another name.
        newFolder = createFileObject(containingDir,  "NewFolder");

        if(newFolder.exists()) {
            throw new IOException("Directory already exists:" + newFolder.getAbsolutePath());
        } else {
            if(!newFolder.mkdirs()) {
                throw new IOException("Unable to create directory:" + newFolder.getAbsolutePath());
            }
        }

        return newFolder;
    }

    public File[] getRoots() {
        File[] roots = new File[0];
        return roots;
    }

    public boolean isHiddenFile(File f) {
        return false;
    }

    /**
     * A path is a root when it is absolute and has no parent, or when its parent resolves to
     * itself.
     */
    public boolean isRoot(File f) {
        if(!f.isAbsolute()) {
            return false;
        }

        String parentPath = f.getParent();
        if(parentPath == null) {
            return true;
        }
        File parent = new File(parentPath);
        return(parent.equals(f));
    }
}
