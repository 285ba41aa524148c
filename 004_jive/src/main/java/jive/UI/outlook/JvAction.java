package jive.UI.outlook;

import java.awt.event.ActionListener;

  /**
    JvAction is an ActionListener that also holds named values, such as the name and icon shown for it in a JvOutlookBar.
    */
  public
  interface JvAction
            extends ActionListener
  {/** stores value under key.*/
   public void putValue(String key,Object value);
   /** returns the value stored under key.*/
   public Object getValue(String key);
  }
