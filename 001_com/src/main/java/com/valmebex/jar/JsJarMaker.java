/*
 * Packs the product folder under the working directory into a jar in that directory; both names
 * come from system properties, with the setup defaults as fallback. createJarFile checks that the
 * folder exists, opens the jar and hands the folder's entry name to pack. pack then recurses: a
 * name ending in "/" becomes an empty directory entry followed by its children, and any other name
 * becomes a file entry holding the file's bytes. IO errors are printed to standard error, not
 * thrown.
 */
package com.valmebex.jar;

import com.valmebex.ISetupConstants;
import com.valmebex.SetupPanel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

/**
 *
 * <p>Title: valmebex</p>
 *
 * <p>Description: 2DRAW component library</p>
 * Write a directory structure to a jar file, the inverse of JsJarReader:
 * &lt;user.dir&gt;/&lt;product.folder&gt;/** goes into &lt;user.dir&gt;/&lt;install.jar&gt;.
 *
 */
public class JsJarMaker {
    String rootPackPath="";
    String productFolder;
    String jarName;

    public JsJarMaker() {
        this.rootPackPath=System.getProperty("user.dir")+File.separator;
        this.productFolder=System.getProperty(ISetupConstants.PRODUCT_FOLDER,SetupPanel.PRODUCT_FOLDER_DEFAULT);
        this.jarName=System.getProperty(ISetupConstants.INSTALL_JAR,SetupPanel.INSTALL_JAR_DEFAULT);
    }

    private void pack(JarOutputStream out,String entryName) throws IOException {
        // Entry names use '/'; each maps to a path under rootPackPath, so "2draw/sub/a.txt"
        // becomes user.dir plus "2draw/sub/a.txt" with the platform separator.
        File file = new File(rootPackPath+entryName.replace('/',File.separatorChar));
        out.putNextEntry(new ZipEntry(entryName));
        if (entryName.endsWith("/")) {
            out.closeEntry();
            String[] names = file.list();
            for (int i = 0; i < names.length; i++) {
                boolean isDir = new File(file,names[i]).isDirectory();
                // A child directory gets a trailing "/" so that the recursive call takes the
                // directory branch.
                pack(out,entryName+names[i]+(isDir ? "/" : ""));
            }
        } else {
            InputStream in = new FileInputStream(file);
            try {
                byte buffer[] = new byte[512];
                int nRead;
                while ((nRead = in.read(buffer, 0, buffer.length)) != -1){
                    out.write(buffer, 0, nRead);
                }
            }
            finally {
                in.close();
            }
            out.closeEntry();
        }
    }
    /**
     * method is used to pack the product folder into the install jar
     *
     */
    public void createJarFile(){
        File dir = new File(rootPackPath+productFolder);
        try {
            if (!dir.isDirectory()) {
                throw new IOException(dir + ": product folder not found");
            }
            JarOutputStream out = new JarOutputStream(new FileOutputStream(rootPackPath+jarName));
            try {
                // The trailing "/" makes the root a directory entry; the finally closes the jar
                // even when packing fails.
                pack(out,productFolder+"/");
            }
            finally {
                out.close();
            }
        }
        catch(IOException e) {
            System.err.println(e.toString());
        }
    }
}
