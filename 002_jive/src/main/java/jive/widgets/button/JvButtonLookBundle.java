/*
 * Maps each of four display names to the class name of a button look; JvButtonLookEditor names
 * this bundle as its lookBundle.
 */
package jive.widgets.button;

import java.util.ListResourceBundle;

public class JvButtonLookBundle extends ListResourceBundle {
 static final Object[][] contents = {
  { "simple", "jive.widgets.button.JvSimpleButtonLook" },
  { "switch", "jive.widgets.button.JvSwitchButtonLook" },
  { "horz. key", "jive.widgets.button.JvHKeyButtonLook" },
  { "vert. key", "jive.widgets.button.JvVKeyButtonLook" },
 };
 public Object[][] getContents() {
  return contents;
 }
}
