/*
 * Bean property editor for JvAlignment values, converting between the alignment object and its
 * text form. setAsText builds a new alignment from the text and fires an "Alignment" change event
 * with old and new values; setValue stores silently. Text, tags and the Java initializer all come
 * from JvAlignment, and the first two read the stored value, so one must be set first.
 */
package jive.beans.editors;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import jive.awt.JvAlignment;

 public 
 class JvAlignEditor
       implements PropertyEditor
 {static final long serialVersionUID = 220241184762300002L;
  private transient PropertyChangeSupport src_alt = new PropertyChangeSupport(this);
  JvAlignment value;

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
  {return "new jive.awt.JvAlignment(\""+value.getValueAsText()+"\")";
  }
  public String[] getTags()
  {return JvAlignment.getStringValues();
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
  {JvAlignment eo = this.value;
   this.value = new JvAlignment(value);
   src_alt.firePropertyChange("Alignment",eo,this.value);
  }
  public void setValue(Object obj)
  {value = (JvAlignment)obj;
  }
  public boolean supportsCustomEditor(){return false;}
 }
