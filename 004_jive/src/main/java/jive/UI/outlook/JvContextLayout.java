package jive.UI.outlook;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Vector;

  /**
    JvContextLayout pairs each tab button of a container with a component, given as the constraint when the button is added.
    Only the component of the active pair is in the container: the buttons up to the active one are stacked at the top,
    the others at the bottom, and the active component fills the space between them.
    */
  public
  class JvContextLayout
        implements LayoutManager2
  {protected Vector buttons = new Vector();
   /** Parallel to buttons: comps.elementAt(i) is the component of buttons.elementAt(i).*/
   protected Vector comps = new Vector();
   /** The active pair; one-based.*/
   protected int index = 1;
   /** The component now in the container.*/
   protected Component shown;
   /** constructs a new JvContextLayout.*/
   public JvContextLayout()
   {
   }
   /** sets the active pair and displays its component. Index values are one-based.*/
   public void setIndex(Container parent,int index)
   {this.index = index;
    show(parent);
    parent.invalidate();
    parent.validate();
    parent.repaint();
   }
   /** puts the active component into parent and takes the previous one away.*/
   protected void show(Container parent)
   {Component active = null;
    if(index>=1 && index<=comps.size()) active = (Component)comps.elementAt(index-1);
    if(active==shown) return;
    if(shown!=null && shown.getParent()==parent) parent.remove(shown);
    shown = active;
    if(active!=null) parent.add(active);
   }
   /** pairs the button comp with the component given as constraints.*/
   public void addLayoutComponent(Component comp,Object constraints)
   {if(!(constraints instanceof Component)) return;
    buttons.addElement(comp);
    comps.addElement(constraints);
   }
   public void addLayoutComponent(String name,Component comp)
   {
   }
   /** drops the pair of a removed button.*/
   public void removeLayoutComponent(Component comp)
   {int i = buttons.indexOf(comp);
    if(i<0) return;
    buttons.removeElementAt(i);
    comps.removeElementAt(i);
   }
   public void layoutContainer(Container parent)
   {show(parent);
    Insets insets = parent.getInsets();
    Dimension size = parent.getSize();
    int width = size.width-insets.left-insets.right;
    int top = insets.top;
    int bottom = size.height-insets.bottom;
    int n = buttons.size();
    for(int i=0;i<n;i++)
    {Component button = (Component)buttons.elementAt(i);
     int h = button.getPreferredSize().height;
     if(i<index)
     {button.setBounds(insets.left,top,width,h);
      top += h;
     }
    }
    for(int i=n-1;i>=index;i--)
    {Component button = (Component)buttons.elementAt(i);
     int h = button.getPreferredSize().height;
     bottom -= h;
     button.setBounds(insets.left,bottom,width,h);
    }
    if(shown!=null) shown.setBounds(insets.left,top,width,Math.max(0,bottom-top));
   }
   public Dimension preferredLayoutSize(Container parent)
   {return layoutSize(parent,true);
   }
   public Dimension minimumLayoutSize(Container parent)
   {return layoutSize(parent,false);
   }
   /** the widest width; the sum of the button heights and the height of the active component.*/
   protected Dimension layoutSize(Container parent,boolean preferred)
   {Dimension dim = new Dimension(0,0);
    for(int i=0;i<buttons.size();i++)
    {Component button = (Component)buttons.elementAt(i);
     Dimension d = preferred ? button.getPreferredSize() : button.getMinimumSize();
     dim.width = Math.max(dim.width,d.width);
     dim.height += d.height;
    }
    if(index>=1 && index<=comps.size())
    {Component active = (Component)comps.elementAt(index-1);
     Dimension d = preferred ? active.getPreferredSize() : active.getMinimumSize();
     dim.width = Math.max(dim.width,d.width);
     dim.height += d.height;
    }
    Insets insets = parent.getInsets();
    dim.width += insets.left+insets.right;
    dim.height += insets.top+insets.bottom;
    return dim;
   }
   public Dimension maximumLayoutSize(Container parent)
   {return new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE);
   }
   public float getLayoutAlignmentX(Container parent)
   {return 0.5f;
   }
   public float getLayoutAlignmentY(Container parent)
   {return 0.5f;
   }
   public void invalidateLayout(Container parent)
   {
   }
  }
