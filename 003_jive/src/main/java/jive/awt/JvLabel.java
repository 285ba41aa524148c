package jive.awt;

import com.valmebex.awt.JsLabel;

/**
 * The installer's label under its jive name, readable as iJvText.
 */
public class JvLabel extends JsLabel implements iJvText {
}
