package jive.io;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/** Abstract representation file system */
public abstract class JvFileSystem {

    /**
     * Each instance is created on its first request in getFileSystem and then reused.
     */
    static JvFileSystem windowsFileSystem = null;
    static JvFileSystem unixFileSystem    = null;
    static JvFileSystem genericFileSystem = null;

    /**
     * Creates a new <code>File</code> object.
     *
     * @param parent The parent pathname
     * @param child The child pathname
     * @return a new <code>File</code> object
     */
    public File createFileObject(File parent, String child) {
        // With a null parent the child name stands alone, relative to the working directory unless
        // absolute.
        if(parent == null)
            return new File(child);
        else
            return new File(parent, child);
    }

    /**
     * Creates a new <code>File</code> object.
     *
     * @param fullPath the pathname
     * @return a new <code>File</code> object
     */
     public File createFileObject(String fullPath) {
        return new File(fullPath);
    }

    /**
     * Creates a new folder with a default folder name.
     */
    public abstract File createNewFolder(File containingDir)
        throws IOException;

    /**
     * Return all <code>File</code>s contained in <code>dir</code>.
     *
     * @param dir the directory being searched
     * @param useFileHiding <code>true</code> if files flagged as hidden
     *                      should not be included in the list
     */
    public File[] getFiles(File dir, boolean useFileHiding) {
       Vector files = new Vector();
       // list() returns null when dir is not a readable directory; that case yields an empty
       // array.
       String[] names = dir.list();
       int nameCount = (names == null) ? 0 : names.length;
       for(int i = 0; i < nameCount; i++) {
          File f = createFileObject(dir, names[i]);
          // With useFileHiding, files the subclass reports as hidden are left out.
          if(useFileHiding) {
             if(!isHiddenFile(f)) {
                files.addElement(f);
             }
          } else {
             files.addElement(f);
          }
       }
       File[] fileArray = new File[files.size()];
       files.copyInto(fileArray);
       return fileArray;
    }

    /** Get an instance of FileSystem depending on the current operative system */
    public static JvFileSystem getFileSystem() {
        JvFileSystem fs = null;

        // The platform is inferred from the separator: backslash selects Windows rules, slash Unix
        // rules, anything else the generic ones.
        if (File.separatorChar == '\\') {
            if (windowsFileSystem == null)
                windowsFileSystem = new JvWindowsFileSystem();
            fs = windowsFileSystem;
        }
        else
        if (File.separatorChar == '/') {
            if (unixFileSystem == null)
                unixFileSystem = new JvUnixFileSystem();
            fs = unixFileSystem;
        }
        else
        {
            if (genericFileSystem == null)
                genericFileSystem = new JvGenericFileSystem();
            fs = genericFileSystem;
        }

        return fs;
    }

    /**
     * Returns the parent directory of the absolute path of <code>dir</code>,
     * or <code>null</code> if there is none.
     */
    public File getParentDirectory(File dir) {
        File psf = null;
        if (dir != null) {
            // Resolving to the absolute path first gives a relative name such as a.txt a parent,
            // the working directory; a root has no parent, so null is returned.
            File f = createFileObject(dir.getAbsolutePath());
            String p = f.getParent();
            if (p != null)
                psf = new File(p);
        }
        return psf;
    }

    /** Get the root directories */
    public abstract File[] getRoots();

    /**
     * Returns a boolean indicating whether the file is a hidden file.
     *
     * @param f the <code>File</code>
     * @return <code>true</code> if the file is hidden
     */
    public abstract boolean isHiddenFile(File f);

    /**
     * Is this a root of the file system?
     *
     */
    public abstract boolean isRoot(File f);
}
