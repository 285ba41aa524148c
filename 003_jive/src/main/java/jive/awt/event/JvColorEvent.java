/*
 * Event carrying a source and a Color; getColor builds a new Color from the stored RGB value, or
 * returns null.
 */
package jive.awt.event;

import java.awt.Color;
import java.util.EventObject;

public class JvColorEvent extends EventObject
{
	Color color= null;
  public JvColorEvent (Object source, Color t)
  { 
  	super(source); color= t;
  }
  public Color getColor()
  {
  	if(color==null) return null;
  	return new Color(color.getRGB());
  }
};
