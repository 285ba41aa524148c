/*
 * Marker type for clock looks; it adds nothing to iJvWidgetLook.
 */
package jive.widgets.clock;

import jive.awt2D.iJvWidgetLook;

public interface iJvClockWidgetLook extends iJvWidgetLook {
}
