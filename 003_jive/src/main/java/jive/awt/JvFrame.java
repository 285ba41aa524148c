package jive.awt;

import com.valmebex.awt.JsFrame;

/**
 * The installer's frame under its jive name.
 */
public class JvFrame extends JsFrame {
    public JvFrame() { super(); }
    public JvFrame(String title) { super(title); }
}
