package jive.awt;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

/**
 * A titled group box: an etched frame with the caption at its top left. The insets keep the
 * children inside the frame and below the caption.
 */
public class JvBorderPanel extends JvPanel
{
    protected String caption;

    public JvBorderPanel() {
        this(null);
    }

    public JvBorderPanel(String caption) {
        super();
        this.caption = caption;
    }

    private FontMetrics captionMetrics() {
        Font f = getFont();
        return getFontMetrics(f != null ? f : JvGraphics.controlFont);
    }

    public Insets getInsets() {
        if (caption == null) return new Insets(8, 5, 5, 5);
        return new Insets(captionMetrics().getHeight() + 6, 5, 5, 5);
    }

    protected void onPaint(JvGraphics g) {
        Dimension d = getSize();
        if (caption == null) {
            g.swDrawEtchedRect(2, 2, d.width - 4, d.height - 4);
            return;
        }
        FontMetrics fm = captionMetrics();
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

    public void setCaption(String caption) {
        this.caption = caption;
        repaint();
    }
}
