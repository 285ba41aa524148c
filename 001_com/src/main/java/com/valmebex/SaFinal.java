/*
 * Closing page of the wizard. It shows a large, bold, centred memo, and each time it is shown it
 * tells the owner that this is the final step.
 */
package com.valmebex;

import com.valmebex.awt.JsMemo;
import com.valmebex.awt.JsTextView;

import java.awt.BorderLayout;
import java.awt.Font;
import jive.awt.JvAlignment;

public class SaFinal extends SetupActor
{
  JsTextView text;
  public SaFinal()
  {
    this("Installation Complete !");
  }
  public SaFinal(String caption)
  {
    super(caption);
  }
  public void addNotify()
  {
    super.addNotify();
    setLayout(new BorderLayout());
    JsMemo text = new JsMemo(0, "Thak you !!!", new JvAlignment(5));
    text.setFont(new Font("Dialog", Font.BOLD, 18));
    add(BorderLayout.CENTER, text);
  }
  void onHide()
  {
    super.onHide();
  }
  void onShow()
  {
    super.onShow();
    owner.setFinal();
  }
}
