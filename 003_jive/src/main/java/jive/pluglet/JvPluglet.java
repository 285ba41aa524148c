/*
 * Panel offering empty init, start and stop hooks for subclasses.
 */
package jive.pluglet;

import jive.awt.JvPanel;

public class JvPluglet extends JvPanel {

  public JvPluglet() {
  }

  public void init() {
  }

  public void start() {
  }

  public void stop() {
  }

}
