/*
 * Holds one component that fills it through GridBagLayout. Once a default size is set, it is
 * returned as the minimum, preferred and maximum size, so layouts treat the pane as fixed.
 * setDefaultSize only records that size, while modDefaultSize also lays out and repaints.
 * JvSplitPanel resizes panes through these calls.
 */
package jive.UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagLayout;

import jive.awt.JvConstrain;
import jive.awt.JvSystemColor;

public class JvSplitPane extends Container
{
  protected Dimension defaultSize = null;

  public JvSplitPane( Component component)
  {
    JvConstrain comp = new JvConstrain();

    setLayout( new GridBagLayout());

    // fill both, anchor center
    comp.constrain( this, component, 0, 0, 1, 1, 
                    1, 10, 1.0, 1.0, 0, 0, 0, 0);
                   
    setBackground( JvSystemColor.control);
  }

  private void _paint( Graphics g)
  {
  }

  /**
   * Walks up the parents to the nearest Frame; null if there is none.
   */
  public Frame getFrame()
  {
      for (Component c = getParent(); c != null; c = c.getParent())
      {
        if (c instanceof Frame)
        {
          return (Frame)c;
        }
      }

      return null;
  }

  public Dimension getMaximumSize()
  {
    // Returning the same size for all three queries stops GridBagLayout from stretching or
    // shrinking the pane.
    if (defaultSize == null)
    {
      return super.getMaximumSize();
    }
    else
    {
      return defaultSize;
    }
  }

  public Dimension getMinimumSize()
  {
    if (defaultSize == null)
    {
      return super.getMinimumSize();
    }
    else
    {
      return defaultSize;
    }
  }

  public Dimension getPreferredSize()
  {
    if (defaultSize == null)
    {
      return super.getPreferredSize();
    }
    else
    {
      return defaultSize;
    }
  }

  public void modDefaultSize( int width, int height)
  {
    setDefaultSize( width, height);
    invalidate();
    doLayout();
    repaint();
  }

  public void setDefaultSize()
  {
    // Fixes the pane at the size it currently has on screen.
    Dimension dSize = getSize();

    setDefaultSize( dSize.width, dSize.height);
  }

  public void setDefaultSize( int width, int height)
  {
    this.defaultSize = new Dimension( width, height);
  }
}
