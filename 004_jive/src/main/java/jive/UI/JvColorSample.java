/*
 * Shows one color as a filled swatch that follows color events, and ignores mouse presses, so it
 * displays a color and never picks one.
 */
package jive.UI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jive.awt.JvGraphics;
import jive.awt.event.JvColorEvent;

public class JvColorSample extends JvColorControl
{
	public JvColorSample()
	{
	}


	protected void generatePalette()
	{
	}
  
	public Dimension getPreferredSize()
	{
		return new Dimension(64, 32);
	}
  
 
	protected void onColor(JvColorEvent color_event) 
	{
		setColor(color_event.getColor());
		// selectColor receives the inherited color field after setColor has run, not the event's
		// value directly.
		selectColor(color);
	}
  
  
	protected void onMousePress(MouseEvent mouse_event)
	{
		// NO ACTION!!!
	} 
  
  
	protected void onPaint(JvGraphics graphics)
	{
		Rectangle rect = getBounds();
		// With no color set, the swatch draws a black label instead of a fill.
		if (color!=null)
		{
			graphics.setColor(color);
			graphics.fillRect(0, 0, rect.width, rect.height);
		}
		else
		{
			graphics.setColor(Color.black);
			graphics.jvDrawStringInRect(rect, "NO COLOR");
		}
	}
}
