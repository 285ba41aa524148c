/*
 * Boolean editor on PropertyEditorSupport: text is "True" or "False", the Java initializer is the
 * lowercase literal.
 */
package jive.beans.editors;

import java.beans.PropertyEditorSupport;

 public
 class JvBoolEditor extends PropertyEditorSupport
 {public JvBoolEditor(){super();}
  public String getAsText()
  {if(((Boolean)getValue()).booleanValue()) return "True";
   return "False";
  }
  public String getJavaInitializationString()
  {if(((Boolean)getValue()).booleanValue()) return "true";
   return "false";
  }
  public String[] getTags()
  {return new String[]{"True","False"};
  }
  /**
   * Matching ignores case, so "TRUE" sets Boolean.TRUE; any other text, even empty, throws with
   * that text as message.
   */
  public void setAsText(String value) throws IllegalArgumentException
  {if(value.toLowerCase().equals("true")) setValue(Boolean.TRUE);
   else if(value.toLowerCase().equals("false")) setValue(Boolean.FALSE);
   else throw new IllegalArgumentException(value);
  }
 }
