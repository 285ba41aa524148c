/*
 * Supplies the browser's map panel. When it is added to a frame it installs a File menu with Load
 * and Exit, and onAction routes menu commands to the browser given through setBrowserFrame.
 * setBrowserFrame must run before any command other than exit arrives, because browserFrame is
 * used without a null check. Load goes to the browser's file dialog, and zoom commands act on the
 * browser's current content.
 */
package jive.browser2D;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;

import jive.awt.JvBorderPanel;

/**
 * Map panel of the 2D browser.
 *
 * Installs the File menu on the owning frame and handles its actions.
 */
public class JvMapFramePanel2D extends JvBorderPanel {

  /**
   * Action commands matched in onAction; the Load and Exit items built in addNotify carry two of
   * them.
   */
  private static final String MA_EXIT      = "ma.exit";
  private static final String MA_LOAD      = "ma.load";
  private static final String MA_200       = "ma.200";
  private static final String MA_175       = "ma.175";
  private static final String MA_150       = "ma.150";
  private static final String MA_125       = "ma.125";
  private static final String MA_100       = "ma.100";
  private static final String MA_75        = "ma.75";
  private static final String MA_50        = "ma.50";
  private static final String MA_25        = "ma.25";
  private static final String MA_DEBUG     = "ma.debug";
  private static final String MA_BACK      = "ma.back";
  private static final String MA_FORWARD   = "ma.forward";

  MenuBar menuBar;
  JvBrowser2D browserFrame;



  public JvMapFramePanel2D() {
    // The caption "[..]" stays until the browser's putInfo sets it to the loaded content's title.
    super("[..]");
  }



  public void addNotify () {
    // super.addNotify runs first so the panel is attached before the menu is built and handed to
    // the frame that getFrame returns.
    super.addNotify();

    Menu menu = new Menu("File");
    MenuItem mit = new MenuItem("Load");
    mit.setActionCommand(MA_LOAD);
    mit.addActionListener(this);
    menu.add(mit);

    mit = new MenuItem("Exit");
    mit.setActionCommand(MA_EXIT);
    mit.addActionListener(this);
    menu.add(mit);

    menuBar = new MenuBar();
    menuBar.add(menu);
    getFrame().setMenuBar(menuBar);
  } //addNotify()



  private void DEBUG() {
  } //debug()


  /**
   * Closes the frame and exits the application.
   */
  private void EXIT() {
    getFrame().dispose();
    // dispose alone would only close the window; exit ends the JVM with status 0.
    System.exit(0);
  }

  /**
   * Handles menu actions when they occur.
   */
  protected void onAction (ActionEvent e) {

    // The ifs are not chained with else, but the command strings all differ, so at most one branch
    // runs per event.
    if(MA_DEBUG.equals(e.getActionCommand())) {
      DEBUG();
    }
    if(MA_EXIT.equals(e.getActionCommand())) {
      EXIT();
    }
    if(MA_BACK.equals(e.getActionCommand())) {
      browserFrame.goBack();
	}
    if(MA_FORWARD.equals(e.getActionCommand())) {
		browserFrame.goForward();
	}
    if(MA_LOAD.equals(e.getActionCommand())) {
      browserFrame.doLoad();
	}
    if(MA_200.equals(e.getActionCommand())) {
		// getContent returns null while the browser has no owner, so a zoom command then fails
		// here.
		browserFrame.getContent().setZoomPercent(200.0);
	}
    if(MA_175.equals(e.getActionCommand())) {
		browserFrame.getContent().setZoomPercent(175.0);
	}
    if(MA_150.equals(e.getActionCommand())) {
		browserFrame.getContent().setZoomPercent(150.0);
	}
    if(MA_125.equals(e.getActionCommand())) {
		browserFrame.getContent().setZoomPercent(125.0);
	}
    if(MA_100.equals(e.getActionCommand())) {
		browserFrame.getContent().setZoomPercent(100.0);
	}
    if(MA_75.equals(e.getActionCommand())) {
		browserFrame.getContent().setZoomPercent(75.0);
	}
    if(MA_50.equals(e.getActionCommand())) {
		browserFrame.getContent().setZoomPercent(50.0);
	}
    if(MA_25.equals(e.getActionCommand())) {
		browserFrame.getContent().setZoomPercent(25.0);
	}

  }

  void setBrowserFrame(JvBrowser2D browserFrame) {
    this.browserFrame = browserFrame;
  }

}
