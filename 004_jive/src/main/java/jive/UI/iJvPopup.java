/*
 * Popup operations: show at a point relative to a component, hide, dispose, read bounds, and add
 * or remove mouse listeners.
 */
package jive.UI;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

interface iJvPopup {
    public void addMouseListener(MouseListener listener);

    public void dispose();

    public Rectangle getBounds();

    public void hide();

    public void removeMouseListener(MouseListener listener);

    public void show(Component c, int x, int y);
}
