/*
 * Configures the inherited widget-look editor with the gauge look bundle's class name.
 */
package jive.widgets.gauge;

import jive.beans2D.editors.JvWidgetLookEditor;

public class JvGaugeLookEditor extends JvWidgetLookEditor {
	public JvGaugeLookEditor() {
		lookBundle = "jive.widgets.gauge.JvGaugeLookBundle";
	}
}
