/*
 * Lists the content's layers and the widgets of the selected layer, and reports mouse events from
 * one selected widget to the browser status line. Selecting a layer refills the widget list by
 * that layer's index. Selecting a widget moves the single listener registration, held in the mouse
 * field, from the previous widget to the new one. The layer list is filled at init and again on a
 * content change with ID 0.
 */
package jive.pluglets;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jive.awt.JvBorderPanel;
import jive.awt2D.JvPluglet2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.event.JvContentChangeEvent2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.JvWidgetEvent2D;
import jive.awt2D.event.iJvMouseListener2D;
import jive.awt2D.iJvContainer2D;
import jive.awt2D.iJvMouseInput2D;
import jive.lang.JvObject;
import jive.lang.iJvBean;

/**
 *
 * <P>
 * <DL>
 * <DT><B>How to use</B></DT>
 * <DD>Demonstrates JvPluglet2D and associated mouse listeners
 * </DL>
 * 
 * <P>
 * <DL>
 * <DT><B>Concepts</B></DT>
 * 
 * <DD>The pluglet lists the layers and widgets of the content and reports
 * mouse events of the selected widget in the status line.
 * </DL>
 */
public class MousePluglet extends JvPluglet2D implements iJvMouseListener2D, ItemListener 
{

	List layers;
	List widgets;
	Label info;
	/**
	 * Widget this pluglet is currently registered on; it is null when no widget is selected or
	 * when the selection is not an iJvMouseInput2D.
	 */
	iJvMouseInput2D mouse = null;
	
	public MousePluglet() 
	{
	}
	
	public void addNotify() 
	{
		super.addNotify();

		this.setLayout(new BorderLayout());
		
		Container select = new JvBorderPanel("Select Item");
		select.setLayout(new BorderLayout());
		this.add("North",select);
		
		
		layers = new List();
		layers.addItemListener(this);

		
		Container ll = new JvBorderPanel("Layers");
		ll.setLayout(new BorderLayout());
		ll.add("Center",layers);
		select.add("North",ll);
		
		
		widgets = new List();
		widgets.addItemListener(this);
		
		
		Container ww = new JvBorderPanel("Widgets");
		ww.setLayout(new BorderLayout());
		ww.add("Center",widgets);
		select.add("Center",ww);

		// An AWT component has only one parent, so this add moves ww out of select: the Widgets
		// panel ends up in the center, and select keeps only the Layers panel.
		this.add("Center",ww);
	}

	public void contentChanged(JvContentChangeEvent2D e) 
	{
		// Other event IDs leave both lists as they are.
		if (e.getID() == 0) 
		{
			fillLayers();
		}
	}
	
	private void fillLayers() 
	{
	
		try 
		{
			if (super.fieldContent == null) return;
			
			layers.removeAll();
			
			// Layers are added in index order, so a position in the list equals the layer index
			// that fillWidgets passes to getLayer.
			for (int i = 0; i < super.fieldContent.getLayerCount(); i++) 
			{
				iJvBean layerBean = super.fieldContent.getLayer(i);
				layers.addItem(layerBean.getName());
			}
		}
		catch (Exception e) {
			// ex
		}
	}


	private void fillWidgets() 
	{
	
		try 
		{
		
			if (super.fieldContent == null) return;
			
			widgets.removeAll();
			iJvContainer2D layer = null;
			int index = layers.getSelectedIndex();
			if (index >= 0)
				layer = super.fieldContent.getLayer(index);
			
			// With no layer selected, layer stays null; the NullPointerException this raises is
			// caught below, and the widget list stays empty.
			for (int i = 0; i < layer.getWidgetCount(); i++) 
			{
				iJvBean widgetBean = layer.getWidget(i);
				widgets.addItem(widgetBean.getName());
			}
		}
		catch (Exception e) {
			// ex
		}
	}

	
	// content/browser interfaces
	
	public String getTitle() 
	{
		return "Mouse Events";
	}

	public void init() 
	{
		super.init();
		fillLayers();
	}

	public void itemStateChanged(ItemEvent e) 
	{
		if (e.getSource().equals(layers)) 
		{
			fillWidgets();
		}
		else if (e.getSource().equals(widgets)) 
		{
			// Removing the old registration before adding the new one means at most one widget
			// reports to this pluglet.
			if (mouse != null) 
			{
				mouse.removeMouseListener(this);
				mouse = null;
			}
			// get widget object by name
			int index = widgets.getSelectedIndex();
			String name = widgets.getItem(index);
			// The widget is looked up by its displayed name; if the object is not an
			// iJvMouseInput2D, mouse stays null and no events arrive.
			JvObject obj = super.fieldContent.getObjectByName(name);
			if (obj instanceof iJvMouseInput2D) 
			{
				mouse = (iJvMouseInput2D)obj;
				mouse.addMouseListener(this);
			}
		}
	}

	
	public void mouseClicked(JvMouseEvent2D e) 
	{
		JvWidgetEvent2D we = (JvWidgetEvent2D)e;
		showInfo("CLICKED - " + ((iJvBean)we.getWidget()).getName());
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
		super.fieldContent.getBrowser().showStatus(msg);
	}


}
