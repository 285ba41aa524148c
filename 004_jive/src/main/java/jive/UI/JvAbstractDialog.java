/*
 * Provides a base modal-by-default dialog whose added components and layout calls are redirected
 * into an inner content panel, with a toolbar of command buttons along the bottom. Toolbar presses
 * arrive through buttonPressed, which records the result in ret, runs the matching hook, notifies,
 * and closes the dialog; any other button ID goes to HandleButton and leaves the dialog open. show
 * runs setupDialog, packs, optionally centres on screen, then displays, so subclasses build their
 * controls in setupDialog rather than relying on the constructor size. Callers read the outcome
 * afterwards with getModalResult.
 */
package jive.UI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import jive.awt.JvButton;
import jive.awt.JvPanel;
import jive.awt.JvSystemColor;

public abstract class JvAbstractDialog
        extends Dialog
        implements TextListener, iJvToolbarListener {
    /**
     * Placement modes read by show: DEFAULT keeps the current location, CENTER centres on the
     * screen.
     */
    public final static int
            DEFAULT = 0,
            CENTER = 1;

    protected int position = DEFAULT;

    /**
     * Toolbar holding the dialog's command buttons.
     */
    protected JvToolbar toolBar;

    /**
     * Control panel to place the dialog's controls.
     */
    protected JvPanel contentPanel;

    protected JvToolButton
            ok = null,
            cancel = null,
            yes = null,
            no = null;

    protected Frame Parent;

    /**
     * Holds one of the ID constants; it starts at 0, which equals IDWAIT, meaning no closing
     * button has been pressed yet.
     */
    protected int ret;

    /**
     * Button IDs matched in buttonPressed and also stored as the modal result, so a toolbar
     * button's getID must use these values to close the dialog.
     */
    public final static int
            IDWAIT = 0,
            IDOK = 1,
            IDCANCEL = 2,
            IDYES = 3,
            IDNO = 4;

    public JvAbstractDialog(Frame parent, String title) {
        this(parent, title, true);
    }

    public JvAbstractDialog(Frame parent, String title, boolean modal) {
        this(parent, title, modal, DEFAULT);
    }

    /**
     * The 200x200 size is only an initial value, because show packs the dialog to its preferred
     * size before displaying it.
     */
    public JvAbstractDialog(Frame parent, String title, boolean modal, int position) {
        super(parent, title, modal);
        setSize(200, 200);
        this.setBackground(JvSystemColor.control);
        this.position = position;
        Parent = parent;
        ret = 0;
        setBackground(JvSystemColor.control);
        // super.setLayout and super.add are used here because this class overrides setLayout and
        // add to target contentPanel; calling the overrides would nest borderPanel inside
        // contentPanel instead of placing it on the dialog.
        super.setLayout(new BorderLayout());
        JvPanel borderPanel = new JvPanel();
        borderPanel.setLayout(new BorderLayout());
        contentPanel = new JvPanel();
        contentPanel.setLayout(new FlowLayout());
        toolBar = new JvToolbar(this);
        super.add("Center", borderPanel);
        borderPanel.add("Center", contentPanel);
        borderPanel.add("South", toolBar);
    }

    /**
     * Every add overload forwards to contentPanel, so subclass controls land above the toolbar
     * instead of replacing the dialog's own BorderLayout children.
     */
    public Component add(Component comp) {
        return this.contentPanel.add(comp);
    }

    public Component add(Component comp, int index) {
        return this.contentPanel.add(comp, index);
    }

    public void add(Component comp, Object constraints) {
        this.contentPanel.add(comp, constraints);
    }

    public void add(Component comp, Object constraints, int index) {
        this.contentPanel.add(comp, constraints, index);
    }

    public Component add(String name, Component comp) {
        return this.contentPanel.add(name, comp);
    }

    protected void addButton(JvButton button) {
        this.toolBar.addButton(button);
    }

    /**
     * For OK and Cancel the result is stored before the hook runs, so CmOk, CmCancel and
     * notifyParent can already read it through getModalResult; Yes and No skip those two hooks but
     * still notify and close.
     */
    public void buttonPressed(JvButton button, int mouseFlags, int keyFlags) {
        int buttonID = button.getID();
        switch (buttonID) {
            case IDOK:
                this.done(IDOK);
                this.CmOk();
                this.notifyParent();
                this.destroyDialog();
                break;
            case IDCANCEL:
                this.done(IDCANCEL);
                this.CmCancel();
                this.notifyParent();
                this.destroyDialog();
                break;
            case IDYES:
            case IDNO:
                this.done(buttonID);
                this.notifyParent();
                this.destroyDialog();
                break;
            // Unrecognised IDs, including IDWAIT, do not close the dialog or change ret.
            default:
                this.HandleButton(buttonID);
        }
    }

    protected void CmCancel() {
    }

    protected void CmOk() {
    }

    protected void destroyDialog() {
        this.setVisible(false);
        this.dispose();
    }

    protected void done(int retval) {
        this.ret = retval;
    }

    /**
     * Reports the content panel's layout, matching setLayout, not the BorderLayout of the dialog
     * itself.
     */
    public LayoutManager getLayout() {
        return this.contentPanel.getLayout();
    }

    public int getModalResult() {
        return this.ret;
    }

    protected void HandleButton(int buttonID) {
    }

    public void Layout() {
        pack();
        doLayout();
    }

    protected void notifyParent() {
    }

    /**
     * Paints child components immediately when a graphics context is available, as before the
     * dialog is first shown, and otherwise falls back to an asynchronous repaint request.
     */
    protected void refresh() {
        Graphics g = getGraphics();
        if (g != null) {
            paintComponents(g);
        } else {
            repaint();
        }
    }

    public void setHint(JvButton button, int mouseFlags, int keyFlags, boolean buttonIsHot) {
    }

    /**
     * contentPanel is still null until the constructor assigns it, so the guard drops any
     * setLayout call made before then.
     */
    public void setLayout(LayoutManager manager) {
        if (contentPanel != null)
            this.contentPanel.setLayout(manager);
    }

    public void setupDialog() {
    }

    /**
     * Layout runs before the size is read so centring uses the packed size; for example a
     * 1280x1024 screen and a 300x200 dialog give a location of (490, 412).
     */
    public void show() {
        setupDialog();
        Layout();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension sz = getSize();
        switch (position) {
            case DEFAULT:
                break;
            case CENTER:
                setLocation((dim.width - sz.width) / 2, (dim.height - sz.height) / 2);
                break;
            default:
        }
        refresh();
        super.show();
    }

    /**
     * Called when the text changes.
     *
     * @param textEvent TextEvent
     */
    public void textValueChanged(TextEvent textEvent) {

    }
}
