package jive.awt;

import com.valmebex.awt.JsImageView;

/**
 * The installer's image view under its jive name.
 */
public class JvImageView extends JsImageView {
}
