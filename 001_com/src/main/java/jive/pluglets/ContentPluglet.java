package jive.pluglets;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.List;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jive.awt.JvBorderPanel;
import jive.awt2D.JvPluglet2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.event.JvContentChangeEvent2D;
import jive.awt2D.iJvBound2D;
import jive.awt2D.iJvColor2D;
import jive.awt2D.iJvContainer2D;
import jive.awt2D.iJvWidget2D;
import jive.lang.JvObject;
import jive.lang.iJvBean;

/**
 *
 * <P>
 * <DL>
 * <DT><B>How to use</B></DT>
 * <DD>Demonstrates JvPluglet2D and fetching 
 * layer and widget objects from an iJvContent2D
 * </DL>
 * 
 * <P>
 * <DL>
 * <DT><B>Concepts</B></DT>
 * 
 * <DD>This pluglet lists all the 2D layers and widgets in the content window,
 * and shows additional information about a selected widget.
 * 
 * <DD><B>super.fieldContent</B> = iJvContent2D hooked to Pluglet
 * </DL>
 */
public class ContentPluglet extends JvPluglet2D implements ItemListener 
{

	List layers;
	List widgets;
	TextArea memo;
	
	public ContentPluglet() 
	{
	}
	
	/**
	 * The lists and info area are created here, so fillLayers and fillWidgets need addNotify to
	 * have run.
	 */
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

		memo = new TextArea();
		Container mm = new JvBorderPanel("Info");
		mm.setLayout(new BorderLayout());
		mm.add("Center",memo);
		this.add("Center",mm);
	}

	public void contentChanged(JvContentChangeEvent2D e) 
	{
		// Only change events with ID 0 rebuild the layer list.
		if (e.getID() == 0) 
		{
			fillLayers();
		}
	}
	
	private void fillLayers() 
	{
	
		// Any exception leaves the list as filled so far. A null fieldContent leaves the old
		// entries in place.
		try 
		{
			//
			// make sure the pluglet is really attached to
			// the current content model in the window
			//
			if (super.fieldContent == null) return;
			
			//
			// clear layer list
			//
			layers.removeAll();
			
			//
			// iterate layers associated with current content model
			// and fill the list box
			//
			for (int i = 0; i < super.fieldContent.getLayerCount(); i++) 
			{
				iJvBean layerBean = super.fieldContent.getLayer(i);
				layers.addItem(layerBean.getName());
			}
		}
		catch (Exception e) 
		{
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
			
			// get currently selected layer
			int index = layers.getSelectedIndex();
			if (index >= 0)
				layer = super.fieldContent.getLayer(index);
			
			//
			// iterate widgets of the layer
			// currently selected in the layer list
			//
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

	
	public Dimension getPreferredSize() 
	{
		return new Dimension(200,200);
	}
	
	public String getTitle() 
	{
		return "Content Info";
	}

	public void init() 
	{
		super.init();
		fillLayers();
	}

	iJvWidget2D widget = null;
	
	public void itemStateChanged(ItemEvent e) 
	{
		// A new layer selection rebuilds the widget list and clears the info text, since the old
		// widget belongs to the previous layer.
		if (e.getSource().equals(layers)) 
		{
			fillWidgets();
			widget = null;
			putWidgetInfo();
		}
		else if (e.getSource().equals(widgets)) 
		{
			widget = null;
			String name = widgets.getSelectedItem();
			
			// grab widget by name
			JvObject obj = super.fieldContent.getObjectByName(name);
			
			if (obj instanceof iJvWidget2D) 
			{
				widget = (iJvWidget2D)obj;
			}
			putWidgetInfo();
		}
	}
	
	private void putWidgetInfo() 
	{
		memo.setText("");
		if (widget != null) 
		{
			// The widget is assumed to also implement iJvBound2D and iJvBean; otherwise the cast
			// throws.
			JvRectangle2D rect = ((iJvBound2D)widget).getBounds();
			
			//
			// put basic bean and bounds data
			//
			String text = "";
			text = text + "WIDGET NAME : " + ((iJvBean)widget).getName() + "\n";
			text = text + "X = " + rect.x + "\n";
			text = text + "Y = " + rect.y + "\n";
			text = text + "WIDTH = " + rect.width + "\n";
			text = text + "HEIGHT = " + rect.height + "\n";

			//
			// if widget supports color interface (lines, shapes)
			//
			if (widget instanceof iJvColor2D) 
			{
			
				iJvColor2D cc = (iJvColor2D)widget;
				
				Color color = cc.getColor();
				Color fillColor = cc.getFillColor();
				
				String line = "TRANSPARENT";
				// A null color is shown as TRANSPARENT rather than RGB values.
				if (color != null) 
				{
					int r = color.getRed();
					int g = color.getGreen();
					int b = color.getBlue();
					line = "RGB[" + r + ", " + g + ", " + b + "]";
				}
				text = text + "COLOR : " + line + "\n";

				String fill = "TRANSPARENT";
				if (fillColor != null) 
				{
					int r = fillColor.getRed();
					int g = fillColor.getGreen();
					int b = fillColor.getBlue();
					fill = "RGB[" + r + ", " + g + ", " + b + "]";
				}
				text = text + "FILL COLOR : " + fill + "\n";
				
			}
			memo.setText(text);
		}
		
	}
	


}
