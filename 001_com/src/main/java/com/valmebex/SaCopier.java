/*
 * Wizard page that unpacks the install archive into the chosen drive and folder, then writes the
 * registration key next to the program files. onShow reads the drive and folder that an earlier
 * page stored as owner parameters, and it disables Next. The Start button runs START, which
 * depends on those values. The archive reader reports each file through nextStep. On success the
 * wizard advances; on any exception the error appears in the memo and the page stays.
 */
package com.valmebex;

import com.valmebex.awt.JsMemo;
import com.valmebex.jar.IJsUnpackMonitor;
import com.valmebex.jar.JsJarReader;
import com.valmebex.key.JsKey;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import jive.awt.JvButton;

public class SaCopier extends SetupActor implements IJsUnpackMonitor
{
  private JvButton btnStart;
  private String installFolder = null;
  private String installDrive  = null;
  private JsMemo memo;
  public SaCopier()
  {
    this("Copy In Progress");
  }
  public SaCopier(String caption)
  {
    super(caption);
  }
  public void addNotify()
  {
    super.addNotify();
    setLayout(new BorderLayout());
    btnStart = new JvButton("Start");
    btnStart.setActionCommand("Start");
    btnStart.addActionListener(this);
    add(BorderLayout.SOUTH, btnStart);
    memo = new JsMemo("");
    add(BorderLayout.CENTER, memo);
  }
  /**
   * Progress callback from the archive reader. It shows the file name and byte count in the
   * owner's hint line and always returns true.
   */
  public synchronized boolean nextStep(String fileName, long size)
  {
    owner.setHint(fileName + " - " + String.valueOf(size) + " bytes copied");
    return(true);
  }
  protected void onAction(ActionEvent e)
  {
    String cmd = e.getActionCommand();
    if("Start".equals(cmd))
    {
      START();
    }
  }
  public void onShow()
  {
    super.onShow();
    // Next stays off until START succeeds, so the user cannot skip the copy.
    owner.setNextEnabled(false);
    installFolder = owner.getParameter(INSTALL_FOLDER);
    installDrive  = owner.getParameter(INSTALL_DRIVE);
    String hint = "Program files will be copied into the path : \n" + installDrive + installFolder + owner.getParameter(PRODUCT_FOLDER);
    memo.setLabel(hint);
  }
  private void START()
  {
    try
    {
        String userDir   = System.getProperty("user.dir");
        String fileSep   = System.getProperty("file.separator");
        String jarName   = owner.getParameter(INSTALL_JAR);
        String prodFld   = owner.getParameter(PRODUCT_FOLDER);
        // The archive is looked up by name in the JVM working directory. For example, a working
        // directory of C:\setup and a jar name of app.jar give C:\setup\app.jar.
        String pathName  = userDir + fileSep + jarName;
        String installTo = installDrive + installFolder;
        File      file   = new File(pathName);
        FileInputStream fIn = new FileInputStream(file);
        String[]  path   = new String[1];
        // The single path entry given to the reader is the product folder with a trailing
        // separator.
        path[0] = prodFld + fileSep;
        JsJarReader  reader     = new JsJarReader(installTo, fIn, path);
        reader.unpack(this);

        JsKey key = owner.getKey();
        // Without a key the method returns right after unpacking, so Next stays disabled and the
        // wizard does not advance.
        if(key == null){
           return;
        }
        // write licence
        String tmpPath    = installTo;
        // Makes sure exactly one separator sits between the install path and the product folder.
        if(!tmpPath.endsWith(fileSep))
        {
           tmpPath += fileSep;
        }
        tmpPath += prodFld;
        File keyFile           = new File(tmpPath, "2draw.key");
        FileOutputStream fOut  = new FileOutputStream(keyFile);
        ObjectOutputStream oOut = new ObjectOutputStream(fOut);
        try{
           oOut.writeObject(key);
        }
        finally{
           oOut.flush();
        }
        // Copying completed successfuly
        owner.doNext();
        owner.setNextEnabled(true);
        owner.setBackEnabled(false);
    }
    catch(Exception e)
    {
      System.err.println(e.toString());
      memo.setLabel("Copying could not be completed : \n" + e.toString());
    }

  }
}
