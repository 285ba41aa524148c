/*
 * File system rules for hosts with a backslash separator: drive letters as roots, nothing hidden,
 * and new folders named New Folder with a counter.
 */
package jive.io;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

class JvWindowsFileSystem extends JvFileSystem {

    JvWindowsFileSystem() {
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

        newFolder = createFileObject(containingDir,  "New Folder");
        // Counting starts at 2, so the names run New Folder, New Folder (2), up to New Folder
        // (99); if that last one exists too, the exists check throws.
        int i = 2;
        while (newFolder.exists() && (i < 100)) {
            newFolder = createFileObject(containingDir, "New Folder (" + i + ")");
            i++;
        }

        if(newFolder.exists()) {
            throw new IOException("Directory already exists:" + newFolder.getAbsolutePath());
        } else {
            if(!newFolder.mkdirs()) {
                throw new IOException("Could not create directory:" + newFolder.getAbsolutePath());
            }
        }

        return newFolder;
    }

    public File[] getRoots() {
        Vector rootsVector = new Vector();
        // The A: entry is added first without checking that it exists; with C and D present the
        // roots are A:\, C:\, D:\, and drives are probed only from C to Z.
        rootsVector.addElement(new WindowsFloppy(this));
        for(char c = 'C'; c <= 'Z';  c++) {
            char[] devices = {c, ':', '\\'};
            String deviceName = new String(devices);
            File deviceFile = new File(deviceName);
            if(deviceFile != null && deviceFile.exists()) {
                rootsVector.addElement(deviceFile);
            }
        }
        File[] roots = new File[rootsVector.size()];
        rootsVector.copyInto(roots);
        return roots;
    }

    public boolean isHiddenFile(File f) {
        return false;
    }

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

    /**
     * A File for A:\ that always reports being a directory, whatever is in the drive.
     */
    static class WindowsFloppy extends File {

        JvWindowsFileSystem owner;

        public WindowsFloppy(JvWindowsFileSystem owner) {
            super("A:\\");
            this.owner = owner;
        }

        public boolean isDirectory() {
            return true;
        }
    }
}
