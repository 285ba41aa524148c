/*
 * Wraps a component in a viewport with an optional horizontal and vertical scrollbar, and moves
 * the viewport's view position when a bar is adjusted. The constructor builds everything: the
 * viewport sits in the center of an inner panel laid out by JvCastleLayout, with the horizontal
 * bar to the south and the vertical bar to the east. Each bar is tied to the viewport and reports
 * its adjustments back to this object. Viewport change events are received and ignored.
 */
package jive.UI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import jive.awt.JvCastleLayout;
import jive.awt.JvComponent;
import jive.awt.JvPanel;
import jive.awt.JvScrollBar;
import jive.awt.JvViewport;
import jive.awt.event.JvChangeEvent;
import jive.awt.event.JvChangeListener;

public class
JvScrollView 
  extends JvComponent
  implements 
    AdjustmentListener,
    JvChangeListener
{

  /**
   * Display both scrollbars.
   *
   */
  public static final int BOTH = 1;

  /**
   * Display only the vertical scrollbar.
   *
   */
  public static final int VERTICAL = 2;

  /**
   * Display only the horizontal scrollbar.
   *
   */
  public static final int HORIZONTAL = 3;

  /**
   * Indicates the number of scrollbars.
   *
   */
  protected int bars = BOTH;
  
  /**
   * The user specified component that this JvScrollView contains.
   *
   */
  protected JvComponent pane;

  /**
   * Holds pane; its view position is the scroll offset.
   */
  protected JvViewport viewPort;

  /**
   * A bar the bars setting excludes stays null, so its check in adjustmentValueChanged never
   * matches.
   */
  protected JvScrollBar hScroll = null;
  protected JvScrollBar vScroll = null;

  private JvScrollView() {}

  public JvScrollView(JvComponent guiObject, int bars) {
    this();
    // Values outside 1 to 3, such as 0 or 7, fall back to BOTH.
    if ((bars < BOTH) || (bars > HORIZONTAL))
      this.bars = BOTH;
    else
      this.bars = bars;

    pane = guiObject;

    viewPort = new JvViewport();

    setLayout(new BorderLayout());
    viewPort.add(pane);
    viewPort.addChangeListener(this);

    Container centerPane = new JvPanel();
    centerPane.setLayout(new JvCastleLayout());
    add("Center", centerPane);
    
    centerPane.add("Center", viewPort);

    if ((this.bars == BOTH) || (this.bars == HORIZONTAL)) {
      // horizontal scrollbar
      hScroll = new JvScrollBar(0);
      hScroll.setViewport(viewPort);
      hScroll.addAdjustmentListener(this);
      centerPane.add("South", hScroll);
    }
    if ((this.bars == BOTH) || (this.bars == VERTICAL)) {
      // vertical scrollbar
      vScroll = new JvScrollBar(1);
      vScroll.setViewport(viewPort);
      vScroll.addAdjustmentListener(this);
      centerPane.add("East", vScroll);
    }
  }


  public void adjustmentValueChanged(AdjustmentEvent e) {
    if (e.getSource() instanceof JvScrollBar) {
      JvScrollBar source = (JvScrollBar) e.getSource();
      // Each bar changes only its own axis: position (40, 120) and a horizontal value of 60 give
      // (60, 120).
      if (source.equals(hScroll)) {
        Point p = viewPort.getViewPosition();
        p.x = e.getValue();
        viewPort.setViewPosition(p);
      }
      if (source.equals(vScroll)) {
        Point p = viewPort.getViewPosition();
        p.y = e.getValue();                
        viewPort.setViewPosition(p);
      }
    }
  }

  /**
   * Viewport changes are accepted but not passed back to the scrollbars.
   */
  public void stateChanged(JvChangeEvent ce) {
  }

}
