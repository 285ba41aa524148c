package jive.awt;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Push button with a centred label on a raised face, sunken while pressed and grey when disabled.
 * The command of its ActionEvents is the label unless one is set.
 */
public class JvButton extends JvAbstractButton
{
    protected int button_Id = 0;
    protected Image image = null;

    private String label;
    private String actionCommand = null;

    public JvButton() {
        this("");
    }

    public JvButton(String label) {
        super();
        this.label = label;
    }

    public String getActionCommand() {
        return (actionCommand != null) ? actionCommand : label;
    }

    public int getID() {
        return button_Id;
    }

    /**
     * Sized by the 1.0 names, which getPreferredSize and getMinimumSize reach, so subclasses
     * resize by overriding them.
     */
    public Dimension minimumSize() {
        return preferredSize();
    }

    public Dimension preferredSize() {
        Font f = getFont();
        FontMetrics fm = getFontMetrics(f != null ? f : JvGraphics.controlFont);
        return new Dimension(fm.stringWidth(label) + 16, fm.getHeight() + 8);
    }

    protected void onPaint(JvGraphics g) {
        Dimension d = getSize();
        g.setColor(getBackground());
        g.fill3DRect(0, 0, d.width, d.height, !pressed);
        g.setColor(isEnabled() ? getForeground() : getBackground().darker());
        int shift = pressed ? 1 : 0;
        g.jvDrawStringInRect(new Rectangle(shift, shift, d.width, d.height), label, new JvAlignment(JvAlignment.CENTER));
    }

    public void setActionCommand(String command) {
        this.actionCommand = command;
    }

    public void setLabel(String label) {
        this.label = label;
        repaint();
    }
}
