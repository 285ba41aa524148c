/*
 * Maps each LED look key to the name of the class that implements that look.
 */
package jive.widgets.led;

import java.util.ListResourceBundle;

public class JvLedLookBundle extends ListResourceBundle {
  static final Object[][] contents={
    {"simple","jive.widgets.led.JvSimpleLedLook"},
    {"3D","jive.widgets.led.Jv3DLedLook"}
  };

  public Object[][] getContents() {
    return contents;
  }
}
