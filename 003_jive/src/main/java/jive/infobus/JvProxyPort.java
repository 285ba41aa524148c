package jive.infobus;

import java.awt.Color;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.lang.Strings;
import jive.util.JvUtils;

/**
 * A connection point on a bean proxy. Output ports push their property value along their
 * connexions to input ports; an input port holds at most one connexion.
 */
public class JvProxyPort implements PropertyChangeListener, Serializable
{
	static final long serialVersionUID = 8230186015637803054L;
	
	public final static int UNKNOWN = -1;
	public final static int OUTPUT = 1;
	public final static int INPUT = 2;
	
						// either OUTPUT or INPUT
	protected transient int fieldDirection	= UNKNOWN;
						
						// user visible description
	protected transient String fieldDescription	= "";
						
						// actual property name to watch for changes
	protected transient String fieldPropertyName	= "";
	
						// the bounds of this port
	protected transient Rectangle 	fieldBounds;
						// this can have exactly one input connection
	protected transient JvProxyConnexion 	fieldInputConn	= null;
						// it can have any number of output connections
	protected transient Strings			outputConnexions = new Strings();
						// its proxy
	protected transient JvBeanProxy		fieldProxy = null;
						// its descriptor
	protected transient PropertyDescriptor	fieldPropertyDescriptor = null;
	
	/**
	 * constructor
	 */
	public JvProxyPort() 
	{ 
		super(); 
		// Default bounds are 10x10 at the origin until setBounds is called.
		fieldBounds = new Rectangle(0, 0, 10, 10);
	}
	
	/**
	 * @param JvProxyConnexion: an output connection
	 */
	public void addOutputConn(JvProxyConnexion conn)
		{ outputConnexions.addObject("OUT_CONN", conn); }
	
	/*
	 * draw this port into g
	 */
	public void draw(JvGraphics g)
	{
		g.jvFill3DRect(getBounds(), JvSystemColor.control, true);
		fillTriangle(g);
	}
	
	/**
	 * fill the inside triangle
	 */
	protected void fillTriangle(JvGraphics g)
	{
		Rectangle r = getBounds();
		Polygon p = new Polygon();
		
		// The triangle is inset 2 pixels and points right. For bounds (0,0,10,10) its corners are
		// (2,2), (2,8) and (8,5).
		p.addPoint(r.x + 2, r.y + 2);
		p.addPoint(r.x + 2, r.y + r.height - 2);
		p.addPoint(r.x + r.width - 2, r.y + r.height/2);
		
		g.setColor(Color.blue);
		g.fillPolygon(p.xpoints, p.ypoints, p.npoints);
	}
	
	/**
	 * Returns a copy, so callers cannot move the port by editing the result.
	 */
	public Rectangle getBounds()
		{ return(new Rectangle(fieldBounds)); }
	
	/**
	 * returns point where a connection needs to be made to this port
	 */
	public Point getConnectPoint() 
	{
		Rectangle portBounds = getBounds();
		
		// Output ports connect at the middle of the right edge, input ports at the middle of the
		// left edge. For bounds (0,0,10,10) that gives (10,5) and (0,5). An UNKNOWN direction
		// yields (0,0).
		if (fieldDirection == OUTPUT)
			{ return(new Point(portBounds.x + portBounds.width, portBounds.y + portBounds.height/2)); }
		else if (fieldDirection == INPUT)
			{ return(new Point(portBounds.x, portBounds.y + portBounds.height/2)); }
		else 
			{ return(new Point(0,0)); }		// should never come here
	}
	
	public String getDescription()
		{ return(fieldDescription); }
		
	/**
	 * returns either OUTPUT or INPUT
	 */
	public int getDirection()
		{ return(fieldDirection); }
	
	public JvProxyConnexion getInputConn()
		{ return(fieldInputConn); }
		
	public JvProxyConnexion getOutputConn(int index)
		{ return((JvProxyConnexion) outputConnexions.getObject(index)); }
	
	public int getOutputConnCount()
		{ return(outputConnexions.getSize()); }
		
	public PropertyDescriptor getPropertyDescriptor()
		{ return(fieldPropertyDescriptor); }
	
	public String getPropertyName()
		{ return(fieldPropertyName); }

	public JvBeanProxy getProxy()
		{ return(fieldProxy); }
	
	protected Object getValue()
	{
		// Requires a proxy to be set, otherwise this throws NullPointerException.
		iJvInfoBusBean bean = fieldProxy.getBean();
		Object retVal = null;
		
		if (bean == null)
		{
			System.err.println(toString() + "::getValue() -  bean is NULL");
			return(null);
		}
		
		try 
		{
			retVal = fieldPropertyDescriptor.getReadMethod().invoke(bean);
		} 
		catch (Exception e) 
		{
			// Any reflection failure, including a missing read method, is reported the same way as
			// a null property value.
			retVal = null;
		}
		
		return(retVal);
	}
	
	/**
	 * Property changed listener method. Listens for the port's property
	 * to be changed and, for an output port, sends the new value through
	 * its output connections
	 */
	public void propertyChange(PropertyChangeEvent ev)
    {
		// Events for other properties are ignored, and only output ports forward the change.
		if (ev.getPropertyName() != null && !ev.getPropertyName().equals(fieldPropertyName))
			return;
			
		if (fieldDirection == OUTPUT)
			sendValue();
    }
	
