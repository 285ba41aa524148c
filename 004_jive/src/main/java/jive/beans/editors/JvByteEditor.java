/*
 * Byte editor on JvNumberEditor: parses text with Byte.valueOf and emits a cast initializer such
 * as ((byte)5).
 */
package jive.beans.editors;

 public
 class JvByteEditor
       extends JvNumberEditor
 {public String getJavaInitializationString()
  {return new StringBuffer("((byte)").append(""+getValue()).append(")").toString();
  }
  public void setAsText(String text) throws IllegalArgumentException
  {byte b = Byte.valueOf(text).byteValue();
   setValue(new Byte(b));
  }
 }
