/*
 * Shows the jive.logo system image in a window centred on the screen and sized to the image.
 */
package jive;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;

import jive.awt.JvSystemColor;
import jive.awt.JvSystemImage;

/**
 * Splash window: the jive logo centred on the screen, shown while a program builds its frame.
 */
public class JvLogoWindow extends Window {

    private Image logo;

    public JvLogoWindow(Frame owner) {
        super(owner);
        logo = JvSystemImage.getImage("jive.logo");
        // Without an image the window is 200 by 100.
        int w = 200, h = 100;
        if (logo != null) {
            w = logo.getWidth(this);
            h = logo.getHeight(this);
        }
        Dimension screen = getToolkit().getScreenSize();
        // For example, a 1024 by 768 screen and a 200 by 100 window give a top left corner of
        // (412, 334).
        setBounds((screen.width - w) / 2, (screen.height - h) / 2, w, h);
        setBackground(JvSystemColor.control);
    }

    public void paint(Graphics g) {
        if (logo != null) g.drawImage(logo, 0, 0, this);
    }
}