	/**
	 * @param ObjectInputStream: the object stream to read from
	 * overridden method to read this object from a stream in a specified format
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
	{
		// Must read in the same order writeObject writes. The proxy and property descriptor are
		// not stored, so getValue/setValue need setProxy and setPropertyDescriptor again after
		// reading.
		fieldDirection 		= in.readInt();
		fieldDescription	= in.readUTF();
		fieldBounds			= (Rectangle) in.readObject();
		fieldInputConn		= (JvProxyConnexion) in.readObject();
		outputConnexions	= (Strings) in.readObject();
		fieldPropertyName	= in.readUTF();
	}
	
	/**
	 * @param JvProxyConnexion: the connection to remove
	 * removes the connection for this port
	 */
	public void removeInputConn(JvProxyConnexion conn)
		{ setInputConn(null); }
	
	/**
	 * @param JvProxyConnexion: the connection to remove
	 * removes the output connection from this port
	 */
	public void removeOutputConn(JvProxyConnexion conn)
		{ outputConnexions.remove(conn); }

	/**
	 * get this port's current value
	 * if this port is an output port then it will send its value to all
	 * its output ports
	 */
	protected void sendValue() 
	{
		iJvInfoBusBean bean = fieldProxy.getBean();
		Object val;
		
		if (bean == null)
		{
			sendValue(getValue());
			return;
		}
		
		try
		{
			val = fieldPropertyDescriptor.getReadMethod().invoke(bean);
		}
		catch (Exception e)
		{
			JvUtils.error(null, "Unexpected exception while reading " + fieldPropertyName, e);
			return;
		}
		
		sendValue(val);
	}
	
	/**
	 * @param Object: the value to send to all output port 
	 * only works if port is of OUTPUT type
	 */
	protected void sendValue(Object val)
	{
		JvProxyPort destPort = null;
		JvProxyConnexion conn = null;
		
		// Calling this on input or UNKNOWN ports does nothing. Connexions without a destination
		// are skipped.
		if (fieldDirection == OUTPUT)
		{
			for (int i = 0; i < getOutputConnCount(); i++)
			{
				conn = getOutputConn(i);
				destPort = conn.getTo();
				if (destPort != null)
					destPort.setValue(val);
			}
		}
	}
	
	
	/**
	 * @param Rectangle: the region this port should occupy
	 * sets the bounds of this port
	 */
	public void setBounds(Rectangle region)
		{ fieldBounds = new Rectangle(region); }
	
	
	/**
	 * @param String: the port's description
	 * set this port's user visible decription
	 */
	private void setDescription(String val)
		{ fieldDescription = val; }
	
	/**
	 * @param int: either OUTPUT or INPUT
	 * set whether this is an output or input port
	 */
	public void setDirection(int direction)
		{ fieldDirection = direction; }
	
	/**
	 * @param JvProxyConnection: the input connection
	 * set this port a new value for input. Note that only one input connection
	 * is allowed per port, so any old one is replaced
	 */
	public void setInputConn(JvProxyConnexion input)
		{ fieldInputConn = input; }
	
	/**
	 * @param PropertyDescriptor: to set
	 */
	public void setPropertyDescriptor(PropertyDescriptor newValue)
	{
		// null is ignored, keeping the previous descriptor, name and description.
		if (newValue == null)
			return;
			
		fieldPropertyDescriptor = newValue;
		setDescription(fieldPropertyDescriptor.getDisplayName());
		setPropertyName(fieldPropertyDescriptor.getName());
	}
	
	/**
	 * @param String: the new property name
	 */
	private void setPropertyName(String value)
		{ fieldPropertyName = value; }
	
	/**
	 * @param JvBeanProxy: the new proxy
	 */
	protected void setProxy(JvBeanProxy proxy)
		{ fieldProxy = proxy; }
	
	/**
	 * @param Object: set new value for bean property
	 */
	protected void setValue(Object value)
	{
		iJvInfoBusBean bean = fieldProxy.getBean();
		Method updaterMethod;
		
		if (bean == null)
		{
			System.err.println(toString() + "::setValue() -  bean is NULL");
			return;
		}
		
		// A null write method ends up in the generic catch below and is reported as unexpected.
		updaterMethod = fieldPropertyDescriptor.getWriteMethod();
		
		try
		{
			Object args[] = new Object[1];
			args[0] = value;
			updaterMethod.invoke(bean, args);
		}
		catch(InvocationTargetException ite)
		{
			// A veto is shown as a warning; any other setter failure is reported as an error.
			// Either way the value is not applied.
			if (ite.getTargetException() instanceof PropertyVetoException)
				JvUtils.warning(null, "Vetoed; reason is: " 
					+ ite.getTargetException().getMessage());
			else
				JvUtils.error(null, "InvocationTargetException while updating " 
					+ fieldPropertyName, ite);
		}
		catch(Exception e)
			{ JvUtils.error(null, "Unexpected exception while updating " 
				+ fieldPropertyName, e); }
	}
	
	/**
	 * @param ObjectOutputStream: the object stream to write to
	 * overridden method to write this object to a stream in a specified format
	 */
	private void writeObject(ObjectOutputStream out) throws IOException 
	{
		// Field order here defines the stream format and must match readObject.
		out.writeInt(fieldDirection);
		out.writeUTF(fieldDescription);
		out.writeObject(fieldBounds);
		out.writeObject(fieldInputConn);
		out.writeObject(outputConnexions);
		out.writeUTF(fieldPropertyName);
	}
}
