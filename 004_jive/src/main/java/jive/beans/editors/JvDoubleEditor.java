/*
 * Double editor: parses text with Double.valueOf, throwing NumberFormatException on bad input.
 */
package jive.beans.editors;

 public
 class JvDoubleEditor
       extends JvNumberEditor
 {public void setAsText(String text) throws IllegalArgumentException
  {double d = Double.valueOf(text).doubleValue();
   setValue(new Double(d));
  }
 }
