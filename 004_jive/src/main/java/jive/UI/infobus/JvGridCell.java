/*
 * Wraps one component, or a Button for a text label, in a panel that keeps a 1 pixel margin on
 * every side. The whole panel is filled with the background color, so the margin shows as a thin
 * frame around the content.
 */
package jive.UI.infobus;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import jive.awt.JvGraphics;
import jive.awt.JvPanel;

//------------------------------------------------------------------------------

public class JvGridCell extends JvPanel 
{
  int width = 50;
  Rectangle bounds;
  Component comp = null;

//------------------------------------------------------------------------------

  public JvGridCell(Component c)
  {
    setLayout(new BorderLayout());
    comp = c;
    this.add("Center", comp);
  }





  public JvGridCell(String theText)
  {
    this(new  Button(theText));
  }




  public Insets getInsets() 
  {
    // A 1 pixel inset on each side keeps the BorderLayout from covering that edge.
    return new Insets(1, 1, 1, 1); 
  }




  protected void onPaint(JvGraphics g)
  {
    g.setColor(getBackground());
    Dimension size = getSize();
    g.fillRect(0, 0, size.width, size.height);
  }



}
