/*
 * Shows one component in an owned AWT Window that pack sizes to that component, giving a
 * window-based form of iJvPopup.
 */
package jive.UI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseListener;

class WindowPopup extends Window implements iJvPopup {
    boolean firstShow = true;
    Component tip;
    Frame frame;

    public WindowPopup(Frame parent, Component comp, Dimension dim) {
        super(parent);
        tip = comp;
        frame = parent;
        this.add(tip, "Center");
        pack();
    };

    public void addMouseListener(MouseListener m) {
        super.addMouseListener(m);
    };

    public void dispose() {
        super.dispose();
    };

    public Rectangle getBounds() {
        return (super.getBounds());
    };

    /**
     * Hiding also calls removeNotify, so the native peer is released and AWT builds a new one on
     * the next show.
     */
    public void hide() {
        super.hide(); // make sure this gets hidden first
        removeNotify(); // remove this window's peer
    };

    public void removeMouseListener(MouseListener m) {
        super.removeMouseListener(m);
    };

    /**
     * The first show is followed by a hide and a second show, and firstShow limits this to one
     * time.
     */
    public void show(Component refComp, int x, int y) {
        setLocation(x, y);
        setVisible(true);
        if (firstShow) {
            hide();

            setVisible(true);
            firstShow = false;
        };
    }
}
