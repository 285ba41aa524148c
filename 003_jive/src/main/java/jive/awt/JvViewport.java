package jive.awt;

import com.valmebex.awt.JsViewport;

/**
 * The installer's viewport under its jive name.
 */
public class JvViewport extends JsViewport {
}
