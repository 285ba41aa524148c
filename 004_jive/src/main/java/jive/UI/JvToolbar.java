package jive.UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import jive.awt.JvButton;
import jive.awt.JvComponent;
import jive.awt.JvConstrain;
import jive.awt.JvGraphics;

/**
 * The Toolbar class implements a toolbar of buttons, which can be
 * either Activate or Classic type buttons (JvToolButton objects) (See
 * the ToolButton source code for an explanation of Activate and
 * Classic buttons).
 * <p>
 * The toolbar can be either horizontal or vertical; you can set this
 * in the constructor:
 * <p>
 * 
 * <Pre>
 * otherbar = new JvToolbar(parent, JvToolbar.VERTICAL);
 * horzbar = new JvToolbar(parent, JvToolbar.HORIZONTAL);
 * </Pre>
 * 
 * <p>
 * After creating the toolbar, you can add either kind of button:
 * <p>
 * 
 * <Pre>
 * JvToolButton b1, b2;
 * 	
 * b1 = horzbar.addActivateButton(ID_MYBMP1, "Button 1");
 * b2 = horzbar.addClassicButton(ID_MYBMP2, "Button 2", ID_B2OFF, ID_B2ON);
 * </Pre>
 * 
 * <p>
 * See the iJvToolbarListener interface for information on how to capture
 * button events.
 * <p>
 * Toolbar uses the GridBag layout, so you can change it by accessing
 * the layout manager (GridBagLayout) and setting constraints. If you
 * need to set on before adding buttons, the problem is the order in
 * which things are performed -- you cannot get access to it because
 * it is created automatically in the constructor...
 */

public class JvToolbar extends JvComponent {

    /**
     * The horizontal direction -- used in the constructor to set
     * button layout
     */
      public static final int HORIZONTAL = 0;

    /**
     * The vertical direction -- used in the constructor to set button
     * layout
     */
    public static final int VERTICAL = 1;

    iJvPopup popup = null;
    protected ButtonAdapter adapter = new ButtonAdapter();
    int btnCount;
    GridBagLayout gridbag;
    JvConstrain constrain;
    Insets insets;
    protected iJvToolbarListener owner;
    boolean is3D;
    protected boolean dragged;
    protected int buttonAlignment;

    /**
     * The constructor for the Toolbar class.
     * 
     * @param parentframe
     *            the Frame object holding this toolbar. This should
     *            implement the iJvToolbarListener interface.
     */
    public JvToolbar(iJvToolbarListener parentframe) {
        this(parentframe, HORIZONTAL);
    }

    /**
     * Set up a Toolbar with specific layout
     * 
     * @param parentframe
     *            the parent
     * @param alignment
     *            button alignment -- 0 for horizontal, 1 for vertical
     */
    public JvToolbar(iJvToolbarListener parentframe, int alignment) {

        owner = parentframe;
        // The value is not checked. In addButton, anything other than HORIZONTAL is laid out
        // vertically.
        buttonAlignment = alignment;
        btnCount = 0;

        gridbag = new GridBagLayout();
        setLayout(gridbag);
        constrain = new JvConstrain();
        // Default 2-pixel margin on every side. getInsets returns this stored object, not the
        // container's own insets.
        setInsets(2, 2, 2, 2);

        is3D = true;

        // The toolbar itself also feeds the shared adapter. Events whose source is the toolbar
        // rather than a JvToolButton fail the adapter's instanceof checks and are ignored.
        addMouseListener(adapter);
        addMouseMotionListener(adapter);
    }

    /**
     * Add an activate button to the toolbar -- see the docs for the
     * ToolButton class for an explanation of Activate and Classic
     * buttons.
     * 
     * @param id
     *            the button's ID
     * @param hint
     *            the button's HINT string
     * @return a pointer to this button
     */
    public JvToolButton addActivateButton(int id, String hint) {
        JvToolButton btn = new JvToolButton(id, hint);
        this.addButton(btn);
        return btn;
    }

