/*
 * Base class for the wizard pages. It is a captioned border panel holding a reference to the
 * owning setup panel, set through setOwner, which pages use to read parameters and drive
 * navigation. Navigation queries return false and the hooks do nothing unless a page overrides
 * them. It also offers file dialogs rooted at the working directory.
 */
package com.valmebex;

import com.valmebex.awt.JsBorderPanel;
import com.valmebex.awt.JsPanel;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;

public class SetupActor extends JsBorderPanel implements ISetupConstants
{
  SetupPanel owner = null;
  public SetupActor()
  {
    this("");
  }
  public SetupActor(String caption)
  {
    super(caption);
    setCaptionFont(new Font("Dialog", Font.BOLD, 16));
  }
  public void addNotify()
  {
    super.addNotify();
    setLayout(new BorderLayout());
  }
  public void back()
  {
  }
  public boolean canBackt()
  {
    return(false);
  }
  public boolean canCancel()
  {
    return(false);
  }
  public void cancel()
  {
  }
  public boolean canNext()
  {
    return(false);
  }
  /**
   * Leaves 24 pixels at the top for a caption, or 8 when there is none.
   */
  public Insets getInsets()
  {
    if(caption == null)
       return new Insets(8, 5, 5, 5);
    return new Insets(24, 5, 5, 5);
  }
  public JsPanel getPanel()
  {
    return(this);
  }
  public void next()
  {
  }
  void onHide()
  {
  }
  void onShow()
  {
  }
  /**
   * Shows a modal load dialog starting in the working directory. Returns the directory joined with
   * the file name, or null if no file was chosen.
   */
  protected String openFileDialog(Frame parent, String caption)
  {
    FileDialog fd = new FileDialog(parent, caption, FileDialog.LOAD);
    String userDir = System.getProperty("user.dir");
    fd.setDirectory(userDir);
    fd.show();
    String fName = fd.getFile() == null ? null : fd.getDirectory() + fd.getFile();
    fd.dispose();
    return(fName);
  }
  public void removeNotify()
  {
    super.removeNotify();
  }
  /**
   * Same as openFileDialog, but the dialog is in save mode.
   */
  protected String saveFileDialog(Frame parent, String caption)
  {
    FileDialog fd = new FileDialog(parent, caption, FileDialog.SAVE);
    String userDir = System.getProperty("user.dir");
    fd.setDirectory(userDir);
    fd.show();
    String fName = fd.getFile() == null ? null : fd.getDirectory() + fd.getFile();
    fd.dispose();
    return(fName);
  }
  void setOwner(SetupPanel owner)
  {
    this.owner = owner;
  }
}
