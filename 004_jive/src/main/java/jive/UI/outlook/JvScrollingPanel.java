package jive.UI.outlook;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import jive.UI.JvDirectionButton;
import jive.awt.JvComponent;
import jive.awt.JvViewport;

/** JvScrollingPanel maintains a scrolling view of an object.*/
public
class JvScrollingPanel
      extends JvComponent
{protected JvDirectionButton north;
 protected JvDirectionButton south;
 protected JvViewport viewport;
 /**
  * Pixels moved per scroll-button press.
  */
 protected int incr = 64;
 /** constructs a new JvScrollingPanel.*/
 public JvScrollingPanel(Component view)
 {setLayout(new BorderLayout());
  north = new JvDirectionButton(2);
  north.setPreferredSize(new Dimension(100,24));
  south = new JvDirectionButton(3);
  south.setPreferredSize(new Dimension(100,24));
  viewport = new JvViewport();
  add("Center",viewport);
  viewport.setView(view);
  north.addActionListener(this);
  south.addActionListener(this);
 }
 /**handles ActionEvent from the scroll buttons.*/
 protected void onAction(ActionEvent e)
 {Dimension box = getSize();
  Dimension obj = viewport.getView().getPreferredSize();
  Point op = viewport.getViewPosition();
  if(e.getSource()==north)
  {if(obj.height>box.height) add("South",south); // show south button
   // Clamp at the top: from y=40 with incr 64, go to 0 rather than -24.
   if(op.y<incr) viewport.setViewPosition(new Point(0,0)); // start of view
   else viewport.setViewPosition(new Point(0,op.y-incr)); // shift up
   // Tested against the old position, so the north button hides on the press that reaches the top.
   if(op.y<=incr) remove(north); // don't show north
   doLayout();
  }
  if(e.getSource()==south)
  {if(obj.height>box.height) add("North",north); // show north button
   // Largest offset that still fills the panel, e.g. view 300 high in a 200-high panel gives 100.
   int stop = obj.height-box.height; 
   if(op.y>stop-incr) // show the end of the buffer
   {remove(south);
    // Removing the south button enlarges the viewport, so lay out before reading the extent.
    doLayout();
    Dimension ext = viewport.getExtentSize();
    int off = obj.height-ext.height;
    viewport.setViewPosition(new Point(0,off));
   }
   else viewport.setViewPosition(new Point(0,op.y+incr));
   doLayout();
  }
 }
 /** sets the dimensions of the scrolling panel.*/
 public void setBounds(int x,int y,int width,int height)
 {super.setBounds(x,y,width,height);
  Dimension theSize = new Dimension(width,height);
  Dimension objSize = viewport.getView().getPreferredSize();
  viewport.setViewPosition(new Point(0,0));
  remove(north);
  // Any resize returns to the top, with north hidden and south shown only when the view is at
  // least as tall as the panel.
  if(objSize.height>=theSize.height)add("South",south);
  else remove(south);
  doLayout();
 }
}
