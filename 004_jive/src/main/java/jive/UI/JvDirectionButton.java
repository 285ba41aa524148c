package jive.UI;

import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyVetoException;

import jive.awt.JvAbstractButton;
import jive.awt.JvGraphics;

/**
 * A button showing a triangular arrow: direction 0 points left, 1 right, 2 up
 * and 3 down. A click fires an ActionEvent whose source is the button.
 */
public class JvDirectionButton extends JvAbstractButton {
    private static final int LEFT  = 0;
    private static final int RIGHT = 1;
    private static final int UP    = 2;
    private static final int DOWN  = 3;

    private int direction;
    private boolean showFocus = true;

    // margins taken off the arrow box: top, left, bottom, right
    private int shrinkTop, shrinkLeft, shrinkBottom, shrinkRight;

    public JvDirectionButton(int direction) {
        super();
        this.direction = direction;
    }

    /**
     * Sets whether the focus rectangle is drawn while the button has the focus.
     */
    public void setShowFocus(boolean showFocus) throws PropertyVetoException {
        this.showFocus = showFocus;
        repaint();
    }

    /**
     * Makes the arrow smaller by the given margins, in pixels.
     */
    public void shrinkTriangle(int top, int left, int bottom, int right) {
        shrinkTop = top;
        shrinkLeft = left;
        shrinkBottom = bottom;
        shrinkRight = right;
        repaint();
    }

    /**
     * 16 x 15 unless a size is set with setPreferredSize, which JvComponent returns first.
     */
    public Dimension preferredSize() {
        return new Dimension(16, 15);
    }

    public Dimension minimumSize() {
        return new Dimension(16, 15);
    }

    /**
     * Paints a raised face (sunken while pressed) with the arrow centred in it,
     * grey when the button is disabled.
     */
    protected void onPaint(JvGraphics g) {
        int w = getSize().width;
        int h = getSize().height;
        g.jvFill3DRect(0, 0, w, h, getBackground(), !pressed);

        // the arrow box lies inside the border and the shrink margins
        int bx = 2 + shrinkLeft;
        int by = 2 + shrinkTop;
        int bw = w - 4 - shrinkLeft - shrinkRight;
        int bh = h - 4 - shrinkTop - shrinkBottom;
        int n = Math.min(bw, bh) / 2;
        int cx = bx + bw / 2 + (pressed ? 1 : 0);
        int cy = by + bh / 2 + (pressed ? 1 : 0);
        int[] xs, ys;
        switch (direction) {
        case LEFT:
            xs = new int[] { cx - n / 2, cx + n / 2, cx + n / 2 };
            ys = new int[] { cy, cy - n, cy + n };
            break;
        case RIGHT:
            xs = new int[] { cx + n / 2, cx - n / 2, cx - n / 2 };
            ys = new int[] { cy, cy - n, cy + n };
            break;
        case UP:
            xs = new int[] { cx, cx - n, cx + n };
            ys = new int[] { cy - n / 2, cy + n / 2, cy + n / 2 };
            break;
        default:
            xs = new int[] { cx, cx - n, cx + n };
            ys = new int[] { cy + n / 2, cy - n / 2, cy - n / 2 };
            break;
        }
        g.setColor(isEnabled() ? getForeground() : getBackground().darker());
        g.fillPolygon(xs, ys, 3);
        g.drawPolygon(xs, ys, 3);

        if (showFocus && hasFocus()) {
            g.setColor(Color.black);
            g.swDrawDashedRect(2, 2, w - 5, h - 5);
        }
    }
}
