/*
 * Wraps an AWT Graphics and forwards drawing, clipping, font and mode calls to it, adding helpers
 * for thick outlines, bevelled 3D frames, a rounded pill shape, aligned text and mnemonic
 * underlines. The colour last passed to setColor is mirrored in a field, and the forwarding draw
 * and fill methods skip their work while that field is null; the jv and jd helpers other than
 * jvDrawStringInRect call the wrapped Graphics directly and ignore it. Thick outlines are drawn as
 * penWidth one-pixel outlines, starting half a pen outside the requested bounds and stepping one
 * pixel inward each time. The jvDraw3D and jvFill3D helpers save the context's colour, paint
 * brighter and darker edges and then restore it; the sw helpers translate the origin to (x, y),
 * draw in the static palette through this wrapper, and translate back, so those two calls must
 * stay paired.
 */
package com.valmebex.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;
import jive.awt.JvAlignment;

public class JsGraphics {

    public static final Font controlFont = new Font("Dialog", Font.PLAIN, 12);

    /**
     * The palette is public, static and mutable, so assigning one of these changes every later sw
     * helper call on every instance; the sw helpers read control, controlShadow, controlHighlight,
     * controlBlack and controlWhite when they draw.
     */
    public static Color control = Color.lightGray;
    public static Color controlShadow = Color.gray;
    public static Color controlHighlight = Color.white;
    public static Color controlBlack = Color.black;
    public static Color controlWhite = Color.white;
    public static Color scrollbarTrack = new Color(224, 224, 224);
    public static Color toolTip = new Color(255,255,225);

    private static final Insets GROOVE_INSETS      = new Insets(2,2,2,2);
    private static final Insets ETCHED_INSETS      = new Insets(2,2,2,2);

    /**
     * Every call delegates to this context; the constructor does not check it, so a null argument
     * makes the first later call throw NullPointerException.
     */
    private transient Graphics gr = null;
    /**
     * Mirrors the colour last given to setColor and starts as black; null acts as a switch that
     * turns the guarded draw and fill methods into no-ops. getColor does not read it and asks the
     * wrapped context instead.
     */
    private Color color = Color.black;

    public JsGraphics(Graphics gr) {
        this.gr = gr;
    }

    /**
     * Clearing, clipping and area copies are forwarded unconditionally and do not check the
     * null-colour switch.
     */
    public void clearRect(int x, int y, int width, int height) {
        gr.clearRect(x, y, width, height);
    }

    public void clipRect(int x, int y, int width, int height) {
        gr.clipRect(x, y, width, height);
    }

    public void copyArea(int x, int y, int width, int height, int dx, int dy) {
        gr.copyArea(x, y, width, height, dx, dy);
    }

