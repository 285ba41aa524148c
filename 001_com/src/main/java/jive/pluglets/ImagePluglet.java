/*
 * Echoes mouse activity on widgets of the content's owner to the browser status line and shows the
 * image of a clicked image widget. addNotify creates the image view, and init subscribes this
 * pluglet to the owner, so mouseClicked relies on addNotify having run first. Every handler casts
 * its event to JvWidgetEvent2D and reads the widget's name, and showInfo routes the text through
 * the content's browser.
 */
package jive.pluglets;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Image;

import jive.awt.JvImageView;
import jive.awt2D.JvPluglet2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.event.JvContentChangeEvent2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.JvWidgetEvent2D;
import jive.awt2D.event.iJvMouseListener2D;
import jive.awt2D.iJvChild2D;
import jive.awt2D.iJvImage2D;
import jive.awt2D.iJvWidget2D;
import jive.lang.iJvBean;

/**
 *
 * <P>
 * <DL>
 * <DT><B>How to use</B></DT>
 * <DD>Demonstrates
 * JvPluglet2D and associated mouse listeners.
 * </DL>
 * 
 * <P>
 * <DL>
 * <DT><B>Concepts</B></DT>
 * 
 * <DD>This pluglet listens to mouse activities reported by the owner of the
 * content, shows them in the status line, and displays the image of a
 * clicked image widget.
 * 
 * <DD><B>super.fieldContent</B> = iJvContent2D hooked to Pluglet
 * </DL>
 */
public class ImagePluglet extends JvPluglet2D implements iJvMouseListener2D 
{

	JvImageView pic;
	
	public ImagePluglet() 
	{
	}
	
	public void addNotify() 
	{
		super.addNotify();

		this.setLayout(new BorderLayout());
		pic = new JvImageView();
		this.add("Center",pic);

	}

	public void contentChanged(JvContentChangeEvent2D e) 
	{
		e.getID();
	}
	
	public String getTitle() 
	{
		return "Images";
	}

	public void init() 
	{
		// fieldContent must implement iJvChild2D here, otherwise the cast throws
		// ClassCastException and no listener is registered.
		super.init();
		((iJvChild2D)super.fieldContent).getOwner().addMouseListener(this);
	}

	public void mouseClicked(JvMouseEvent2D e) 
	{
		JvWidgetEvent2D we = (JvWidgetEvent2D)e;
		showInfo("CLICKED - " + ((iJvBean)we.getWidget()).getName());

		iJvWidget2D ww = ((JvWidgetEvent2D)e).getWidget();
		// Cleared first so that clicking a widget that is not an iJvImage2D leaves the view empty
		// rather than showing the previous image.
		pic.setImage(null);
		if (ww instanceof iJvImage2D) 
		{
			iJvImage2D im2d = (iJvImage2D)ww;
			Image img = im2d.getImage();
			pic.setImage(img);
		}

	}

	public void mouseDragged(JvMouseEvent2D e) 
	{
		JvWidgetEvent2D we = (JvWidgetEvent2D)e;
		showInfo("DRAGGED - " + ((iJvBean)we.getWidget()).getName());
	}

	public void mouseEntered(JvMouseEvent2D e) 
	{
		JvWidgetEvent2D we = (JvWidgetEvent2D)e;
		showInfo("ENTERED - " + ((iJvBean)we.getWidget()).getName());
	}

	public void mouseExited(JvMouseEvent2D e) 
	{
		JvWidgetEvent2D we = (JvWidgetEvent2D)e;
		showInfo("EXITED - " + ((iJvBean)we.getWidget()).getName());
	}

	public void mouseMoved(JvMouseEvent2D e) 
	{
		JvPoint2D pp = e.getPoint();
		JvWidgetEvent2D we = (JvWidgetEvent2D)e;
		// Produces a status such as "MOVED - [10,20]  / name": the point's coordinates, then the
		// widget name.
		showInfo("MOVED - [" + pp.x + "," + pp.y + "]  / " + ((iJvBean)we.getWidget()).getName());
	}

	public void mousePressed(JvMouseEvent2D e) 
	{
		JvWidgetEvent2D we = (JvWidgetEvent2D)e;
		showInfo("PRESSED - " + ((iJvBean)we.getWidget()).getName());
	}

	public void mouseReleased(JvMouseEvent2D e) 
	{
		JvWidgetEvent2D we = (JvWidgetEvent2D)e;
		showInfo("RELEASED - " + ((iJvBean)we.getWidget()).getName());
	}
	
	private void showInfo(String msg) 
	{
		// Every status message passes through here, so fieldContent and its browser must be set
		// before any mouse event arrives.
		super.fieldContent.getBrowser().showStatus(msg);
	}



}
