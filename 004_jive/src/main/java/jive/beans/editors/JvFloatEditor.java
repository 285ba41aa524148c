/*
 * Float editor: parses text with Float.valueOf and writes an initializer with an F suffix, e.g.
 * 2.5 becomes 2.5F.
 */
package jive.beans.editors;

 public
 class JvFloatEditor
       extends JvNumberEditor
 {public String getJavaInitializationString()
  {return new StringBuffer().append(""+getValue()).append("F").toString();
  }
  public void setAsText(String text) throws IllegalArgumentException
  {float d = Float.valueOf(text).floatValue();
   setValue(new Float(d));
  }
 }
