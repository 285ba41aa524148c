/*
 * Arrow button for a scroll bar. It paints a filled triangle pointing in one of four directions,
 * with a light and a dark edge that swap when pressed. Minimum, preferred and maximum sizes are
 * all the same: 11 by 12 for vertical arrows and 12 by 11 for horizontal ones. The direction is
 * fixed at construction and checked there.
 */
package com.valmebex.awt;

import java.awt.Color;
import java.awt.Dimension;

public class JsScrollBarButton extends JsAbstractButton {

    /**
     * The accepted direction codes; the constructor rejects any other value.
     */
    public static final int NORTH = 0;
    public static final int SOUTH = 2;
    public static final int WEST  = 3;
    public static final int EAST  = 4;

    private int direction = NORTH;

    /**
     * Private, so every instance must go through the validating constructor.
     */
    private JsScrollBarButton() {}

    public JsScrollBarButton(int direction) {
        switch (direction) {
            case NORTH:
            case EAST:
            case SOUTH:
            case WEST:
                this.direction = direction;
                break;
            default:
                throw new IllegalArgumentException("invalid direction");
        }
    }

    /**
     * Returning the preferred size keeps layouts from stretching or shrinking the button.
     */
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public Dimension getPreferredSize() {
        switch (direction) {
            case NORTH:
            case SOUTH:
                return new Dimension(11, 12);
            case WEST:
            case EAST:
            default:
                return new Dimension(12, 11);
        }
    }

    protected void onPaint(JsGraphics g) {

        int    w  = getWidth(),
               h  = getHeight();

        // c1 is two steps darker and c2 one step brighter. Pressing swaps which edge is light and
        // which is dark.
        Color  c1 = getBackground().darker().darker(),
               c2 = getBackground().brighter(),
               
               tl = pressed ? c1 : c2,
               br = pressed ? c2 : c1,
               bg = JsSystemColor.control;

        // The triangle is drawn within the smaller side md. For 11 by 12, md is 11, mx is 5 and my
        // is 6.
        int    mx = w / 2,
               my = h / 2,
               md = Math.min(w, h);

        switch (direction) {
            case NORTH:
                g.setColor(tl);
                g.drawLine(mx, 0, mx, 0); // Draw apex
                for (int line = 1, x = mx - 1, i = 1; line <= md - 2; line += 2, x--, i += 2) {

                    g.setColor(tl); // Draw left edge
                    g.drawLine(x, line, x, line);
                    // On the last pass, the left edge extends one more pixel down and the row
                    // below is drawn as the dark bottom edge instead of body.
                    if (line >= md - 2)
                        g.drawLine(x, line + 1, x, line + 1);

                    g.setColor(bg); // Draw body
                    g.drawLine(x + 1, line, x + i, line);
                    if (line < md - 2)
                        g.drawLine(x, line + 1, x + i + 1, line + 1);

                    g.setColor(br); // Draw right edge
                    g.drawLine(x + i + 1, line, x + i + 1, line);
                    if (line >= md - 2)
                        g.drawLine(x + 1, line + 1, x + i + 1, line + 1);
                }
                break;

            case SOUTH:
                g.setColor(br);
                g.drawLine(mx, md, mx, md); // Draw apex
                for (int line = md - 1, x = mx - 1, i = 1; line >= 1; line -= 2, x--, i += 2) {

                    g.setColor(tl); // Draw left edge
                    g.drawLine(x, line, x, line);
                    if (line <= 2)
                        g.drawLine(x, line - 1, x + i + 1, line - 1);

                    g.setColor(bg); // Draw body
                    g.drawLine(x + 1, line, x + i, line);
                    if (line > 2)
                        g.drawLine(x, line - 1, x + i + 1, line - 1);

                    g.setColor(br); // Draw right edge
                    g.drawLine(x + i + 1, line, x + i + 1, line);
                }
                break;

            // NORTH with x and y swapped, so the apex is on the left and each pass draws columns
            // instead of rows.
            case WEST:
                g.setColor(br);
                g.drawLine(0, my, 0, my); // Draw apex
                for (int line = 1, y = my - 1, i = 1; line <= md - 2; line += 2, y--, i += 2) {

                    g.setColor(tl); // Draw left edge
                    g.drawLine(line, y, line, y);
                    if (line >= md - 2)
                        g.drawLine(line + 1, y, line + 1, y);

                    g.setColor(bg); // Draw body
                    g.drawLine(line, y + 1, line, y + i);
                    if (line < md - 2)
                        g.drawLine(line + 1, y, line + 1, y + i + 1);

                    g.setColor(br); // Draw right edge
                    g.drawLine(line, y + i + 1, line, y + i + 1);
                    if (line >= md - 2)
                        g.drawLine(line + 1, y + 1, line + 1, y + i + 1);
                }
                break;

            // SOUTH with x and y swapped: the apex is at x = md, and the final column toward the
            // left is drawn in the light colour.
            case EAST:
                g.setColor(tl);
                g.drawLine(md, my, md, my); // Draw apex
                for (int line = md - 1, y = my - 1, i = 1; line >= 1; line -= 2, y--, i += 2) {

                    g.setColor(tl); // Draw left edge
                    g.drawLine(line, y, line, y);
                    if (line <= 2)
                        g.drawLine(line - 1, y, line - 1, y + i + 1);

                    g.setColor(bg); // Draw body
                    g.drawLine(line, y + 1, line, y + i);
                    if (line > 2)
                        g.drawLine(line - 1, y, line - 1, y + i + 1);

                    g.setColor(br); // Draw right edge
                    g.drawLine(line, y + i + 1, line, y + i + 1);
                }
                break;
        }
    }
}
