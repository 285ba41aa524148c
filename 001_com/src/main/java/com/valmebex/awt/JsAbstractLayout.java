package com.valmebex.awt;

import java.awt.Component;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * Base of the installer layouts: the gaps, and no per-component bookkeeping.
 */
public abstract class JsAbstractLayout implements LayoutManager, Serializable {

    protected int hgap, vgap;

    public JsAbstractLayout() {}

    public JsAbstractLayout(int hgap, int vgap) {
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp) {}

    public void removeLayoutComponent(Component comp) {}
}
