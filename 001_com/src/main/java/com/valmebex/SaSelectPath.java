/*
 * Page where the user picks an install drive from the file system's roots and types a folder name.
 * The values are stored as owner parameters only when the page is hidden. The copy page later
 * reads them, so it sees whatever was selected at the moment the user left this page.
 */
package com.valmebex;

import com.valmebex.awt.JsBorderPanel;
import com.valmebex.awt.JsTableLayout;
import com.valmebex.sys.JsFileSystem;
import com.valmebex.sys.JsWindowsFileSystem;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextField;
import java.io.File;
import jive.awt.JvButton;

public class SaSelectPath extends SetupActor
{
  private Choice                  driveCombo;
  private JsFileSystem            fileSystem = JsFileSystem.getFileSystem();
  private JvButton                btnStart;

  private TextField               edtFolder;
  public  SaSelectPath()
  {
    this("Select Install Path");
  }
  public  SaSelectPath(String caption)
  {
    super(caption);
  }
  void addField(String caption, Component comp)
  {
    Container panel = new JsBorderPanel(caption);
    panel.setLayout(new BorderLayout());
    panel.add(BorderLayout.CENTER, comp);
    add(panel);
  }
  public void addNotify()
  {
    super.addNotify();
    setLayout(new JsTableLayout(42, 1));
    driveCombo = new Choice();
    addField("Select Drive", driveCombo);
    edtFolder = new TextField();
    addField("Choose directory", edtFolder);
    fillDrives();
  }
  /**
   * Clears the list first, so repeated calls do not duplicate entries. Each root is listed by its
   * path.
   */
  private void fillDrives()
  {
    driveCombo.removeAll();
    File[]  roots = fileSystem.getRoots();
    for(int i = 0; i < roots.length; i++)
    {
      if(fileSystem instanceof JsWindowsFileSystem)
      {
        driveCombo.add(roots[i].getPath());
      }
      else
      {
        driveCombo.add(roots[i].getPath());
      }
    }
  }
  void onHide()
  {
    super.onHide();
    String drive  = driveCombo.getSelectedItem();
    String folder = edtFolder.getText();
    // An empty folder is stored as is. Otherwise forward slashes become the platform separator and
    // a trailing separator is added; for example, on Windows "apps/tool" becomes "apps\tool\".
    if(!folder.equals("")){
      String fSep = System.getProperty("file.separator");
      folder = folder.replace('/', File.separatorChar);
      if(!folder.endsWith(fSep))
      {
         folder += fSep;
      }
    }
    owner.setParameter(INSTALL_DRIVE, drive);
    owner.setParameter(INSTALL_FOLDER, folder);
  }
}
