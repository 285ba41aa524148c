/*
 * Property editor for a path string whose custom editor is a JvFilePathPropertyPage built in the
 * constructor and given this editor. setValue and setAsText store the path and copy it into the
 * page without firing events; only onNewPath, called from the page, fires a "Path" change.
 * paintValue draws the path text and an outline of the given box.
 */
package jive.beans.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.beans.PropertyChangeSupport;

 public
 class JvFilePathEditor
       implements java.beans.PropertyEditor
 {private transient java.beans.PropertyChangeSupport src_alt;
  JvFilePathPropertyPage page = null;
  String path = "";

  public JvFilePathEditor()
  {page = new JvFilePathPropertyPage(this);
   src_alt = new PropertyChangeSupport(this);
  }

  public void addPropertyChangeListener(java.beans.PropertyChangeListener listener)
  {src_alt.addPropertyChangeListener(listener);
  }
  public String getAsText()
  {return path;
  }
  public Component getCustomEditor()
  {return page;
  }
  public String getJavaInitializationString()
  {return null;
  }
  public String[] getTags()
  {return null;
  }
  public Object getValue()
  {return path;
  }
  public boolean isPaintable()
  {return true;
  }
  protected void onNewPath(String value)
  {String eo = path;
   path = value;
   src_alt.firePropertyChange("Path",eo,path);
  }
  public void paintValue(java.awt.Graphics g_awt,java.awt.Rectangle b)
  {FontMetrics fMetrics = g_awt.getFontMetrics();
   String s = getAsText();
   int halfHeight = fMetrics.getHeight() / 2;
   int wid = fMetrics.stringWidth(s);
   // Baseline is the box's vertical centre plus half the font height minus the max descent; e.g.
   // box y=10, height=20, font height 12, descent 3 gives 10+10+6-3=23.
   int endY = b.height/2 + b.y + halfHeight - fMetrics.getMaxDescent();
   g_awt.setColor(Color.black);
   g_awt.drawString(s,5,endY); // displays at very left
   g_awt.setColor(Color.black);
   g_awt.drawRect(b.x,b.y,b.width,b.height);
  }
  public void removePropertyChangeListener(java.beans.PropertyChangeListener listener)
  {src_alt.removePropertyChangeListener(listener);
  }
  public void setAsText(String value) throws IllegalArgumentException
  {path = value;
   page.setPath(path);
  }
  public void setValue(Object value)
  {path = (String)value;
   page.setPath(path);
  }
  public boolean supportsCustomEditor()
  {return true;
  }
 }
