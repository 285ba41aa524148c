/*
 * An AWT dialog that routes its child components and layout calls to an inner JvPanel placed in
 * the center of a BorderLayout. Callers therefore lay out that panel, not the dialog itself. All
 * of its window listener methods are empty.
 */
package jive.UI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import jive.awt.JvPanel;

public class JvDialog extends Dialog implements WindowListener
{
    private JvPanel contentPanel = null;

	public JvDialog(Frame owner) {
		super(owner);
		initGUI();
	}

    public JvDialog(Frame owner, String title) {
        super(owner, title);
        initGUI();
    }

    public JvDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        initGUI();
    }

	public JvDialog(Frame owner, boolean modal) {
		super(owner, modal);
		initGUI();
	}
	
	/**
	 * Each add overload forwards to the content panel, so components never go straight into the
	 * dialog's BorderLayout.
	 */
	public Component add(Component comp) {
		return contentPanel.add(comp);
	}
	
	public Component add(Component comp, int index) {
		return contentPanel.add(comp, index);
	}
	
	public void add(Component comp, Object constraints) {
		contentPanel.add(comp, constraints);
	}
	
	public void add(Component comp, Object constraints, int index) {
		contentPanel.add(comp, constraints, index);
	}
	
	public Component add(String name, Component comp) {
		return contentPanel.add(name, comp);
	}
	
	public LayoutManager getLayout() {
		return contentPanel.getLayout();
	}
	
    /**
     * super.setLayout and super.add skip the overrides here. Those overrides would forward to the
     * content panel and add the panel into itself.
     */
    private void initGUI() {
        contentPanel = new JvPanel();
        super.setLayout(new BorderLayout());
        super.add("Center", contentPanel);
    }
	
	public void setLayout(LayoutManager mgr) {
		// Dialog's constructor calls setLayout before the content panel exists
		if (this.contentPanel!=null)
			contentPanel.setLayout(mgr);
	}
	
	public void 	windowActivated(WindowEvent ev)		{}
	public void 	windowClosed(WindowEvent ev)		{}
	public void 	windowClosing(WindowEvent ev)		{}
	public void 	windowDeactivated(WindowEvent ev)	{}
	public void 	windowDeiconified(WindowEvent ev)	{}
	public void 	windowIconified(WindowEvent ev)		{}
	public void 	windowOpened(WindowEvent ev)		{}
}
