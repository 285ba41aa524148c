/*
 * Registration page that needs a key object. On show, if the owner has no key, it asks for a key
 * file, deserialises it through a class-name filter, and hands the key to the owner. If no file is
 * chosen or loading fails, it steps the wizard back. Accept passes the entered fields to the key's
 * register method. On success the fields are locked and the wizard advances.
 */
package com.valmebex;

import com.valmebex.awt.JsBorderPanel;
import com.valmebex.awt.JsPanel;
import com.valmebex.awt.JsScrollView;
import com.valmebex.awt.JsTableLayout;
import com.valmebex.key.JsKey;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import jive.awt.JvButton;

public class SaUserInfo extends SetupActor
{
  JsPanel      main;
  JsScrollView view;
  TextField    edtUserName;
  TextField    edtOrg;
  TextField    edtSN;
  JvButton     btnAccept;
  /**
   * Assigned only when onShow loads a key file; while it is null, Accept just reports a hint.
   */
  JsKey        key = null;
  public SaUserInfo()
  {
    super("User Info");
  }
  public SaUserInfo(String caption)
  {
    super(caption);
  }
  void addField(String caption, Component comp)
  {
    Container panel = new JsBorderPanel(caption);
    panel.setLayout(new BorderLayout());
    panel.add(BorderLayout.CENTER, comp);
    main.add(panel);
    view.getParent().doLayout();
  }
  public void addNotify()
  {
    super.addNotify();
    setLayout(new BorderLayout());
    main = new JsPanel();
    main.setLayout(new JsTableLayout(42, 1));
    view = new JsScrollView(main, 1);
    add(BorderLayout.CENTER, view);
    edtUserName = new TextField();
    addField("Name", edtUserName);
    edtOrg      = new TextField();
    addField("Organization", edtOrg);
    edtSN       = new TextField();
    addField("Serial Number", edtSN);
    Container panel = new JsPanel();
    panel.setLayout(new FlowLayout());
    btnAccept = new JvButton("Accept");
    btnAccept.addActionListener(this);
    btnAccept.setActionCommand("accept");
    panel.add(btnAccept);
    add(BorderLayout.SOUTH, panel);
  }
  protected void onAction(ActionEvent e)
  {
    String cmd = e.getActionCommand();
    if("accept".equals(cmd))
    {
      if(key != null)
      {
        String fName   = edtUserName.getText();
        String fOrg    = edtOrg.getText();
        String fSN     = edtSN.getText();
        String[] info  = new String[3];
                 info[0] = fName;
                 info[1] = fOrg;
                 info[2] = fSN;
        // register receives the fields in the order name, organisation, serial number. Only a true
        // result locks the inputs, enables Next and advances.
        if(key.register(info))
        {
          edtUserName.setEnabled(false);
          edtUserName.setBackground(edtSN.getBackground().darker());
          edtOrg.setEnabled(false);
          edtOrg.setBackground(edtSN.getBackground().darker());
          edtSN.setEnabled(false);
          edtSN.setBackground(edtSN.getBackground().darker());
          btnAccept.setEnabled(false);
          owner.setNextEnabled(true);
          owner.doNext();
        }
        // Shown after both success and failure, so the user sees the key's own message.
        owner.setHint(key.getMessage());
      }else{
        owner.setHint("KEY IS NULL");
      }
    }
  }
  public void onShow()
  {
    super.onShow();
    if(owner.getKey() == null){
      owner.setNextEnabled(false);
      String fName = openFileDialog(getFrame(), "Open key");
      if((fName != null) && (!fName.equals("")))
      {
        try
        {
          FileInputStream fIn = new FileInputStream(fName);
          ObjectInputStream oIn = new ObjectInputStream(fIn)
          {
            // Every class descriptor in the stream must pass isKeyClassName; otherwise reading
            // stops with an InvalidClassException, which the catch below handles.
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
              if(!isKeyClassName(desc.getName()))
              {
                throw new InvalidClassException(desc.getName(), "unexpected class in key file");
              }
              return super.resolveClass(desc);
            }
          };
          key = (JsKey)oIn.readObject();
          owner.setKey(key);
          // Returning here skips the step back below; Next stays disabled until Accept succeeds.
          return;
        }
        catch(Exception ex)
        {
          System.err.println(ex);
        }
      }
      // Reached when the dialog is cancelled, the name is empty, or reading fails. The wizard goes
      // back one page and Next is re-enabled.
      owner.doBack();
      owner.setNextEnabled(true);
   }
  }
  /**
   * Accepts names in the java. or com.valmebex. packages, alone or as object arrays of any depth,
   * and accepts any primitive array. For example, "[[Ljava.lang.String;" loses two brackets, then
   * the L and ;, giving java.lang.String, which is accepted. "[I" lacks the L…; form and is
   * accepted as a primitive array.
   */
  private static boolean isKeyClassName(String name)
  {
    int start = 0;
    while(start < name.length() && name.charAt(start) == '[')
    {
      start++;
    }
    String elem = name.substring(start);
    if(start > 0)
    {
      if(!(elem.startsWith("L") && elem.endsWith(";")))
      {
        return(true);
      }
      elem = elem.substring(1, elem.length() - 1);
    }
    return(elem.startsWith("java.") || elem.startsWith("com.valmebex."));
  }
}
