/*
 * Unpacks a zip or jar stream into files under a root path. When a filter is set, it keeps only
 * entries whose names start with one of the given prefixes. The constructor just stores the root,
 * stream and prefixes. unpack sets the progress monitor, runs extract over the entries in stream
 * order, then clears the monitor again. Each accepted entry goes to extractFile, which rejects
 * paths that resolve outside the root before creating a directory or copying bytes.
 */
package com.valmebex.jar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 *
 * <p>Title: valmebex</p>
 *
 * <p>Description: 2DRAW component library</p>
 * Read a jar file to a directory structure.
 *
 */
public class JsJarReader {
    /**
     * Prepended to each entry name by plain string concatenation, so it should end with a
     * separator to act as a directory: "out/" plus "a/b.txt" gives "out/a/b.txt", while "out"
     * gives "outa/b.txt".
     */
    String rootUnpackPath="";
    InputStream inStream;
    String[] filter=null;
    IJsUnpackMonitor unpackMonitor=null;

    private JsJarReader() {
    }

    public JsJarReader(String rootUnpackPath,InputStream inStream,String[] filter){
        this();
        this.rootUnpackPath=rootUnpackPath;
        this.inStream=inStream;
        this.filter=filter;
    }

    private void extract(String rootUnpackPath,InputStream inStream,String[] filter) throws IOException {
        ZipInputStream zis = new ZipInputStream(inStream);
        ZipEntry ze;

        while ((ze = zis.getNextEntry()) != null) {
            if(filter==null){
                extractFile(rootUnpackPath,zis, ze);
            }
            else {
                // Prefixes are matched against the name after '/' is turned into the platform
                // separator, so on Windows a filter must use backslashes; an empty filter array
                // accepts no entry.
                String fileName=ze.getName().replace('/',File.separatorChar);
                boolean bFileOk=false;
                for (int i = 0; i < filter.length; i++) {
                    if(fileName.startsWith(filter[i])){
                        bFileOk=true;
                        break;
                    }
                }
                if(bFileOk){
                    extractFile(rootUnpackPath,zis, ze);
                }
            }
        }
    }

    private void extractFile(String rootUnpackPath,ZipInputStream in, ZipEntry entry) throws IOException{
        String fileName=rootUnpackPath+entry.getName();
        File file = new File(fileName.replace('/',File.separatorChar));
        // Stops entries such as "../x" from writing above the root; the check throws and aborts
        // the whole unpack rather than skipping the one entry.
        if (!isInsideRoot(rootUnpackPath, file)) {
            throw new IOException(entry.getName() + ": entry is outside of the unpack directory");
        }
        if (entry.isDirectory()) {
        // Assume directories are stored properly.
            if (!file.exists() && !file.mkdirs() || !file.isDirectory()) {
                throw new IOException(file + ": could not create directory");
            }
        } else {
            if (file.getParent() != null) {
                File dir = new File(file.getParent());
                if ((!dir.exists() && !dir.mkdirs()) || !dir.isDirectory()) {
                    throw new IOException(dir + ": could not create directory");
                }
            }
            // Overwrites any existing file at this path.
            OutputStream out = new FileOutputStream(file);
            try {
                byte buffer[] = new byte[512];
                int nRead;
                long dwSize=0;
                while ((nRead = in.read(buffer, 0, buffer.length)) != -1){
                    out.write(buffer, 0, nRead);
                    if(unpackMonitor!=null){
                        dwSize+=nRead;
                        // Reports the running byte total after each chunk of up to 512 bytes,
                        // named by the last path component only; the boolean the monitor returns
                        // does not affect the copy.
                        unpackMonitor.nextStep(file.getName(),dwSize);
                    }
                }
                in.closeEntry();
            } finally {
                out.close();
            }
        }
    }

    private static boolean isInsideRoot(String rootUnpackPath, File file) throws IOException {
        // A root ending in a separator is itself the base; otherwise its parent is, matching how
        // the concatenation treats the last part as a name prefix, and an empty or parentless root
        // falls back to the working directory.
        String root = rootUnpackPath == null ? "" : rootUnpackPath.replace('/', File.separatorChar);
        File base;
        if (root.length() == 0) {
            base = new File(".");
        } else if (root.endsWith(File.separator)) {
            base = new File(root);
        } else {
            File parent = new File(root).getParentFile();
            base = parent == null ? new File(".") : parent;
        }
        String basePath = base.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Comparing canonical paths against the base plus a trailing separator keeps a sibling
        // such as "/tmp/out2" from passing as inside "/tmp/out".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return target.equals(basePath) || target.startsWith(prefix);
    }

    private void list(InputStream inStream,String[] filter) throws IOException {
        ZipInputStream zis = new ZipInputStream(inStream);
        ZipEntry ze;

        while ((ze = zis.getNextEntry()) != null) {
            String fileName=ze.getName().replace('/',File.separatorChar);

            zis.closeEntry();
            if(filter==null){
                printEntry(ze);
            }
            else {
                boolean bFileOk=false;
                for (int i = 0; i < filter.length; i++) {
                    if(fileName.startsWith(filter[i])){
                        bFileOk=true;
                        break;
                    }
                }
                if(bFileOk){
                  printEntry(ze);
                }
            }
        }
    }

    protected void output(String msg) {
        System.err.println(msg);
    }
/**
 * method is used to print an packed entry
 *
 * @param entry ZipEntry object which is unpacking
 * @exception IOException io exception if happen
 */

    private void printEntry(ZipEntry entry) throws IOException {
        output
                (entry.getName() );
    }
    /**
     * method is used to unpack packed file to installed files
     *
     * @param unpackMonitor  IJsUnpackMonitor instance if user want to catch unpack information
     * @exception IOException io exception if happen
     */
    public void unpack(IJsUnpackMonitor unpackMonitor)throws IOException{
        this.unpackMonitor=unpackMonitor;
        extract(rootUnpackPath,inStream,filter);
        // Cleared so a later call without a monitor does not report to this one; it stays set if
        // extract throws.
        this.unpackMonitor=null;
    }

}
