package jive.widgets.button;

import jive.beans2D.editors.JvWidgetLookEditor;

/**
 * Editor personalizado de layout para el botón.
 */
public class JvButtonLookEditor extends JvWidgetLookEditor {

 public JvButtonLookEditor() {
  super();
  // Base name of the resource bundle that lists the button looks and their classes.
  super.lookBundle = "jive.widgets.button.JvButtonLookBundle";
 }
 
}
