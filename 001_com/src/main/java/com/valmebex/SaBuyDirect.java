/*
 * Purchase notice page. When the page gets its peer, it builds an image resource along the bottom
 * and a large, bold, centred memo of text. Each time it is shown, it tells the owner that the
 * wizard is at its final step.
 */
package com.valmebex;

import com.valmebex.awt.JsImageView;
import com.valmebex.awt.JsMemo;
import com.valmebex.awt.JsTextView;

import java.awt.BorderLayout;
import java.awt.Font;
import jive.awt.JvAlignment;

public class SaBuyDirect extends SetupActor
{
  JsTextView text;
  public SaBuyDirect()
  {
    this("Buy Direct 2Draw !");
  }
  public SaBuyDirect(String caption)
  {
    super(caption);
  }
  public void addNotify()
  {
    super.addNotify();
    setLayout(new BorderLayout());
    JsImageView img = new JsImageView();
    img.setImage(img.loadImageResource("/images/300Fast.gif"));
    add(BorderLayout.SOUTH, img);

    JsMemo text = new JsMemo(0, "You can buy 2Draw on BuyDirect web site ! \n http://www.buydirect.com", new JvAlignment(5));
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
