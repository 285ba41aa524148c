/*
 * A property editor for clock looks that reuses the inherited look editor and only names
 * JvClockLookBundle as its lookBundle.
 */
package jive.widgets.clock;

import jive.beans2D.editors.JvWidgetLookEditor;

// ------------------------------------------------------------------------------
//
// JvClockLookEditor
//
// ------------------------------------------------------------------------------
/**
 *
 * Clock look property editor
 *
 */
 
public class JvClockLookEditor extends JvWidgetLookEditor {

  public JvClockLookEditor() {
  	super.lookBundle = "jive.widgets.clock.JvClockLookBundle";
  }
  
}
