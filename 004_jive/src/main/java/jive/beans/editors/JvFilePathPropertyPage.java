/*
 * A panel with a text field and two buttons that edits a path for a JvFilePathEditor. "Choose As
 * File" opens a file dialog and writes the chosen file as a URL into the field; "Set URL" passes
 * the field's current text to the editor's onNewPath, which fires the change event. The field is a
 * draft until Set is pressed. Children are built lazily by getters with fixed bounds and no layout
 * manager, and exceptions in building or handling are swallowed.
 */
package jive.beans.editors;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;

import jive.awt.JvButton;
import jive.awt.JvSystemColor;

 public
 class JvFilePathPropertyPage extends Panel implements java.awt.event.ActionListener
 {private String path = "";
  private transient JvFilePathEditor editor = null;
  private JvButton ivjbtnChoose = null;
  private JvButton ivjbtnSet = null;
  private TextField ivjtfPath = null;

  public JvFilePathPropertyPage(JvFilePathEditor editor)
  {super();
   initialize();
   this.editor = editor;
  }

  public void actionPerformed(java.awt.event.ActionEvent e)
  {if(e.getSource()==getbtnSet()) connEtoM1(e);
   if(e.getSource()==getbtnChoose()) connEtoM2(e);
  }

  private void connEtoM1(ActionEvent e)
  {try
   {// JvFilePathPropertyPage:btnSet->JvFilePathEditor:onNewPath()
    editor.onNewPath(gettfPath().getText());
   } catch (java.lang.Throwable ivjExc){handleException(ivjExc);}
  }

  private void connEtoM2(ActionEvent e)
  {try
   {Frame frame = new Frame();
    FileDialog dlg = new FileDialog(frame);
    dlg.setDirectory(System.getProperty("user.dir"));
    // The file dialog is modal, so show blocks until it closes; getFile returns null when the user
    // cancels.
    dlg.show();
    String newPath = dlg.getDirectory();
    String newFile = dlg.getFile();
    dlg.dispose();
    frame.dispose();
    // Both directory and file must be non-empty; e.g. directory /tmp/ and file a.txt become
    // file:/tmp/a.txt in the field, not yet sent to the editor.
    if(newPath!=null && !newPath.equals("") && newFile!=null && !newFile.equals(""))
    {newPath = new java.io.File(newPath, newFile).toURI().toURL().toString();
     gettfPath().setText(newPath);
    }
   }
   catch(java.lang.Throwable ivjExc){handleException(ivjExc);}
  }

  private JvButton getbtnChoose()
  {if(ivjbtnChoose == null)
  {try
   {ivjbtnChoose = new JvButton();
    ivjbtnChoose.setName("btnChoose");
    ivjbtnChoose.setBounds(320, 11, 125, 23);
    ivjbtnChoose.setLabel("Choose As File");
   }
   catch(java.lang.Throwable ivjExc)
   {handleException(ivjExc);
   }
  }
  return ivjbtnChoose;
  }

  private JvButton getbtnSet()
  {if(ivjbtnSet == null)
   {try
    {ivjbtnSet = new JvButton();
     ivjbtnSet.setName("btnSet");
     ivjbtnSet.setBounds(320, 42, 125, 23);
     ivjbtnSet.setLabel("Set URL");
    }
    catch(java.lang.Throwable ivjExc)
    {handleException(ivjExc);
    }
   }
   return ivjbtnSet;
  }

  String getPath()
  {return gettfPath().getText();
  }

  private TextField gettfPath()
  {if(ivjtfPath == null)
   {try
    {ivjtfPath = new TextField();
     ivjtfPath.setName("tfPath");
     ivjtfPath.setBounds(10, 28, 300, 23);
    }
    catch(java.lang.Throwable ivjExc)
    {handleException(ivjExc);
    }
   }
   return ivjtfPath;
  }

  private void handleException(java.lang.Throwable ivjExc){}

  private void initConnections()
  {getbtnSet().addActionListener(this);
   getbtnChoose().addActionListener(this);
  }

  private void initialize()
  {setBackground(JvSystemColor.control);
   setName("JvFilePathPropertyPage");
   setLayout(null);
   setSize(450, 78);
   add(gettfPath(), gettfPath().getName());
   add(getbtnChoose(), getbtnChoose().getName());
   add(getbtnSet(), getbtnSet().getName());
   initConnections();
  }

  /**
   * Called by the editor to mirror its value; updates the field without firing any event back.
   */
  void setPath(String value)
  {path = value;
   gettfPath().setText(path);
  }
 }
