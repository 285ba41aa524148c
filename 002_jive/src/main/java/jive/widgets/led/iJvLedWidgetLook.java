package jive.widgets.led;

import jive.awt2D.iJvWidgetLook;

/**
* <p>This is the interface of LEDs looks. They must be able to draw
* themself and knows the Bounds, they want to have.</p>
**/

public interface iJvLedWidgetLook extends iJvWidgetLook {  
}
