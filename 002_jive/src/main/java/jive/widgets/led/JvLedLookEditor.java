package jive.widgets.led;

import jive.beans2D.editors.JvWidgetLookEditor;

/**
* <p>This PropertyEditor knows about the different LED looks, listed
* in JvLedLookBundle.</p>
**/
public class JvLedLookEditor extends JvWidgetLookEditor {
  public JvLedLookEditor() {
    // The bundle is named by class name, so renaming JvLedLookBundle requires this string to
    // change too.
    super.lookBundle="jive.widgets.led.JvLedLookBundle";
  }
}
