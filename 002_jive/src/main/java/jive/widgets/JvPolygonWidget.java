/*
 * Draws a closed polygon over the point list inherited from the polyline widget: it fills the
 * shape with the fill color and then outlines it with the line color. Its bounds are computed from
 * those points, and setting bounds reshapes the points and repaints.
 */
package jive.widgets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;

public class JvPolygonWidget extends JvPolylineWidget implements Serializable
{
	static final long serialVersionUID = 2526294736753694707L;
    	private static final String base = "polygon";
    	/**
    	 * Shared by all instances; each constructor call takes the next value, so names run
    	 * "polygon0", "polygon1" and so on.
    	 */
    	private static int nameCounter;

    	public JvPolygonWidget()
          {	super();
         		 super.fieldName = new StringBuffer(base).append(nameCounter++).toString();    	
        	  }
	
	public JvRectangle2D getBounds() 
	        {return (new JvRectangle2D(super.points.getBounds()));}
	
	/** draw the filled polygon and its outline on the graphics context gc */
    	protected void onDraw(JvGraphics2D gc) 
           	 {
		if(!getVisible()) {return;}
 	       // The fill is painted before the outline so that the border stays visible on top.
 	       gc.setColor(fieldFillColor);
     	 	 gc.fillPolygon(super.points);
     	 	 gc.setColor(fieldColor);
      		 gc.drawPolygon(super.points);
    	 	}
    	
	public void setBounds(JvRectangle2D bounds) 
        {	super.points.setBounds(bounds);
         		repaint();
       	 }
    	private void writeObject( ObjectOutputStream out ) throws IOException   {}
    	private void readObject( ObjectInputStream in) throws IOException, ClassNotFoundException   {}
 }
