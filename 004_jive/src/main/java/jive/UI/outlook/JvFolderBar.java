/*
 * A panel meeting JvAction with no storage: putValue discards values and getValue returns null.
 */
package jive.UI.outlook;

import jive.awt.JvPanel;

   public
   class JvFolderBar
          extends JvPanel
          implements JvAction
   {public void putValue(String key,Object value){}
    public Object getValue(String key)
    {return null;
    }
   }
