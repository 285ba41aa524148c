/*
 * Provides an abstract colour control that keeps a base colour, renders a palette image built by
 * generatePalette, and broadcasts a selected colour to registered listeners. It is itself a
 * JvColorListener, so controls can be wired to each other: selectColor fires to listeners, and
 * their colorChanged passes foreign events to onColor. setColor changes the base colour, rebuilds
 * the palette and repaints without firing.
 */
package jive.UI;

import java.awt.Color;
import java.awt.Image;
import java.util.Vector;

import jive.awt.JvGraphics;
import jive.awt.JvPanel;
import jive.awt.event.JvColorEvent;
import jive.awt.event.JvColorListener;

/**
 * A base color control
 */
public abstract class JvColorControl extends JvPanel implements JvColorListener
{
    /**
     * Listeners are held in insertion order and notified in that order; adding one twice makes it
     * receive each event twice.
     */
    transient Vector colorListeners = new Vector();

    // original color
    Color color = new Color(25, 68, 140);

    // selected color
    Color selectedColor = Color.white;

    // palette image
    transient Image palette = null;

    /**
     * CTOR JvColorControl.
     */
    public JvColorControl() {
        // generatePalette runs here, before any subclass field initializers, so an override must
        // only set subclass fields that have no initializer of their own, or that value would be
        // overwritten afterwards.
        this.generatePalette();
    }

    public synchronized void addColorListener( JvColorListener listener ) {
        this.colorListeners.addElement( listener );
    }

    /**
     * Events whose source is this control are dropped, which stops a loop when two controls listen
     * to each other.
     */
    public final void colorChanged( JvColorEvent evt ) {
        if( evt.getSource().equals(this) ) return;
        onColor(evt);
    }

    protected void fireColorChanged() {
        JvColorEvent evt = new JvColorEvent(this, this.selectedColor);
        for( int i = 0; i < this.colorListeners.size(); i++ ) {
            ((JvColorListener)this.colorListeners.elementAt(i)).colorChanged(evt);
        }
    }

    protected void generatePalette() {
    }

    public Color getColor() {
        return color;
    }

    /**
     * Unlike colorChanged, this passes the colour straight to onColor with no source check.
     */
    public void newColor( Color col ) {
        this.onColor(new JvColorEvent(this, col) );
    }

    protected void onColor( JvColorEvent evt ) {
    }

    protected void onPaint(JvGraphics g) {

        g.drawImage( palette, 0, 0, this );
    }

    public synchronized void removeColorListener( JvColorListener listener ) {
        this.colorListeners.removeElement( listener );
    }

    public void selectColor( Color col ) {
        this.selectedColor = col;

        this.fireColorChanged();
    }

    public void setColor( Color value ) {
        this.color = value;

        this.generatePalette();
        this.repaint();
    }
}
