/*
 * Integer editor: parses decimal text with Integer.valueOf, throwing NumberFormatException on bad
 * input.
 */
package jive.beans.editors;

 public
 class JvIntEditor
       extends JvNumberEditor
 {public void setAsText(String text) throws IllegalArgumentException
  {int i = Integer.valueOf(text).intValue();
   setValue(new Integer(i));
  }
 }
