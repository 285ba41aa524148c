/*
 * Builds a panel with a Save button above a serial-number text field, and when first displayed
 * adds a File menu with Exit to the enclosing frame. The button and the menu item both register
 * this panel as their listener, and onAction picks between exiting the program and writing a jar
 * through JsJarMaker by the event's command string.
 */
package com.valmebex.master;

import com.valmebex.awt.JsPanel;
import com.valmebex.jar.JsJarMaker;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.ActionEvent;

/**
 *
 * <p>Title: valmebex</p>
 *
 * <p>Description: 2DRAW component library</p>
 *
 */
public class InstallMasterPanel extends JsPanel {

    MenuBar menuBar;
    private static final String MA_EXIT = "ma.exit";
    private String SAVE="save";
    TextField edtSerialNumber;
    /**
     * default constructor
     */
    public InstallMasterPanel() {
        this.setLayout(new BorderLayout());
        JsPanel pl=new JsPanel();
        pl.setLayout(new FlowLayout());
        Button btn=new Button("Save");
        btn.setActionCommand(this.SAVE);
        btn.addActionListener(this);
        pl.add(btn);
        this.add("North",pl);
        JsPanel pl1=new JsPanel();
        pl1.setLayout(new GridLayout(2,2));
        this.add("Center",pl1);
        edtSerialNumber=new TextField();
        pl1.add(edtSerialNumber);

    }
    /**
     * m.f window system inherited
     *
     */
    public void addNotify() {
      super.addNotify();
      Menu file = new Menu("File");

      MenuItem item = new MenuItem("Exit");
      item.setActionCommand(MA_EXIT);
      item.addActionListener(this);
      file.add(item);
      menuBar = new MenuBar();
      menuBar.add(file);

      // Done here rather than in the constructor because addNotify runs once the panel is part of
      // a displayable hierarchy, so the enclosing frame exists.
      getFrame().setMenuBar(menuBar);
    }
    /**
     * exit the app
     *
     */
    private void EXIT() {
      // The frame is disposed before the process exits, so the second check in onAction is never
      // reached for an Exit command.
      getFrame().dispose();
      System.exit(0);
    }
    /**
     * on menu actio
     *
     * @param ae ActionEvent menu command
     */
    protected void onAction(ActionEvent ae) {
      if (MA_EXIT.equals(ae.getActionCommand())) {
        EXIT();
      }
      if(this.SAVE.equals(ae.getActionCommand())){
         SAVE();
         return;
      }

    }
    /**
     * Serial save
     *
     */
    private void SAVE(){
        // The serial text field's contents are not passed on; createJarFile is called with no
        // arguments.
        JsJarMaker jm=new JsJarMaker();
        jm.createJarFile();
    }
}
