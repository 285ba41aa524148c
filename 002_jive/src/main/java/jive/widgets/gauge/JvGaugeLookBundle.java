/*
 * Lists the gauge looks by key, "line" and "arc", each paired with its implementing class name.
 */
package jive.widgets.gauge;

import java.util.ListResourceBundle;

public class JvGaugeLookBundle extends ListResourceBundle {
	static final Object[][] contents = {
		{"line", "jive.widgets.gauge.JvLineGaugeLook"},
		{"arc", "jive.widgets.gauge.JvArcGaugeLook"}
	};
	
	public Object[][] getContents() {
		return contents;
	}
}
