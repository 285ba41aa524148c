/*
 * Welcome page that shows a centred, bold memo with the product name and release text, built when
 * the panel gets its peer.
 */
package com.valmebex;

import com.valmebex.awt.JsMemo;

import java.awt.BorderLayout;
import java.awt.Font;
import jive.awt.JvAlignment;

public class SaStart extends SetupActor
{
  public SaStart()
  {
    super("Welcome !");
  }
  public SaStart(String caption)
  {
    super(caption);
  }
  public void addNotify()
  {
    super.addNotify();
    JsMemo text = new JsMemo(0, "2Draw \n 1.0.0 \n Release Candidate 1 \n exampleco, 1999", new JvAlignment(5));
    text.setFont(new Font("Dialog", Font.BOLD, 18));
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, text);
  }
}
