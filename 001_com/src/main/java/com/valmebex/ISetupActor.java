/*
 * Contract for one wizard page: its panel, navigation queries, and the hooks for next, back and
 * cancel.
 */
package com.valmebex;

import com.valmebex.awt.JsPanel;

public interface ISetupActor
{
  public void addNotify();
  public boolean canNext();
  public boolean canBackt();
  public boolean canCancel();
  public void back();
  public void cancel();
  public void next();
  public void    removeNotify();
  public JsPanel getPanel();
}