    public void draw3DRect(int x, int y, int width, int height, boolean raised) {
        // The same null-colour check is repeated in each forwarding draw and fill method below:
        // after setColor(null) the call returns without touching the wrapped context.
        if (color == null) return;
        gr.draw3DRect(x, y, width, height, raised);        
    }

    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (color == null) return;
        gr.drawArc(x, y, width, height, startAngle, arcAngle);
    }

    /**
     * Emulates a thick arc by drawing concentric arcs; it calls this class's drawArc, so the
     * null-colour check applies. Between rings four copies, one pixel smaller and shifted to each
     * corner, fill the gaps that curved outlines leave. Example with x = 10, width = 20, penWidth
     * = 3: the rings use (x, width) of (9, 23), (10, 21) and (11, 19). A penWidth of zero or less
     * draws nothing.
     */
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle, int penWidth) {
        int curX = (x - (penWidth / 2));
        int curY = (y - (penWidth / 2));
        int curWidth = (width + penWidth);
        int curHeight = (height + penWidth);
        for (int i = 0; i < penWidth; i++) {
            drawArc(curX, curY, curWidth, curHeight, startAngle, arcAngle);
            // The last ring gets no gap-filling copies, because nothing lies inside it to join.
            if ((i + 1) < penWidth) {
                drawArc(curX, curY, curWidth - 1, curHeight - 1, startAngle, arcAngle);
                drawArc(curX + 1, curY, curWidth - 1, curHeight - 1, startAngle, arcAngle);
                drawArc(curX, curY + 1, curWidth - 1, curHeight - 1, startAngle, arcAngle);
                drawArc(curX + 1, curY + 1, curWidth - 1, curHeight - 1, startAngle, arcAngle);
                curX += 1;
                curY += 1;
                curWidth -= 2;
                curHeight -= 2;
            }
        }
    }

    public void drawChars(char[] data, int offset, int length, int x, int y) {
        if (color == null) return;
        gr.drawChars(data, offset, length, x, y);
    }

    /**
     * Image drawing is forwarded without the null-colour check; the Color argument is the
     * background painted behind transparent pixels, and the result is the wrapped context's, which
     * is false while the image is still loading.
     */
    public boolean drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color color, ImageObserver oberver) {
        return gr.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, color, oberver);
    }

    public boolean drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver oberver) {
        return gr.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, oberver);
    }

    public boolean drawImage(Image image, int x, int y, int width, int height, Color color, ImageObserver observer) {
        return gr.drawImage(image, x, y, width, height, color, observer);
    }

    public boolean drawImage(Image image, int x, int y, int width, int height, ImageObserver observer) {
        return gr.drawImage(image, x, y, width, height, observer);
    }

    public boolean drawImage(Image image, int x, int y, Color color, ImageObserver observer) {
        return gr.drawImage(image, x, y, color, observer);
    }

    public boolean drawImage(Image image, int x, int y, ImageObserver observer) {
        return gr.drawImage(image, x, y, observer);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        if (color == null) return;
        gr.drawLine(x1, y1, x2, y2);
    }

    public void drawOval(int x, int y, int width, int height) {
        if (color == null) return;
        gr.drawOval(x, y, width, height);
    }

    public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        if (color == null) return;
        gr.drawPolygon(xPoints, yPoints, nPoints);
    }

    public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
        if (color == null) return;
        gr.drawPolyline(xPoints, yPoints, nPoints);
    }

    public void drawRect(int x, int y, int width, int height) {
        if (color == null) return;
        gr.drawRect(x, y, width, height);
    }

    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (color == null) return;
        gr.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    public void drawString(String text, int x, int y) {
        if (color == null) return;
        gr.drawString(text, x, y);
    }

    public void fill3DRect(int x, int y, int width, int height, boolean raised) {
        if (color == null) return;
        gr.fill3DRect(x, y, width, height, raised);
    }

    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (color == null) return;
        gr.fillArc(x, y, width, height, startAngle, arcAngle);
    }

    public void fillOval(int x, int y, int width, int height) {
        if (color == null) return;
        gr.fillOval(x, y, width, height);
    }

    public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        if (color == null) return;
        gr.fillPolygon(xPoints, yPoints, nPoints);
    }

    public void fillRect(int x, int y, int width, int height) {
        if (color == null) return;
        gr.fillRect(x, y, width, height);
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (color == null) return;
        gr.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    public Shape getClip() {
        return gr.getClip();
    }

    public Rectangle getClipBounds() {
        return gr.getClipBounds();
    }

    /**
     * Reads the wrapped context, not the color field, so the two can differ after setColor(null)
     * or after a colour change made through getGraphics.
     */
    public Color getColor() {
        return gr.getColor();
    }

    public Font getFont() {
        return gr.getFont();
    }

    public FontMetrics getFontMetrics() {
        return gr.getFontMetrics();
    }

    public FontMetrics getFontMetrics(Font font) {
        return gr.getFontMetrics(font);
    }

    /**
     * Changes made through the returned context, such as setColor, bypass the color field and
     * therefore the null-colour check.
     */
    public Graphics getGraphics() {
        return gr;
    }

    /**
     * Same ring stepping and corner gap filling as the thick drawArc, but drawn straight on the
     * wrapped context, so it draws even while the color field is null.
     */
    public void jdDrawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight, int penWidth) {
        int curX = (x - (penWidth / 2));
        int curY = (y - (penWidth / 2));
        int curWidth = (width + penWidth);
        int curHeight = (height + penWidth);
        for (int i = 0; i < penWidth; i++) {
            gr.drawRoundRect(curX, curY, curWidth, curHeight, arcWidth, arcHeight);
            if ( (i + 1) < penWidth) {
                gr.drawRoundRect(curX, curY, curWidth - 1, curHeight - 1, arcWidth, arcHeight);
                gr.drawRoundRect(curX + 1, curY, curWidth - 1, curHeight - 1, arcWidth, arcHeight);
                gr.drawRoundRect(curX, curY + 1, curWidth - 1, curHeight - 1, arcWidth, arcHeight);
                gr.drawRoundRect(curX + 1, curY + 1, curWidth - 1, curHeight - 1, arcWidth, arcHeight);
                curX += 1;
                curY += 1;
                curWidth -= 2;
                curHeight -= 2;
            }
        }
    }

    /**
     * Shrinks the rectangle by 3 in each size, draws its full outline in the highlight colour,
     * then adds inner top and left lines and outer bottom and right lines in the plain colour,
     * giving a two-tone frame. For (0, 0, 10, 10) the outline spans 0 to 7 and the outer lines
     * reach 8. color must not be null, since darker() is called on it.
     */
    public void jvDraw3DBorder(Rectangle rectangle, Color color, boolean raisedBorder) {
        Color oColor = gr.getColor();
        Color tPlain;
        Color tHlight;
        Rectangle r = new Rectangle(rectangle.x, rectangle.y, rectangle.width - 3, rectangle.height - 3);
        // Raised puts the brighter shade on the outline and the darker one on the extra lines;
        // sunken swaps them.
        if (raisedBorder) {
            tPlain = color.darker();
            tHlight = color.brighter();
        } else {
            tHlight = color.darker();
            tPlain = color.brighter();
        }
        gr.setColor(tHlight);
        gr.drawRect(r.x, r.y, r.width, r.height);
        gr.setColor(tPlain);
        Point p1 = new Point(r.x, r.y);
        Point p2 = new Point(r.x + r.width, r.y);
        Point p3 = new Point(r.x + r.width, r.y + r.height);
        Point p4 = new Point(r.x, r.y + r.height);

        gr.drawLine(p4.x + 1, p4.y - 1, p1.x + 1, p1.y + 1);
        gr.drawLine(p1.x + 1, p1.y + 1, p2.x - 1, p2.y + 1);

        gr.drawLine(p4.x + 1, p4.y + 1, p3.x + 1, p3.y + 1);
        gr.drawLine(p3.x + 1, p3.y + 1, p2.x + 1, p2.y + 1);

        // Restores the colour that was current on entry, so callers keep their own colour.
        gr.setColor(oColor);
    }

    /**
     * Draws the line in the highlight colour, then a second line one pixel lower, starting one
     * pixel right and ending one pixel left. For (0, 5) to (10, 5) the second line runs from (1,
     * 6) to (9, 6); the same offsets apply to lines in any direction.
     */
    public void jvDraw3DLine(int x1, int y1, int x2, int y2, Color color, boolean raisedBorder) {
        Color oColor = gr.getColor();
        Color tPlain;
        Color tHlight;
        if (raisedBorder) {
            tPlain = color.darker();
            tHlight = color.brighter();
        } else {
            tHlight = color.darker();
            tPlain = color.brighter();
        }
        Point p1 = new Point(x1,y1);
        Point p2 = new Point(x2,y2);
        gr.setColor(tHlight);
        gr.drawLine(p1.x, p1.y, p2.x, p2.y);
        gr.setColor(tPlain);
        gr.drawLine(p1.x + 1, p1.y + 1, p2.x - 1, p2.y + 1);
        gr.setColor(oColor);
    }

    /**
     * Nests penWidth single-pixel 3D frames, starting penWidth / 2 outside and shrinking by 2 each
     * step; straight edges abut, so no gap filling is needed. For x = 10, width = 20, penWidth = 2
     * the frames use (9, 22) and (10, 20).
     */
    public void jvDraw3DRect(int x, int y, int width, int height, Color color, int penWidth, boolean raisedBorder) {
        int curX = x - (penWidth / 2);
        int curY = y - (penWidth / 2);
        int curWidth = width + penWidth;
        int curHeight = height + penWidth;
        for (int i = 0; i < penWidth; i++) {
            jvDraw3DRect(curX, curY, curWidth, curHeight, color, raisedBorder);
            curX += 1;
            curY += 1;
            curWidth -= 2;
            curHeight -= 2;
        }
    }

    /**
     * Left and top edges take one shade and bottom and right the other, with raised putting the
     * brighter shade top-left. The edges cover exactly width by height pixels, x to x + width - 1,
     * whereas Graphics.drawRect covers one pixel more in each direction.
     */
    public void jvDraw3DRect(int x, int y, int width, int height, Color color, boolean raisedBorder) {
        Color oColor = gr.getColor();
        Color tHlight = color.brighter();
        Color tPlain = color.darker();
        gr.setColor(raisedBorder ? tHlight : tPlain);
        gr.drawLine(x, y, x, y + height - 1);
        gr.drawLine(x + 1, y, x + width - 2, y);
        gr.setColor(raisedBorder ? tPlain : tHlight);
        gr.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
        gr.drawLine(x + width - 1, y, x + width - 1, y + height - 2);
        gr.setColor(oColor);
    }

    /**
     * A pen of 1 uses a plain line; any other value fills a quadrilateral whose corners sit half a
     * pen from each endpoint, perpendicular to the line.
     */
    public void jvDrawLine(int x1, int y1, int x2, int y2, int penWidth) {
        if (penWidth == 1) {
            gr.drawLine(x1, y1, x2, y2);
        } else {
            double halfPen = penWidth / 2.0;
            double dx = x2 - x1;
            double dy = y2 - y1;
            double theta;
            // Vertical lines are tested first so dy / dx never divides by zero; theta = pi gives
            // cos = -1 and sin = 0, a purely horizontal offset. Identical endpoints take this
            // branch too.
            if (x1 == x2) {
                theta = Math.PI;
            } else {
                // atan gives the line's slope angle and adding pi / 2 turns it to the
                // perpendicular.
                theta = Math.atan(dy / dx) + (Math.PI / 2.0);
            }
            // The cast truncates toward zero, so odd pens lose the half pixel: penWidth 3 gives
            // halfPen 1.5 and an offset of 1.
            int ox = (int) (halfPen * Math.cos(theta));
            int oy = (int) (halfPen * Math.sin(theta));
            // Example: (0, 0) to (10, 0) with penWidth 4 gives ox = 0 and oy = 2, so x = {0, 11,
            // 11, 0} and y = {-2, -2, 3, 3}; the +1 terms extend the far end and the lower side by
            // one pixel.
            int x[] = {
                x1 - ox,
                x2 - ox + 1,
                x2 + ox + 1,
                x1 + ox
            };
            int y[] = {
                y1 - oy,
                y2 - oy,
                y2 + oy + 1,
                y1 + oy + 1
            };
            gr.fillPolygon(x, y, 4);
        }
    }

    /**
     * Fills a pill: half-ellipse caps 20 pixels wide at each end with a rectangle between, then
     * outlines it with the shadow shade on the top and upper arcs and the highlight shade on the
     * bottom and lower arcs. The wrapped context ends on the highlight colour, so callers that
     * need their colour must set it again.
     */
    public void jvDrawOpenlook(Rectangle rectangle, Color color, boolean raisedBorder) {
        Color tMid;
        Color tShadow;
        Color tHlight;
        int arcDia = 20;
        // The one-pixel trim keeps the outline inside the rectangle. For width 100, the caps span
        // x to x + 20 and x + 79 to x + 99, and the body runs from x + 10 for 79 pixels.
        int width = rectangle.width - 1;
        int height = rectangle.height - 1;
        int x = rectangle.x;
        int y = rectangle.y;
        if (raisedBorder) {
            tMid = color;
            tShadow = color.darker();
            tHlight = color.brighter();
        } else {
            tMid = color;
            tShadow = color.brighter();
            tHlight = color.darker();
        }
        gr.setColor(tMid);
        gr.fillArc(x, y, arcDia, height, 90, 180);
        gr.fillArc(x + width - arcDia, y, arcDia, height, 270, 180);
        gr.fillRect(x + arcDia / 2, y, width - arcDia, height);

        gr.setColor(tShadow);
        gr.drawLine(x + arcDia / 2, y, x + width - arcDia / 2, y);
        gr.setColor(tHlight);
        gr.drawLine(x + arcDia / 2, y + height, x + width - arcDia / 2, y + height);

        gr.setColor(tShadow);
        // AWT arc angles start at three o'clock and run anticlockwise: this left arc runs from the
        // top for 140 degrees, and the highlight arc continues for 40 more to the bottom.
        gr.drawArc(x, y, arcDia, height, 90, 140);

        gr.setColor(tHlight);
        gr.drawArc(x, y, arcDia, height, 230, 40);

        gr.setColor(tShadow);
        // On the right cap, shadow covers 50 to 90 degrees near the top; highlight covers the
        // remaining 140 degrees, from the bottom round to 50.
        gr.drawArc(x + width - arcDia, y, arcDia, height, 50, 40);

        gr.setColor(tHlight);
        gr.drawArc(x + width - arcDia, y, arcDia, height, 270, 140);
    }

    /**
     * Same ring stepping and corner gap filling as the thick drawArc, applied to ovals on the
     * wrapped context.
     */
    public void jvDrawOval(int x, int y, int width, int height, int penWidth) {
        int curX = x - (penWidth / 2);
        int curY = y - (penWidth / 2);
        int curWidth = width + penWidth;
        int curHeight = height + penWidth;
        for (int i = 0; i < penWidth; i++) {
            gr.drawOval(curX, curY, curWidth, curHeight);
            if ( (i + 1) < penWidth) {
                gr.drawOval(curX, curY, curWidth - 1, curHeight - 1);
                gr.drawOval(curX + 1, curY, curWidth - 1, curHeight - 1);
                gr.drawOval(curX, curY + 1, curWidth - 1, curHeight - 1);
                gr.drawOval(curX + 1, curY + 1, curWidth - 1, curHeight - 1);
                curX += 1;
                curY += 1;
                curWidth -= 2;
                curHeight -= 2;
            }
        }
    }

    /**
     * Rings without gap filling, since rectangle edges are straight and consecutive rings touch.
     * For x = 10, width = 20, penWidth = 3 the rings use (9, 23), (10, 21) and (11, 19).
     */
    public void jvDrawRect(int x, int y, int width, int height, int penWidth) {
        int curX = x - (penWidth / 2);
        int curY = y - (penWidth / 2);
        int curWidth = width + penWidth;
        int curHeight = height + penWidth;
        for (int i = 0; i < penWidth; i++) {
            gr.drawRect(curX, curY, curWidth, curHeight);
            curX += 1;
            curY += 1;
            curWidth -= 2;
            curHeight -= 2;
        }
    }

    /**
     * Identical in effect to jdDrawRoundRect.
     */
    public void jvDrawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight,
                                 int penWidth) {
        int curX = x - (penWidth / 2);
        int curY = y - (penWidth / 2);
        int curWidth = width + penWidth;
        int curHeight = height + penWidth;
        for (int i = 0; i < penWidth; i++) {
            gr.drawRoundRect(curX, curY, curWidth, curHeight, arcWidth, arcHeight);
            if ( (i + 1) < penWidth) {
                gr.drawRoundRect(curX, curY, curWidth - 1, curHeight - 1, arcWidth, arcHeight);
                gr.drawRoundRect(curX + 1, curY, curWidth - 1, curHeight - 1, arcWidth, arcHeight);
                gr.drawRoundRect(curX, curY + 1, curWidth - 1, curHeight - 1, arcWidth, arcHeight);
                gr.drawRoundRect(curX + 1, curY + 1, curWidth - 1, curHeight - 1, arcWidth, arcHeight);
                curX += 1;
                curY += 1;
                curWidth -= 2;
                curHeight -= 2;
            }
        }
    }

    public void jvDrawStringInRect(Rectangle rect, String s) {
        // A null alignment falls through to the value-3 case below, the left-aligned layout.
        jvDrawStringInRect(rect,s, null);
    }

    /**
     * Value 3 places text one pixel inside the left edge, value 4 one pixel inside the right edge,
     * and any other value centres it. Text is not clipped, so wider strings spill outside rect.
     */
    public void jvDrawStringInRect(Rectangle rect, String s, JvAlignment alignment) {
        if (color == null) return;
        FontMetrics fm = gr.getFontMetrics();
        int x = 0, y = 0;
        int stringWidth = fm.stringWidth(s);
        if (alignment == null) alignment = new JvAlignment(3);
        switch (alignment.getValue()) {
            case 3: x = rect.x + 1; break;
            case 4: x = rect.x + rect.width - stringWidth - 1; break;
            default: x = ((rect.x + (rect.width / 2)) - (stringWidth / 2)); break;
        }
        // Centres the text line vertically: with rect.y = 0, height 20, font height 16 and max
        // descent 4, the baseline is 10 + 8 - 4 = 14.
        y = ((rect.y + rect.height/ 2) + fm.getHeight()/ 2) - fm.getMaxDescent();
        gr.drawString(s, x, y);
    }

    /**
     * Fills the interior inset by one pixel, then draws the same edge scheme as the single
     * jvDraw3DRect on top. For (0, 0, 10, 10) the fill covers 1 to 8 and the edges sit at 0 and 9.
     */
    public void jvFill3DRect(int x, int y, int width, int height, Color color, boolean raisedBorder) {
        Color oColor = gr.getColor();
        Color tHilite = color.brighter();
        Color tShadow = color.darker();
        gr.setColor(color);
        gr.fillRect(x + 1, y + 1, width - 2, height - 2);
        gr.setColor(raisedBorder ? tHilite : tShadow);
        gr.drawLine(x, y, x, y + height - 1);
        gr.drawLine(x + 1, y, x + width - 2, y);
        gr.setColor(raisedBorder ? tShadow : tHilite);
        gr.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
        gr.drawLine(x + width - 1, y, x + width - 1, y + height - 2);
        gr.setColor(oColor);
    }

    public void jvFill3DRect(Rectangle rectangle, Color color, boolean raisedBorder) {
        jvFill3DRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height, color, raisedBorder);
    }

    public void setClip(int x, int y, int width, int height) {
        gr.setClip(x, y, width, height);
    }

    public void setClip(Shape clip) {
        gr.setClip(clip);
    }

    /**
     * The only place the color field changes, so it keeps the null-colour check in step with this
     * wrapper's own colour changes but not with ones made through getGraphics.
     */
    public void setColor(Color color) {
        gr.setColor(color);
        this.color = color;
    }

    public void setFont(Font font) {
        gr.setFont(font);
    }

    public void setPaintMode() {
        gr.setPaintMode();
    }

    public void setXORMode(Color color) {
        gr.setXORMode(color);
    }

    /**
     * Draw a bezel.
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     * @param etched boolean
     * @param active boolean
     */
    public void swDrawBezel(int x, int y, int width, int height, boolean etched, boolean active) {
        // Goes through this wrapper's own setColor and drawing calls, so the null-colour check
        // applies and the final setColor rewrites the color field with the context's earlier
        // colour.
        Color oldColor = getColor();
        translate(x, y);
        // Etched draws an optional black outer frame and a shadow frame inset by one; otherwise
        // active adds a black outer frame and shifts the highlight, shadow and black edges one
        // pixel inward.
        if (etched) {
            if (active) {
                setColor(controlBlack);
                drawRect(0, 0, width - 1, height - 1);
            }
            setColor(controlShadow);
            drawRect(1, 1, width - 3, height - 3);
        } else {
            if (active) {
                setColor(controlBlack);
                drawRect(0, 0, width - 1, height - 1);
                setColor(controlHighlight);
                drawLine(1, 1, 1, height - 3);
                drawLine(2, 1, width - 4, 1);
                setColor(controlShadow);
                drawLine(2, height - 3, width - 3, height - 3);
                drawLine(width - 3, 1, width - 3, height - 4);
                setColor(Color.black);
                drawLine(1, height - 2, width - 2, height - 2);
                drawLine(width - 2, height - 2, width - 2, 1);
            } else {
                setColor(controlHighlight);
                drawLine(0, 0, 0, height - 1);
                drawLine(1, 0, width - 3, 0);
                setColor(controlShadow);
                drawLine(1, height - 2, width - 2, height - 2);
                drawLine(width - 2, 0, width - 2, height - 3);
                setColor(Color.black);
                drawLine(0, height - 1, width - 1, height - 1);
                drawLine(width - 1, height - 1, width - 1, 0);
            }
        }
        // Undoes the translation; without it later drawing on the shared context would be offset
        // by (x, y).
        translate( -x, -y);
        setColor(oldColor);
    }

    /**
     * Draw a dashed rectangle.
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public void swDrawDashedRect(int x, int y, int width, int height) {
        // Plots every second pixel from x and from y, each as a one-pixel line in the current
        // colour. For x = 0, width = 5 the top and bottom dots fall at 0, 2 and 4.
        for (int i=x; i < x+width; i+=2) {
            drawLine(i, y, i, y); // top
            drawLine(i, y+height-1, i, y+height-1); // bottom
        }
        for (int j=y; j<y+height; j+=2) {
            drawLine(x, j, x, j); // left
            drawLine(x+width-1, j, x+width-1, j); //right
        }
    }

    /**
     * Draw an etched rectangle.
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public void swDrawEtchedRect(int x, int y, int width, int height) {

        // Shadow and black lines on the outer and inner top and left, white and control on the
        // outer and inner bottom and right, giving a two-pixel sunken frame.
        Color oldColor = getColor();
        translate(x, y);
        setColor(controlShadow);
        drawLine(0, 0, width - 1, 0);
        drawLine(0, 1, 0, height - 2);
        setColor(controlBlack);
        drawLine(1, 1, width - 3, 1);
        drawLine(1, 2, 1, height - 3);
        setColor(controlWhite);
        drawLine(width - 1, 0, width - 1, height - 1);
        drawLine(0, height - 1, width - 1, height - 1);
        setColor(control);
        drawLine(width - 2, 1, width - 2, height - 3);
        drawLine(1, height - 2, width - 3, height - 2);
        translate( -x, -y);
        setColor(oldColor);
    }

    /**
     * Draw a grooved rectangle.
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public void swDrawGroove(int x, int y, int width, int height) {
        // The shadow frame covers width - 1 by height - 1 pixels; the white lines sit just inside
        // its top and left and just outside its bottom and right, so the two colours interleave
        // into a groove.
        Color oldColor = getColor();
        translate(x, y);
        setColor(controlShadow);
        drawRect(0, 0, width - 2, height - 2);
        setColor(controlWhite);
        drawLine(1, height - 3, 1, 1);
        drawLine(1, 1, width - 3, 1);
        drawLine(0, height - 1, width - 1, height - 1);
        drawLine(width - 1, height - 1, width - 1, 0);
        translate( -x, -y);
        setColor(oldColor);
    }

    /**
     * Draw a lowered bezel.
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public void swDrawLoweredBezel(int x, int y, int width, int height) {
        // Black outer and shadow inner on the top and left, highlight on the bottom and right.
        // Translates to (x, y), then undoes the translation and restores the colour afterwards.
        Color oldColor = getColor();
        translate(x, y);
        setColor(controlBlack);
        drawLine(0, 0, 0, height - 1);
        drawLine(1, 0, width - 3, 0);
        setColor(controlShadow);
        drawLine(1, 1, 1, height - 2);
        drawLine(1, 1, width - 3, 1);
        setColor(controlHighlight);
        drawLine(0, height - 1, width - 1, height - 1);
        drawLine(width - 1, height - 1, width - 1, 0);
        translate( -x, -y);
        setColor(oldColor);
    }

    /**
     * Draw a string with handling of mnemonics (underline).
     * @param text String
     * @param mnemonic int
     * @param x int
     * @param y int
     */
    public void swDrawString(String text, int mnemonic, int x, int y) {
        // A mnemonic of 0 means no underline; otherwise it is taken as a character code.
        char mnemonicArray[] = new char[1];
        int mnemonicIndex = -1;
        if (mnemonic != 0) {
            mnemonicArray[0] = (char) mnemonic;
            char upperMnemonic = new String(mnemonicArray).toUpperCase().charAt(0);
            char lowerMnemonic = new String(mnemonicArray).toLowerCase().charAt(0);
            int upperIndex = text.indexOf(upperMnemonic);
            int lowerIndex = text.indexOf(lowerMnemonic);

            // Both case forms are searched and the earliest match wins. For "Save As" with
            // mnemonic 'a', upper 'A' is at 5 and lower 'a' at 1, so index 1 is underlined.
            if (upperIndex == -1) mnemonicIndex = lowerIndex;
            else if (lowerIndex == -1) mnemonicIndex = upperIndex;
            else {
                mnemonicIndex = (lowerIndex < upperIndex) ? lowerIndex : upperIndex;
            }
        }
        drawString(text, x, y);
        if (mnemonicIndex != -1) {
            // Calculate underline location
            FontMetrics fm = getFontMetrics();
            Rectangle rectangle = new Rectangle();
            // The underline starts after the width of the preceding text and is as wide as the
            // chosen character.
            rectangle.x = x + fm.stringWidth(text.substring(0, mnemonicIndex));
            rectangle.y = y;
            rectangle.width = fm.charWidth(text.charAt(mnemonicIndex));
            rectangle.height = 1;
            // Underline the char.
            fillRect(rectangle.x, rectangle.y + fm.getDescent() - 1, rectangle.width, rectangle.height);
        }
    }

    /**
     * The sw helpers call this once with (x, y) and once with the negated values; it moves the
     * origin of the wrapped context itself.
     */
    public void translate(int x, int y) {
        gr.translate(x, y);
    }

}
