/*
 * Models a link from one JvProxyPort to another that registers itself with both ends, pushes the
 * source port's current value once both ends are set, and draws itself as a stepped line. setFrom
 * and setTo each call fireConnect, but the value only flows after the second end is attached.
 * disconnectTo sends an empty string through the source before detaching. Only the name and the
 * two ports survive serialization, through a matching writeObject/readObject pair.
 */
package jive.infobus;

import java.awt.Color;
import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt.JvGraphics;
import jive.lang.JvObject;

public class JvProxyConnexion extends JvObject  implements Serializable
{
	static final long serialVersionUID = -4632942812783097480L;
	
	private final static String base = "pconn";
	
	/**
	 * Shared by all instances and not serialized, so numbering restarts at 0 whenever the class is
	 * loaded.
	 */
	private static int	nameCounter;
	
												// the from and to ports
	protected transient JvProxyPort		fieldFrom 		= null;
	protected transient JvProxyPort		fieldTo 		= null;
	protected transient Point			fieldDragPoint	= null;
	
	
	public JvProxyConnexion()
	{
		super();
		
		// The first connexion created is named "pconn0", the next "pconn1", and so on.
		fieldName = base + nameCounter++;
	}
	
	/**
	 * disconnect from and to
	 */
	public void disconnect()
		{ disconnectTo(); disconnectFrom(); }
	
	public void disconnectFrom()
	{
		if (fieldFrom != null)
		{
			fieldFrom.removeOutputConn(this);
			fieldFrom = null;
		}
	}
	
	public void disconnectTo()
	{
		if (fieldTo != null)
		{
			// Must run before fieldTo is cleared, because fireDisconnect only acts while both ends
			// are non-null; sendValue("") reaches every output connexion of the source port, not
			// just this one.
			fireDisconnect();
			fieldTo.removeInputConn(this);
			fieldTo = null;
		}
	}
	
	/**
	 * draw the connection
	 */
	public void draw(JvGraphics g)
	{
		Point	p1 = null;
		Point	p2 = null;
		
		// Blue marks a finished link; red marks one still being sketched toward the drag point.
		if ( (fieldFrom != null) && (fieldTo != null) )
		{
			p1 = fieldFrom.getConnectPoint();
			p2 = fieldTo.getConnectPoint();
			
			g.setColor(Color.blue);
			drawConnexion(g, p1, p2);
		}
		else if ( (fieldFrom != null) && (fieldDragPoint != null) )
		{
			if ( (fieldFrom != null) && (fieldDragPoint != null) )
			{
				p1 = fieldFrom.getConnectPoint();
				p2 = fieldDragPoint;
				
				g.setColor(Color.red);
				drawConnexion(g, p1, p2);
			}
		}
	}
	
	/**
	 * draw lines between to points
	 */
	private void drawConnexion(JvGraphics g, Point from, Point to) 
	{	
		Point p1 = new Point(from);
		Point p2 = new Point(to);
		int xmed;
	
		// The link turns at the horizontal midpoint; from (10,20) to (50,80) gives xmed 30,
		// drawing (10,20)-(30,20), (30,20)-(30,80), then (30,80)-(50,80).
		xmed = p1.x + (p2.x-p1.x)/2;
		g.drawLine(p1.x, p1.y, xmed, p1.y);
		g.drawLine(xmed, p1.y, xmed, p2.y);
		g.drawLine(xmed, p2.y, p2.x, p2.y);
	}
	
	/**
	 * propagate a connect signal through this connection
	 */
	protected void fireConnect()
	{
		if ( (fieldFrom != null) && (fieldTo != null) )
			fieldFrom.sendValue();
	}
	
	/**
	 * propagate the disconnection signal
	 */
	protected void fireDisconnect()
	{
		if ( (fieldFrom != null) && (fieldTo != null) )
			fieldFrom.sendValue("");
	}
	
	public JvProxyPort getFrom()
		{ return (fieldFrom); }
		
	public JvProxyPort getTo()
		{ return (fieldTo); }
	
	/**
	 * read the object from a stream
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
	{
		// Reads in the same order writeObject writes; the drag point is not restored and stays
		// null.
		fieldName		= in.readUTF();
		fieldFrom 		= (JvProxyPort) in.readObject();
		fieldTo			= (JvProxyPort) in.readObject();
	}
	
	
	/**
	 * sets the drag point for use when sketching out a connexion
	 * @param p the connexion's end point
	 */
	public void setDragPoint(Point p)
		{ fieldDragPoint = p; }
	
	public void setFrom(JvProxyPort from) 
	{ 
		fieldFrom = from; 
		// Dereferences the argument at once, so a null port throws; registration happens before
		// fireConnect, which needs the target set too.
		fieldFrom.addOutputConn(this);
		fireConnect();
	}
	
	public void setTo(JvProxyPort to)
	{ 
		fieldTo = to; 
		// setInputConn simply overwrites, so any earlier input connexion on the target is replaced
		// without being notified.
		fieldTo.setInputConn(this);
		fireConnect();
	}
	
	public String toString()
	{
		String s = "";
		
		if (fieldFrom != null)
			s += fieldFrom.getPropertyName() + " -> ";
		if (fieldTo != null)
			s += fieldTo.getPropertyName();
		return(s);
	}
	
	/**
	 * write the object to a stream
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeUTF(fieldName);
		out.writeObject(fieldFrom);
		out.writeObject(fieldTo);
	}
	
}
