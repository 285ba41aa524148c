package com.valmebex.sys;

/**
 * A timer firing ActionEvents, with itself as source, on the AWT thread.
 */
public class JsTimer extends javax.swing.Timer {

    public JsTimer(int delay) { super(delay, null); }

    public void setRepeat(boolean repeat) { setRepeats(repeat); }
}
