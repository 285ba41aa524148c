/*
 * Component that shows one AWT Image, reporting the image's size as its preferred size and
 * painting the image centred when it is smaller than the component. setImage replaces the image
 * and requests a repaint, and setImagePath loads the image from a file path through the toolkit.
 */
package com.valmebex.awt;

import java.awt.Dimension;
import java.awt.Image;

public class JsImageView extends JsComponent {

    protected Image image = null;

    public Dimension getPreferredSize() {
        if (image == null) return super.getPreferredSize();
        // While the image is still loading, AWT reports -1 for its width and height, so the
        // preferred size can be (-1, -1) until loading ends.
        int imageHeight = image.getHeight(this);
        int imageWidth = image.getWidth(this);
        return new Dimension(imageWidth, imageHeight);
    }

    protected void onPaint(JsGraphics gr) {
        if (image != null) {
            Dimension size = getSize();
            int imageHeight = image.getHeight(this);
            int imageWidth = image.getWidth(this);
            int left = 0;
            int top = 0;
            // Example: a 200-wide component with an 80-wide image gives left = 60; larger images
            // stay at 0 and are cut off on the right or bottom.
            if (imageWidth < size.width) {
                left = (size.width - imageWidth) / 2;
            }
            if (imageHeight < size.height) {
                top = (size.height - imageHeight) / 2;
            }
            gr.drawImage(image, left, top, this);
        }
    }

    public synchronized void setImage(Image image) {
        this.image = null;
        System.gc();
        this.image = image;
        repaint();
    }

    public void setImagePath(String imagePath) {
        setImage(getToolkit().getImage(imagePath));
    }

}
