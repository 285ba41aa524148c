/*
 * Frame subclass that puts added components into an inner JsPanel filling the center of a
 * BorderLayout, so layout calls act on that panel rather than on the frame. When the window is
 * closing, it hides, disposes or exits according to a stored close-operation code, which defaults
 * to dispose.
 */
package com.valmebex.awt;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.event.WindowEvent;

/**
 * An extension of AWT Frame. 
 * <p> More functionality is added (default close, helpers) which are hidden from programmer
 * 	Basically this class adds comfort to programmer.
 */
public class JsFrame extends Frame {

	public static final int DO_NOTHING_ON_CLOSE = 0;
	public static final int HIDE_ON_CLOSE = 1;
	public static final int DISPOSE_ON_CLOSE = 2;
	public static final int EXIT_ON_CLOSE = 3;

	/**
	 * Holds a close-operation code; any value other than the hide, dispose or exit codes makes
	 * closing do nothing beyond the standard Frame handling.
	 */
	protected int defaultCloseOperation;

	private JsPanel contentPanel;

	public JsFrame() {
		this("");
	}

	public JsFrame(String title) {
		super(title);
		defaultCloseOperation=DISPOSE_ON_CLOSE;
		contentPanel = null;
		initGUI();
	}

	public Component addComp(Component c) {
		// The addComp methods rely on the constructor having already run initGUI, so contentPanel
		// is set.
		return contentPanel.add(c);
	}

	public Component addComp(Component c, int index) {
		return contentPanel.add(c, index);
	}

	public void addComp(Component c, Object constraints) {
		contentPanel.add(c, constraints);
	}

	public void addComp(Component c, Object constraints, int index) {
		contentPanel.add(c, constraints, index);
	}

	public Component addComp(String name, Component c) {
		return contentPanel.add(name, c);
	}

	public LayoutManager getContentLayout() {
		return contentPanel.getLayout();
	}

	public int getDefaultCloseOperation() {
		return defaultCloseOperation;
	}

	/**
	 * initializes all gui stuff
	 */
	private void initGUI() {
		contentPanel = new JsPanel();
		super.setLayout(new BorderLayout());
		super.add("Center", contentPanel);
		// Enabling window events lets processWindowEvent receive WINDOW_CLOSING without any
		// registered listener.
		this.enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.WINDOW_EVENT_MASK);
	}
	
	protected void processWindowEvent(WindowEvent e) {
		// The superclass runs first so registered WindowListeners are notified before the frame is
		// hidden, disposed or the JVM exits.
		super.processWindowEvent(e);
		if(e.getID()==WindowEvent.WINDOW_CLOSING)
			switch(defaultCloseOperation){
			case HIDE_ON_CLOSE :
				this.setVisible(false);
				break;
			case DISPOSE_ON_CLOSE :
				this.setVisible(false);
				this.dispose();
				break;
			case EXIT_ON_CLOSE :
				this.setVisible(false);
				this.dispose();
				System.exit(0);
				break;
			}
	}

	public void setContentLayout(LayoutManager lm) {
		// The layout goes to the inner panel; the frame itself keeps the BorderLayout set in
		// initGUI.
		if (contentPanel!=null) contentPanel.setLayout(lm);
	}

	public void setDefaultCloseOperation(int operation) {
		this.defaultCloseOperation=operation;
	}

}
