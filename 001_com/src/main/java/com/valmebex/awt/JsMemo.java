package com.valmebex.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import jive.awt.JvAlignment;

/**
 * Multi-line text component. The text is split at newlines into lines, each measured for layout
 * and alignment, and can optionally be wrapped to a pixel width first.
 */
public class JsMemo extends JsComponent {

    static final int DEFAULT_MARGIN = 16;

    /**
     * onPaint places lines at the left margin for value 3, against the right margin for 4, and
     * centres them for any other value.
     */
    protected JvAlignment alignment = new JvAlignment(3);

    protected String labelText;

    protected int line_ascent;

    protected int line_height;

    protected int[] line_widths;

    protected String[] lines;

    protected int margin_height;

    protected int margin_width;

    protected int max_width;

    protected int num_lines;

    protected boolean textColor  = false;
    /**
     * Zero or less leaves the text unwrapped; a positive value is the wrap width in pixels.
     */
    protected int wrap_width = 0;

    /**
     * Construct and initialize a Label with the given wrap width, text and
     * alignment, using the default margins.
     */
    public JsMemo(int size, String label, JvAlignment align) {
        this(label, DEFAULT_MARGIN, DEFAULT_MARGIN, align, size);
    }

    /**
     * Construct and initialize a Label with the given text, the default
     * margins and no wrapping.
     */
    public JsMemo(String label) {
        this(label, DEFAULT_MARGIN, DEFAULT_MARGIN, null, 0);
    }

    /**
     * Construct and initialize a Label with the given text and margins and no
     * wrapping.
     */
    public JsMemo(String label, int margin_width, int margin_height) {
        this(label, margin_width, margin_height, null, 0);
    }

    /**
     * Construct and initialize a Label with the given text, margins, alignment
     * and wrap width. A null alignment keeps the default one.
     */
    public JsMemo(String label, int margin_width, int margin_height,
            JvAlignment align, int size) {
        labelText = label;
        this.margin_width = margin_width;
        this.margin_height = margin_height;
        if (align != null) {
            alignment = align;
        }
        wrap_width = size;
    }

    /**
     * Add notification.
     */
    public void addNotify() {
        super.addNotify();
        // Lines must be split before measuring, because measure() fills line_widths, whose size
        // newLabel() sets.
        newLabel();
        measure();
    }

    /**
     * Return the alignment for the label.
     * 
     * @return The alignment used by the Label.
     */
    public JvAlignment getAlignment() {
        return alignment;
    }

    /**
     * Return the height between the label borders and the label text.
     * 
     * @return The height between the borders of the Label and the text of the
     *         label.
     */
    public int getMarginHeight() {
        return margin_height;
    }

    /**
     * Return the width between the label borders and the label text.
     * 
     * @return The width between the borders of the Label and the text of the
     *         Label.
     */
    public int getMarginWidth() {
        return margin_width;
    }

    /**
     * Gets the minimum dimensions of the label. The width will be the width,
     * in pixels, of the widest line of text plus the margin width; the height
     * is fixed at 1000.
     * 
     * @return The minimum width and height of the label.
     */
    public Dimension getMinimumSize() {
        return new Dimension(max_width + margin_width, 1000);
    }

    /**
     * Gets the preferred dimensions of the label. The height will be the
     * product of the number of lines in the label and the height of one line of
     * text. The width will be the width, in pixels, of the widest line of text
     * plus the margin width.
     * 
     * @return The preferred width and height of the label.
     */
    public Dimension getPreferredSize() {
        // Only margin_width is added; the height is the bare text height, e.g. 3 lines of 15
        // pixels give 45.
        return new Dimension(max_width + margin_width, num_lines * line_height);
    }

    public int getWrapWidth() {
        return wrap_width;
    }

    /**
     * Measure the Label. This is called after a font change and when the label
     * is added to the window.
     */
    protected void measure() {
        FontMetrics fm = getFontMetrics(getFont());
        // With no font metrics the previous line sizes and widest width are kept.
        if (fm == null) {
            return;
        }
        line_height = fm.getHeight();
        line_ascent = fm.getAscent();
        max_width = 0;
        for (int i = 0; i < num_lines; i++) {
            line_widths[i] = fm.stringWidth(lines[i]);
            if (line_widths[i] > max_width) {
                max_width = line_widths[i];
            }
        }

    }

    /**
     * Change the label. Break up the label into lines.
     */
    protected void newLabel() {
        // Wrapping rewrites labelText itself by inserting newlines, so the tokenizer below sees
        // the wrapped lines.
        if (wrap_width > 0) {
            wrapLabel();
        }
        // StringTokenizer skips consecutive delimiters, so blank lines in the text produce no
        // empty lines.
        StringTokenizer st = new StringTokenizer(labelText, "\n");
        num_lines = st.countTokens();
        lines = new String[num_lines];
        line_widths = new int[num_lines];
        for (int i = 0; i < num_lines; i++) {
            lines[i] = st.nextToken();
        }
    }

