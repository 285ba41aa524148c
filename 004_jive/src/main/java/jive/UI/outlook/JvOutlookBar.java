package jive.UI.outlook;

import java.awt.Button;
import java.awt.Color;
import java.util.Vector;

import jive.UI.JvListLayout;
import jive.awt.JvPanel;

 /** JvOutlookBar holds a set of icons categorized by tabs.*/
 public
 class JvOutlookBar
       extends JvContextPanel
 {protected Vector names = new Vector();
  /**
   * Parallel to names: views.elementAt(i) is the icon panel for names.elementAt(i).
   */
  protected Vector views = new Vector();
  /** adds an icon to the tab with name category. If the specified tab does not exist it is created.*/
  public void addIcon(String category,JvAction action)
  {int indexOf;
   JvPanel view;
   Button btn;
   // indexOf is -1 for a new category, which then gets its own panel and tab.
   if((indexOf=names.indexOf(category))>-1) view = (JvPanel)views.elementAt(indexOf);
   else
   {view = new JvPanel();
    view.setBackground(Color.gray);
    view.setLayout(new JvListLayout());
    names.addElement(category);
    views.addElement(view);
    addTab(category,new JvScrollingPanel(view));
   }
   btn = new Button(category);
   // Clicks on the icon go to the caller's action, not to this bar.
   btn.addActionListener(action);
   view.add(btn);
   doLayout();
  }
 }
