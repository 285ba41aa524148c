package jive.widgets.button;

import jive.awt2D.iJvWidgetLook;

// ------------------------------------------------------------------------------
//
// iJvButtonWidgetLook
//
// ------------------------------------------------------------------------------
/**
 *
 * The look interface for all button widgets
 *
 */
 
public interface iJvButtonWidgetLook extends iJvWidgetLook {
}
