package com.valmebex.awt;

import jive.awt.JvAbstractButton;
import jive.awt.JvGraphics;

/**
 * jive.awt.JvAbstractButton for the installer classes, which paint with JsGraphics.
 */
public class JsAbstractButton extends JvAbstractButton {

    protected void onPaint(JvGraphics g) { onPaint(new JsGraphics(g.getGraphics())); }

    protected void onPaint(JsGraphics g) {}
}
