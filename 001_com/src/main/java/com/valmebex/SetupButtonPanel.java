/*
 * Panel subtype that adds no behaviour of its own to its base.
 */
package com.valmebex;

import com.valmebex.awt.JsPanel;

public class SetupButtonPanel extends JsPanel
{
  public SetupButtonPanel()
  {
    super();
  }
}