    /**
     * Paint the Label.
     * 
     * @param g
     *            The graphics context used for painting.
     */
    protected void onPaint(JsGraphics g) {

        int x, y;
        Dimension d = getSize();

        if (true) {
            y = line_ascent; // Align to top
        }
        else {
            y = line_ascent + (d.height - num_lines * line_height) / 2;
        }

        if (textColor) {
            g.setColor(Color.blue);
        }
        else {
            g.setColor(JsSystemColor.text);
        }
        // Baselines start at line_ascent and step by line_height, so the first line touches the
        // top edge.
        for (int i = 0; i < num_lines; i++) {
            switch (alignment.getValue()) {
            case 3:
                x = margin_width;
                break;
            case 4:
                // Right-aligned, e.g. width 200, margin 16 and line width 80 give x = 104.
                x = d.width - margin_width - line_widths[i];
                break;
            default:
                // Centred without margins, e.g. width 200 and line width 80 give x = 60.
                x = (d.width - line_widths[i]) / 2;
                break;
            }
            g.drawString(lines[i], x, y);
            y += line_height;
        }
    }

    /**
     * Set the alignment of the label. Changing label justification, causes the
     * Label to be re-painted.
     * 
     * @param alignment
     *            The new alignment to use for the label.
     */
    public void setAlignment(JvAlignment alignment) {
        if (alignment != null) {
            this.alignment = alignment;
        }
        else {
            // A null alignment resets to value 3, the same as the field default.
            this.alignment = new JvAlignment(3);
        }
        repaint();
    }

    /**
     * Set the font for the label. Changing labels may change the height and
     * width necessary to paint the label. The label should be re-measured and
     * then re-painted.
     * 
     * @param font
     *            The new font to use for the label.
     */
    public void setFont(Font font) {
        super.setFont(font);
        // Measured after super.setFont so the new font's metrics are used.
        measure();
        repaint();
    }

    /**
     * Set the text of the label. Changing labels may change the height and
     * width necessary to paint the label. The label should be re-measured and
     * then re-painted.
     * 
     * @param text
     *            The text used by the Label.
     */
    public void setLabel(String text) {
        labelText = text;
        // The text is split before measure(), which reads the new lines.
        newLabel();
        measure();
        repaint();
    }

    /**
     * Set the height between the label borders and the label text.
     * 
     * @param margin_height
     *            The new margin height.
     */
    public void setMarginHeight(int margin_height) {
        this.margin_height = margin_height;
    }

    /**
     * Set the width between the label borders and the label text.
     * 
     * @param margin_width
     *            The new margin width.
     */
    public void setMarginWidth(int margin_width) {
        this.margin_width = margin_width;
    }

    public void setWrapWidth(int size) {
        // A new width takes effect on the next newLabel(), from setLabel() or addNotify().
        wrap_width = size;
    }

    /**
     * Breaks labelText into lines no wider than wrap_width. The last space before the overflow
     * point becomes a newline; with no space, a newline is inserted and the word is split. A
     * trailing space is appended so the final character is measured, and it is cut off again at
     * the end.
     */
    protected void wrapLabel() {
        String text = labelText + " ";
        char[] array = text.toCharArray();
        int ld = 0;
        FontMetrics fm = getFontMetrics(getFont());
        boolean modified = false;

        for (int i = 1; i < text.length(); i++) {
            // A newline already in the text starts a fresh line after it.
            if (array[i] == '\n') {
                ld = i + 1;
                i++;
            }
            else if (fm.stringWidth(text.substring(ld, i)) > wrap_width) {
                modified = true;
                int llc = -1;
                // Searches back from i, but not to ld itself, for a space to turn into the break.
                for (int j = i; j > ld; j--) {
                    if (array[j] == ' ') {
                        llc = j;
                        break;
                    }
                }
                // No space was found, so the array grows by one and everything from i onward
                // shifts right to make room for the inserted newline.
                if (llc == -1) {
                    llc = i;
                    char[] a = array;
                    array = new char[array.length + 1];
                    for (int j = 0; j < llc; j++) {
                        array[j] = a[j];
                    }
                    for (int j = llc + 1; j < array.length; j++) {
                        array[j] = a[j - 1];
                    }
                }
                array[llc] = '\n';
                text = new String(array);
                ld = llc + 1;
                i = ld;
            }
        }
        if (modified) {
            // Drops the appended space. When nothing was broken, labelText is left untouched.
            labelText = new String(array, 0, array.length - 1);
        }
    }
}