    /**
     * Add a button to the toolbar.
     * 
     * @param b
     *            the button.
     */
    public void addButton(JvButton b) {
        // Add the bitmap into position:
        if (buttonAlignment == HORIZONTAL) {
            // Horizontal places each button in column btnCount of row 0. Vertical places it in row
            // btnCount of column 0. The cell comes only from btnCount, not from how many
            // components the toolbar holds.
            constrain.constrain(this, b, btnCount, 0, 1, 1,
                    2, 17, 0.0,
                    0.0, 0, 1, 0, 0);
        } else {
            constrain
                    .constrain(this, b, 0, btnCount, 1, 1,
                            2, 17,
                            0.0, 0.0, 0, 1, 0, 0);
        };
        // Incremented after placing, so the next button takes the following cell. Nothing in this
        // class decrements it.
        btnCount++;
        // Buttons share the toolbar's adapter. It turns their enter, exit, press and release
        // events into state changes and calls to the owner.
        b.addMouseListener(adapter);
    }

    /**
     * Add a classic button to the toolbar -- see the docs attached to
     * the ToolButton class for an explanation of the difference
     * between Activate buttons and Classic buttons.
     * 
     * @param id
     *            the button's id
     * @param hint
     *            the button's hint string
     * @param uId
     *            the ID of the unclicked bitmap
     * @param cId
     *            the ID of the clicked bitmap
     * @return a link to this object
     */
    public JvToolButton addClassicButton(int id, String hint, int uId, int cId) {
        JvToolButton btn = new JvToolButton(id, hint, uId, cId);
        addButton(btn);
        return btn;
    }

    /**
     * Call the parent's buttonPressed method. This method is called by
     * the listener which we implement elsewhere in this class.
     * 
     * @param b
     *            the button that was pressed
     * @param x
     *            the mouse x-position
     * @param y
     *            the mouse y-position
     */
    public void buttonPressed(JvButton b, int x, int y) {
        // Run buttonClick in parent class:
        if (owner != null) {
            // owner may be null, through the constructor or setParent. The press is then dropped
            // silently.
            owner.buttonPressed(b, x, y);
        };
    }

    /**
     * Enable a button (see the JvToolButton.setEnabled() method)
     * 
     * @param id
     *            the button's id
     * @param enable
     *            true to enable, false otherwise
     */
    public void enableButton(int id, boolean enable) {
        // get the corresponding bitmap:
        JvToolButton btn = getButton(id);
        // getButton returns null for an unknown id, so enabling or disabling an unknown id does
        // nothing beyond the lookup message.
        if (btn != null) {
            btn.setEnabled(enable);
        }
    }

    /**
     * Get a button from the Toolbar.
     * 
     * @param id
     *            the ID of the button you want
     * @return a link to the button.
     */
    public JvToolButton getButton(int id) {
        // get the corresponding bitmap:
        JvToolButton btn = null;
        int i = 0;
        // Linear scan in component order that stops at the first match. With duplicate IDs the
        // earliest-added button wins. Components that are not JvToolButtons are skipped.
        while ((btn == null) && (i < getComponentCount())) {
            if (getComponent(i) instanceof JvToolButton) {
                JvToolButton atmp = (JvToolButton) getComponent(i);
                if (atmp.getID() == id) {
                    btn = atmp;
                }
            }
            i++;
        }
        if (btn == null) {
            System.out.println("Button lookup failed");
        }
        return btn;
    }

    /**
     * Get the button alignment -- either 0 (horizontal) or 1
     * (vertical).
     * 
     * @return the current alignment.
     */
    public int getButtonAlignment() {
        return buttonAlignment;
    }

    /**
     * Get the insets for the toolbar.
     * 
     * @return the insets.
     */
    public Insets getInsets() {
        // The stored Insets object itself is returned, so changes a caller makes to it show up in
        // later layouts.
        return insets;
    }

    /**
     * Paint the background stuff if we need to -- see the set3D()
     * method.
     * 
     * @param g
     *            the graphics object to paint to
     */
    protected void onPaint(JvGraphics g) {
        Rectangle r;
        // Draws a lowered 3D frame over the whole bounds, then fills inside it one pixel in from
        // each edge. For bounds of 100x30, the fill covers 98x28 at (1,1), leaving the 1-pixel
        // border.
        if ((g != null) && (is3D)) {
            r = getBounds();
            g.
                    setColor(getBackground());
            g.
                    fill3DRect(0, 0, r.width, r.height, false);
            g.
                    fillRect(1, 1, r.width - 2, r.height - 2);
        }
    }

