/*
 * Arranges up to eight panes in one row or column with GridBagLayout, with splitters between them
 * that resize neighbouring panes. Panes are added with addPane; addPane with null then creates the
 * splitters, so every pane must be added first. During a drag only the splitter's location
 * changes. On drop, the distance from the drag-start position is given to the pane before the
 * splitter and taken from the one after, the enclosing window is packed and all children are
 * invalidated. lastX and lastY hold the drag start and go back to -1 after each drop.
 */
package jive.UI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Vector;

import jive.awt.JvConstrain;
import jive.awt.JvPanel;

public class JvSplitPanel extends JvPanel
  implements JvSplitListener
{
  /**
   * VERTICAL stacks panes in a column (gridy varies); HORIZONTAL places them in a row.
   */
  public static final int VERTICAL = 0;
  public static final int HORIZONTAL = 1;
  protected static final int MAX_NUM_PANES = 8;

  protected int type = HORIZONTAL;

  protected int splitSize;

  JvConstrain c;

  /**
   * Splitter location when the current drag began; -1 means no drag is in progress.
   */
  int lastX = -1;
  int lastY = -1;

  /**
   * Panes in the order added; the splitter between elements i and i + 1 resizes them.
   */
  protected Vector subPanes;

  public JvSplitPanel( int type)
  {
    this( type, true, 5);
  }

  public JvSplitPanel( int type, boolean onLeftOrTop)
  {
    this( type, onLeftOrTop, 5);
  }

  public JvSplitPanel( int type, boolean onLeftOrTop, int splitSize)
  {
    this.type = type;

    this.splitSize = splitSize;

    c = new JvConstrain();

    setLayout( new GridBagLayout());

    subPanes = new Vector( 4, 4);
  }

  public JvSplitPane addPane( Component component)
  {
    JvSplitPane subPane;

    // allow them to ask for setup
    if (component == null)
    {
      setSplitters();
      return null;
    }

    // Beyond MAX_NUM_PANES nothing is added and null is returned.
    if (subPanes.size() == MAX_NUM_PANES)
    {
      return null;
    }

    // The cell i + 1 works out to twice the current count: the first pane gets cell 0; with two
    // panes present, n = 1, i = 3 and the new pane goes to cell 4.
    int n = subPanes.size() - 1;
    subPane = new JvSplitPane( component);

    // panes take the even grid cells, splitters the odd ones between them
    if (type == VERTICAL)
    {
      int i = n + subPanes.size();
      c.constrain( this, subPane, 
                   0, i + 1, 1, 1, 
                   1, 10,
                   1.0, 1.0, 0, 0, 0, 0);
    }
    else
    {
      int i = n + subPanes.size();
      c.constrain( this, subPane,
                   i + 1, 0, 1, 1,
                   1, 10,
                   1.0, 1.0, 0, 0, 0, 0);
    }

    subPanes.addElement( subPane);
    return( subPane);
  }

  public JvSplitPane addPane( Component component, int width, int height)
  {
    JvSplitPane pane = addPane( component);
    
    if (pane != null)
    {
      // The given size becomes the pane's fixed size before any layout.
      pane.setDefaultSize( width, height);
    }

    return pane;
  }

  public void doLayout()
  {
    Component[] components;
    int i;

    // After the grid places the children, each pane's current size becomes its fixed size, so
    // later layouts keep the sizes reached.
    super.doLayout();
    components = getComponents();

    for (i = 0; i < components.length; i++)
    {
      if (components[i] instanceof JvSplitPane)
      {
        ((JvSplitPane) components[i]).setDefaultSize();
      }
    }
  }

  protected void dragSplitter( JvSplitter thisSplitter, 
                               int deltaX, int deltaY)
  {
    Point currentLoc = thisSplitter.getLocation();

    // The first move of a drag records where the splitter started; the drop handlers subtract this
    // position.
    if ((lastX == -1) || (lastY == -1))
    {
      lastX = currentLoc.x;
      lastY = currentLoc.y;
    }

    // it is ok to drag it, but do not commit changes until last one
    thisSplitter.setLocation( currentLoc.x + deltaX, currentLoc.y + deltaY);
  }

  protected int getClippedX( JvSplitter thisSplitter, int xPos)
  {
    int clippedX = xPos;
    Component neighborComp;

    // make sure it is not dragged past one of the neighboring comps
    if (xPos < 0)
    {
      neighborComp = thisSplitter.getBefore();
    }
    else
    {
      neighborComp = thisSplitter.getAfter();
    }

    Rectangle bounds = neighborComp.getBounds();

    if (Math.abs( xPos) > bounds.width)
    {
      if (xPos < 0)
      {
        clippedX = -bounds.width + 8;
      }
      else
      {
        clippedX = bounds.width - 8;
      }
    }

    return clippedX;
  }

  protected int getClippedY( JvSplitter thisSplitter, int yPos)
  {
    int clippedY = yPos;
    Component neighborComp;

    // make sure it is not dragged past one of the neighboring components
    if (yPos < 0)
    {
      neighborComp = thisSplitter.getBefore();
    }
    else
    {
      neighborComp = thisSplitter.getAfter();
    }

    Rectangle bounds = neighborComp.getBounds();

    if (Math.abs( yPos) > bounds.height)
    {
      if (yPos < 0)
      {
        clippedY = -bounds.height + 8;
      }
      else
      {
        clippedY = bounds.height - 8;
      }
    }

    return (clippedY);
  }

  public JvSplitPane getPane( int num)
  {
    JvSplitPane subPane = null;

    // Out-of-range indexes give null.
    if ((num >= 0) && (num < subPanes.size()))
    {
      subPane = (JvSplitPane) subPanes.elementAt( num);
    }

    return subPane;
  }

  public Dimension getPaneSize( int num)
  {
    JvSplitPane subPane = getPane( num);

    if (subPane != null)
    {
      return subPane.getPreferredSize();
    }
    else
    {
      return null;
    }
  }

  protected Window getParentWindow()
  {
    Window parentWindow = null;
    Component component = getParent();
    int i = 0;

    // Checks at most 64 ancestors for the first Window; null if none is found.
    while ((i++ < 64) && (component != null) && (parentWindow == null))
    {
      if (component instanceof Window)
      {
        parentWindow = (Window) component;
      }
      else
      {
        component = component.getParent();
      }
    }

    return parentWindow;
  }

  public void horzDragged( JvSplitter thisSplitter, int mouseX, int mouseY)
  {
    // make sure it is ok to resize it
    int xPos = getClippedX( thisSplitter, mouseY);
    dragSplitter( thisSplitter, xPos, 0);
  }

  public void horzDropped( JvSplitter thisSplitter, int mouseX, int mouseY)
  {
    // moving comps counts on the last position
    Point currentLoc = thisSplitter.getLocation();
    // Total travel since the drag began: a start at x 200 and a drop at 230 widen the before pane
    // by 30 and narrow the after pane by 30.
    int dx = currentLoc.x - lastX;
    moveSplitter( thisSplitter, dx, 0);
    // Clearing the markers lets the next drag record its own start.
    lastX = lastY = -1;
  }

  /**
   * Each modDefaultSize lays out and repaints; the pack then sizes the window to the new preferred
   * sizes.
   */
  protected void moveSplitter( JvSplitter thisSplitter, int deltaX, int deltaY)
  {
    JvSplitPane beforePane = thisSplitter.getBefore();
    JvSplitPane afterPane = thisSplitter.getAfter();

    Dimension beforeSize = beforePane.getSize();
    Dimension afterSize = afterPane.getSize();

    beforePane.modDefaultSize( beforeSize.width + deltaX,
                               beforeSize.height + deltaY);

    afterPane.modDefaultSize( afterSize.width - deltaX,
                              afterSize.height - deltaY);

    Window thisWindow = getParentWindow();

    if (thisWindow != null)
    {
      thisWindow.pack();
    }

    // after making changes, invalidate all components so they 
    // get a chance to rearrange themselves
    Component[] allOtherComps = getComponents();

    for (int i = 0; i < allOtherComps.length; i++)
    {
      allOtherComps[i].invalidate();
    }
  }

  public int numPanes()
  {
    return subPanes.size();
  }

  public void reArrange()
  {
    Component allComps[] = getComponents();

    for (int i = 0; i < allComps.length; i++)
    {
      if (allComps[i] instanceof JvSplitter)
      {
        // A zero move reapplies each pair's current sizes and packs the window.
        moveSplitter( (JvSplitter) allComps[i], 0, 0);
        lastX = lastY = -1;
      }
    }
  }

  public boolean setPaneSize( int num, int x, int y, boolean update)
  {
    JvSplitPane subPane = getPane( num);

    if (subPane != null)
    {
      // Without update only the size is recorded; with it the panel lays out at once. An invalid
      // index gives false.
      if (!update)
      {
        subPane.setDefaultSize( x, y);
      }
      else
      {
        subPane.modDefaultSize( x, y);
        invalidate();
        doLayout();
        repaint();
      }

      return true;
    }
    else
    {
      return false;
    }
  }

  protected void setSplitters()
  {
    JvSplitter thisSplitter;

    // There are panes - 1 splitters. Since i and k both rise each pass, j = 2i + 1, which puts
    // splitters in cells 1, 3 and 5 between panes in cells 0, 2, 4 and 6.
    int n = subPanes.size() - 1;
    int k = 1; // splitters go in the cells between the panes

    for (int i = 0; i < n; i++)
    {
      int j = k + i;
      k++;

      // A column of panes gets HORIZONTAL splitters, and a row gets VERTICAL ones.
      if (type == VERTICAL)
      {
        thisSplitter = new JvSplitter( this, HORIZONTAL, splitSize);
        thisSplitter.setBefore( (JvSplitPane) subPanes.elementAt( i));
        thisSplitter.setAfter( (JvSplitPane) subPanes.elementAt( i + 1));

        // fill horizontally, anchor west
        c.constrain( this, thisSplitter, 
                     0, j, 1, 1, 
                     2, 
                     17,
                     1.0, 0.0, 0, 0, 0, 0);
      }
      else
      {
        thisSplitter = new JvSplitter( this, VERTICAL, splitSize);
        thisSplitter.setBefore( (JvSplitPane) subPanes.elementAt( i));
        thisSplitter.setAfter( (JvSplitPane) subPanes.elementAt( i + 1));

        // fill vertically, anchor north
        c.constrain( this, thisSplitter,
                     j, 0, 1, 1, 
                     3,
                     11, 
                     0.0, 0.0, 0, 0, 0, 0);
      }
    }
  }

  public void vertDragged( JvSplitter thisSplitter, int mouseX, int mouseY)
  {
    int yPos = getClippedY( thisSplitter, mouseY);
    dragSplitter( thisSplitter, 0, yPos);
  }

  public void vertDropped( JvSplitter thisSplitter, int mouseX, int mouseY)
  {
    // moving comps counts on the last position
    Point currentLoc = thisSplitter.getLocation();
    // Vertical counterpart of horzDropped: dy is the travel since the drag began.
    int dy = currentLoc.y - lastY;

    moveSplitter( thisSplitter, 0, dy);
    lastX = lastY = -1;
  }
}
