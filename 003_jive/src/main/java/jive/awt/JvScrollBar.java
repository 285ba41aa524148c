package jive.awt;

import com.valmebex.awt.JsScrollBar;

/**
 * The installer's scroll bar under its jive name.
 */
public class JvScrollBar extends JsScrollBar {
    public JvScrollBar(int orientation) { super(orientation); }
}