    /**
     * If true, paint the Toolbar background with a "3D" border.
     * 
     * @param canbe3D
     *            true if toolbar can be 3d, false otherwise
     */
    public void set3D(boolean canbe3D) {
        is3D = canbe3D;
        // Repaint so onPaint draws or skips the border under the new flag.
        repaint();
    }

    /**
     * Set the button alignment. This method moves any buttons already here
     * to the new orientation.
     * 
     * @param newalign
     *            the alignment - either HORIZONTAL ot VERTICAL.
     */
    public void setButtonAlignment(int newalign) {
        // Get the current list of buttons:
        int i = 0;
        // The snapshot must be taken before removeAll empties the container. Only JvToolButtons
        // from it are re-added; any other components are dropped.
        Component [] comp = this.getComponents();
        // Remove current buttons:
        removeAll();
        // Set new alignment:
        buttonAlignment = newalign;
        // Now loop down through the buttons:
        for (i = 0; i < comp.length; i++) {
            if (comp[i] instanceof JvToolButton) {
                comp[i].removeMouseListener(adapter);
                addButton((JvToolButton) comp[i]);
            }
        };
        repaint();
    }

    /**
     * Set the hint -- pass it on to the owner (iJvToolbarListener)
     * 
     * @param tb
     *            the JvToolButton
     * @param x
     *            the x position of the button
     * @param y
     *            the y position of the button
     * @param enteredBtn
     *            true if we need to set the hint, false otherwise
     *            (i.e. exit)
     */
    public void setHint(JvToolButton tb, int x, int y, boolean enteredBtn) {
        if (owner != null) {
            owner.setHint(tb, x, y, enteredBtn);
        }
    }

    /**
     * Set the insets for the toolbar.
     * 
     * @param top
     *            top inset
     * @param left
     *            left inset
     * @param bottom
     *            bottom inset
     * @param right
     *            right inset
     */
    public void setInsets(int top, int left, int bottom, int right) {
        insets = new Insets(top, left, bottom, right);
    }

    /**
     * Change the parent (the place that buttons get sent message to).
     * 
     * @param newowner
     *            the new parent.
     */
    public void setParent(iJvToolbarListener newowner) {
        owner = newowner;
    }

    /**
     * One instance serves both the toolbar and every button. Each handler acts only when the event
     * source is a JvToolButton.
     */
    class ButtonAdapter implements MouseListener, MouseMotionListener {
        public void mouseClicked(MouseEvent e) {
        }

        public void mouseDragged(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
            if (e.getSource() instanceof JvToolButton) {
                JvToolButton tb;
                tb = (JvToolButton) e.getSource();
                tb.ButtonEnter(e);
                // The coordinates are relative to the button that fired the event, not to the
                // toolbar.
                setHint(tb, e.getX(), e.getY(), true);
            }
        }

        public void mouseExited(MouseEvent e) {
            if (e.getSource() instanceof JvToolButton) {
                JvToolButton tb;
                tb = (JvToolButton) e.getSource();
                tb.ButtonExit(e);
                setHint(tb, e.getX(), e.getY(), false);
            }
        }

          public void mouseMoved(MouseEvent e) {
          };

          public void mousePressed(MouseEvent e) {
            if (e.getSource() instanceof JvToolButton) {
                JvToolButton tb;
                tb = (JvToolButton) e.getSource();
                tb.ButtonDown(e);
            }
        }

        public void mouseReleased(MouseEvent e) {
            if (e.getSource() instanceof JvToolButton) {
                JvToolButton tb;
                tb = (JvToolButton) e.getSource();

                // Both checks run before ButtonUp(e). Moving ButtonUp above them would make them
                // read the button after the release has been applied. Disabled buttons still get
                // ButtonUp.
                if ((tb.getEnabled()) && (tb.Clicked())) {
                    buttonPressed(tb, e.getX(), e.getY());
                }
                tb.ButtonUp(e);
            }
        }
    }
}
