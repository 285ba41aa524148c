/*
 * Bean property editor for Jv3DStyle values, converting between the style object and its text
 * form. setAsText builds a new style from the text and fires a "3DStyle" change event carrying the
 * old and new values, while setValue stores the object without any event. getAsText and
 * getJavaInitializationString both read the stored value, so one must be set before they are
 * called or they fail on null.
 */
package jive.beans.editors;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import jive.awt.Jv3DStyle;

  public 
  class Jv3DStyleEditor
         implements PropertyEditor
  {static final long serialVersionUID = 220241184626256002L;
   private transient PropertyChangeSupport src_alt = new PropertyChangeSupport(this);
   Jv3DStyle value;

   public void addPropertyChangeListener(PropertyChangeListener l)
   {src_alt.addPropertyChangeListener(l);
   }
   public String getAsText()
   {return value.getValueAsText();
   }
   public Component getCustomEditor()
   {return null;
   }
   public String getJavaInitializationString()
   {return "new jive.awt.Jv3DStyle(\""+value.getValueAsText()+"\")";
   }
   public String[] getTags()
   {return Jv3DStyle.getStringValues();
   }
   public Object getValue()
   {return value;
   }
   public boolean isPaintable(){return false;}
   public void paintValue(java.awt.Graphics gfx,java.awt.Rectangle box){}
   public void removePropertyChangeListener(PropertyChangeListener l)
   {src_alt.removePropertyChangeListener(l);
   }
   public void setAsText(String value) throws IllegalArgumentException
   {Jv3DStyle eo = this.value;
    this.value = new Jv3DStyle(value);
    src_alt.firePropertyChange("3DStyle",eo,this.value);
   }
   /**
    * Unlike setAsText, this fires no change event; an argument that is not a Jv3DStyle throws
    * ClassCastException.
    */
   public void setValue(Object obj)
   {value = (Jv3DStyle)obj;
   }
   public boolean supportsCustomEditor(){return false;}
  }
