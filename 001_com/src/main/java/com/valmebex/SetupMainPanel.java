/*
 * Panel subtype whose addNotify only defers to its base class.
 */
package com.valmebex;

import com.valmebex.awt.JsPanel;

public class SetupMainPanel extends JsPanel
{
  public SetupMainPanel()
  {
    super();
  }
  public void addNotify()
  {
    super.addNotify();
  }
}
