/*
 * A gauge-specific look type that adds nothing to iJvWidgetLook.
 */
package jive.widgets.gauge;

import jive.awt2D.iJvWidgetLook;

public interface iJvGaugeWidgetLook extends iJvWidgetLook {
}
