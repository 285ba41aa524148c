package jive.UI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.awt.JvPanel;

/**
 * A component that provides buttonBar specific functionalities
 */
public class JvButtonBar extends JvComponent {
    private JvPanel tool;
    private JvToolTipPanel hint;

    public JvButtonBar() {
        // use border layout
        this.setLayout(new BorderLayout());

        // create hint panel
        this.hint = new JvToolTipPanel();
        // create tool panel
        this.tool = new JvPanel();
        // Left-aligned with no gaps, so controls sit edge to edge.
        tool.setLayout(new FlowLayout( FlowLayout.LEFT, 0, 0 ) );

        // add panels to bar
        this.hint.add(new Label("1111"));
        this.add(BorderLayout.NORTH,  this.hint);
        this.add(BorderLayout.CENTER, this.tool);
    }

    /**
     * Each control also gets the hint panel as a mouse listener; doLayout runs at once so the new
     * control is placed.
     */
    public void addControl(JvComponent control) {
        // add the control to the toolbar
        this.tool.add(control);
        // add listener to the hint system
        control.addMouseListener(this.hint);
        // lay out the toolbar
        this.tool.doLayout();
    }

    /**
     * The 4-pixel insets keep children clear of the 3D border drawn in onPaint.
     */
    public Insets getInsets() {
        return new Insets(4, 4, 4, 4);
    }

    /**
     * Paints a 3D border around the bar.
     *
     * @param g JvGraphics
     */
    protected void onPaint(JvGraphics g) {
        Color c;
        Dimension dim = this.getSize();
        c = this.getBackground();
        g.jvDraw3DBorder(new Rectangle(0,0,dim.width, dim.height), c, false);
    }
}
