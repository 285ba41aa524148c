package com.valmebex.awt;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

/**
 * A titled group box: an etched frame with the caption, in the caption font, at its top left.
 * The insets keep the children inside the frame and below the caption.
 */
public class JsBorderPanel extends JsPanel {

    protected String caption;
    private Font captionFont = JsGraphics.controlFont;

    public JsBorderPanel(String caption) {
        this.caption = caption;
    }

    public Insets getInsets() {
        if (caption == null) return new Insets(8, 5, 5, 5);
        return new Insets(getFontMetrics(captionFont).getHeight() + 6, 5, 5, 5);
    }

    protected void onPaint(JsGraphics g) {
        Dimension d = getSize();
        if (caption == null) {
            g.swDrawEtchedRect(2, 2, d.width - 4, d.height - 4);
            return;
        }
        g.setFont(captionFont);
        FontMetrics fm = g.getFontMetrics();
        // The frame's top line runs through the middle of the caption.
        int top = 2 + fm.getHeight() / 2;
        g.swDrawEtchedRect(2, top, d.width - 4, d.height - top - 2);
        if (caption.length() > 0) {
            g.setColor(getBackground());
            g.fillRect(8, 2, fm.stringWidth(caption) + 6, fm.getHeight());
            g.setColor(getForeground());
            g.drawString(caption, 11, 2 + fm.getAscent());
        }
    }

    public void setCaptionFont(Font font) {
        this.captionFont = font;
        repaint();
    }
}
