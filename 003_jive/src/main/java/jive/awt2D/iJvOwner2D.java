/*
 * Host surface that owns 2D content. It provides AWT-side bounds, background, cursor and toolkit,
 * creates offscreen images, and observes image loading. Both plain AWT mouse listeners and 2D
 * mouse listeners can be attached, and it can be asked to redraw or to show a message.
 */
package jive.awt2D;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.ImageObserver;

import jive.awt2D.event.iJvMouseListener2D;

public interface iJvOwner2D extends ImageObserver {

	public void addMouseListener(MouseListener l);	
	public void addMouseListener(iJvMouseListener2D l);	
	public void addMouseMotionListener(MouseMotionListener l);	

	public Image createImage(int w, int h);	

	public Color getBackground();	
	public Rectangle getBounds();	
	public iJvContent2D getContent();	
	public Toolkit getToolkit();	

	public void redraw();	

	public void removeMouseListener(MouseListener l);
	public void removeMouseListener(iJvMouseListener2D l);
	public void removeMouseMotionListener(MouseMotionListener l);
	public void setBackground(Color v);
	public void setBounds(Rectangle bounds);
	public void setCursor(Cursor cursor);
	public void setMessage(String s);
}
