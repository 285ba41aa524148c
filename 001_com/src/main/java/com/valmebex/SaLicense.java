/*
 * Licence page that loads a text resource into a text view and offers agree and disagree buttons.
 * The buttons set isAgreed, and Next is enabled exactly when that flag is true. This is applied on
 * every click and again whenever the page is shown, so the choice survives moving back and forth.
 */
package com.valmebex;

import com.valmebex.awt.JsPanel;
import com.valmebex.awt.JsTextView;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import jive.awt.JvButton;

public class SaLicense extends SetupActor
{
  JsTextView   text;
  /**
   * Starts false, so Next is off until the user clicks agree.
   */
  boolean      isAgreed = false;
  JvButton     btnAgree;
  JvButton     btnDisagree;
  String       AGREE    = "agree";
  String       DISAGREE = "disagree";
  public SaLicense()
  {
    this("2Draw Licence Agreement");
  }
  public SaLicense(String caption)
  {
    super(caption);
  }
  public void addNotify()
  {
    super.addNotify();
    setLayout(new BorderLayout());
    // Text View
    text = new JsTextView();
    add(BorderLayout.CENTER, text);
    // "I agree" button
    btnAgree = new JvButton("I agree");
    btnAgree.setActionCommand(AGREE);
    btnAgree.addActionListener(this);
    // "I disagree" button
    btnDisagree = new JvButton("I disagree");
    btnDisagree.setActionCommand(DISAGREE);
    btnDisagree.addActionListener(this);
    // Panel
    Container panel = new JsPanel();
    panel.setLayout(new FlowLayout());
    panel.add(btnAgree);
    panel.add(btnDisagree);
    add(BorderLayout.SOUTH, panel);
    // Get licence text
    URL      url   = getResourceURL("/text/license.txt");
    if(url != null)
    {
       try
       {
          InputStream is = url.openStream();
          BufferedReader br = new BufferedReader(new InputStreamReader(is));
          String line = "";
          String agreement = "";
          line = br.readLine();
          // readLine strips line endings, so each line is appended with a newline restored.
          while(line != null)
          {
            agreement += line + '\n';
            line = br.readLine();
          }
          br.close();
          text.setText(agreement);
          text.doLayout();
          doLayout();
       }
       catch(IOException ioE)
       {
          System.err.println(ioE.toString());
       }
    }
    else
    {
       System.out.println("license.tx file not found");
    }
  }
  protected void onAction(ActionEvent e)
  {
    String cmd = e.getActionCommand();
    if(AGREE.equals(cmd))
    {
       owner.setNextEnabled(true);
       isAgreed = true;
    }
    if(DISAGREE.equals(cmd))
    {
      isAgreed = false;
    }
    // Applies the current flag: agree enables Next, disagree disables it, and any other command
    // reapplies the existing state.
    owner.setNextEnabled(isAgreed);
  }
  void onHide()
  {
    super.onHide();
  }
  void onShow()
  {
    super.onShow();
    // Restores the earlier choice when the user returns to this page.
    owner.setNextEnabled(isAgreed);
  }
}
