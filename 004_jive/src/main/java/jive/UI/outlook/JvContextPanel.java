package jive.UI.outlook;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import jive.awt.JvButton;
import jive.awt.JvPanel;
import jive.lang.Strings;

  /** 
    JvContextPanel uses the {@link JvContextLayout} to associate components in the panel with tab buttons. When a button is pressed, JvContextPanel switches the corresponding component to be the active component.
    
    */
  public
  class JvContextPanel extends JvPanel
  {
    protected Strings buttons = new Strings();
    /** constructs a new JvContextPanel.*/
    public JvContextPanel()
    {setLayout(new JvContextLayout());
     setSize(new Dimension(80,80));
    }
    /** adds a new context button to the panel and maps the provided component to that button.*/
    public void addTab(String name,Component comp)
    {Dimension size = getSize();
     JvButton button = new JvButton(name);
     // The component goes in as the constraint, so JvContextLayout can pair it with this button.
     add(button,comp);
     buttons.addObject(name,button);
     // JvPanel routes the button's ActionEvents to onAction.
     button.addActionListener(this);
    }
    /** is called by JvPanel when an ActionEvent is received.*/
    protected void onAction(ActionEvent e)
    {Object src = e.getSource();
     for(int i=0;i<buttons.getSize();i++)
     {if(src == buttons.getObject(i)) 
      {setIndex(1+i);
       // Stop at the first match; each button maps to exactly one tab.
       return;
      }
     }
    }
    /**removes the specified tab button from the panel.*/
    public void removeTab(JvButton button)
    {button.removeActionListener(this);
     buttons.remove(button);
     remove(button);
    }
    /** sets the index of tab and displays its associated component. Index values are one-based.*/
    public void setIndex(int index)
    {JvContextLayout layout = (JvContextLayout)getLayout();
     layout.setIndex(this,index);
    }
  }
