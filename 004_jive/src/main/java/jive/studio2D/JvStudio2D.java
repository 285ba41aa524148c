/*
 * Opens a frame that fills the screen except for 80 pixels at the bottom and holds a JvCreator2D
 * in its center. main shows a logo window while the frame is built and disposes it once the frame
 * is shown.
 */
package jive.studio2D;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

import jive.awt.JvFrame;
import jive.debug.JvDebugFrame;

public class JvStudio2D extends JvFrame {
	private JvCreator2D ivjJvDesigner2D1 = null;
	private JvDebugFrame debug;


//======================================================================

	public JvStudio2D() {
		super();
		initialize();
	}
/**
 * 
 * @param title java.lang.String
 */
//======================================================================

	public JvStudio2D(String title) {
		super(title);
		initialize();
	}
/**
 * @return jive.studio2D.JvCreator2D
 */
//======================================================================

	private JvCreator2D getJvDesigner2D1() {
		// Created once on first use; if creation throws, the error is printed and null is
		// returned.
		if (ivjJvDesigner2D1 == null) {
			try {
				ivjJvDesigner2D1 = new jive.studio2D.JvCreator2D();
				ivjJvDesigner2D1.setName("JvDesigner2D1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJvDesigner2D1;
	}
//======================================================================
	
	private void handleException(java.lang.Throwable throwable) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		throwable.printStackTrace(System.out);
	}

/**
 * Sizes the frame to the screen, leaving room at the bottom, and adds the creator.
 */
//======================================================================
	private void initialize() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The 80 pixels are taken from the height only; the width stays the full screen width.
		screenSize.height -= 80;
		this.setLocation(0, 0);
		this.setSize(screenSize);

		this.setName("SandBox");
		this.setContentLayout(new BorderLayout());
		this.addComp("Center", getJvDesigner2D1());
		// When started from main, this is replaced by DO_NOTHING_ON_CLOSE, so closing the window
		// does not exit.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);


	}
//======================================================================

	public static void main(String args[]) {
	
		jive.JvLogoWindow logo = new jive.JvLogoWindow(new java.awt.Frame());
		logo.show();
		jive.studio2D.JvStudio2D demo = new jive.studio2D.JvStudio2D("2Draw Studio");
		demo.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
		demo.show();
		// The logo is disposed only after show returns, so it stays up while the frame is being
		// set up.
		logo.dispose();
	}
}
