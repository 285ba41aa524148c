package com.valmebex.awt;

import java.awt.LayoutManager;
import java.net.URL;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;

/**
 * jive.awt.JvComponent for the installer classes, which paint with JsGraphics.
 */
public class JsComponent extends JvComponent {

    public JsComponent() {}

    public JsComponent(LayoutManager layout) { super(layout); }

    protected void onPaint(JvGraphics g) { onPaint(new JsGraphics(g.getGraphics())); }

    protected void onPaint(JsGraphics g) {}

    /**
     * A class-path resource; the name starts with "/".
     */
    public URL getResourceURL(String name) { return getClass().getResource(name); }
}
