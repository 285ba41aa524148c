/*
 * An InfoBus component that edits a map of bean proxies in 2D. It inserts beans by class name,
 * selects and drags proxies, and wires output ports to input ports with connections. The mouse
 * handlers drive a small state machine held in isAdding, selectedProxy, dragOffset, selectedPort
 * and currentConn, and onPaint draws from that same state. Two input adapters trigger insertion
 * and deletion, and the selected bean is published on an output data item. A map must be attached
 * through setMapEditor first, since most actions return early while map is null.
 */
package jive.studio2D;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;

import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.infobus.JvBeanProxy;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvImmediateAccess;
import jive.infobus.JvProxyConnexion;
import jive.infobus.JvProxyPort;
import jive.infobus.awt.JvComponentIB;
import jive.infobus.iJvInfoBusBean;
import jive.lang.Strings;

public class JvStuffEditor2D extends JvComponentIB
{
	/**
	 * The map being edited. It stays null until setMapEditor is called.
	 */
	protected JvMapEditor2D map = null;
	/**
	 * Distance from the press point to the selected proxy's top-left corner, so the proxy keeps
	 * its grip point instead of jumping to the cursor. For example, a proxy at (100,50) pressed at
	 * (110,60) gives (10,10), and dragging to (200,80) moves it to (190,70).
	 */
	protected Dimension dragOffset = null;
	protected JvBeanProxy selectedProxy = null;
	protected JvProxyPort selectedPort = null;
	protected Point currentPoint = null;
	protected String newClassName = "";
	protected boolean isAdding= false;
	/**
	 * Connection being drawn or re-routed. While it is non-null, the next press finishes or
	 * discards it.
	 */
	protected JvProxyConnexion currentConn = null;
	protected String portHint = "";
	protected Point hintPoint = null;
	protected Cursor addCursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
	protected Cursor defCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	protected Cursor moveCursor = new Cursor(Cursor.HAND_CURSOR);
	protected Cursor connCursor = new Cursor(Cursor.MOVE_CURSOR);

	protected String fieldOutputSelectedBean = "";
	protected Object selectedBean = null;
	/**
	 * Publishes selectedBean. It is built with the empty field value, and setOutputSelectedBean
	 * renames it later.
	 */
	protected JvImmediateAccess di_outputSelectedBean = new JvImmediateAccess(fieldOutputSelectedBean, this, selectedBean);

	protected String fieldInputNewBean = "";
	/**
	 * Like the delete adapter below, this is created with an empty item name until its setter
	 * renames it.
	 */
	protected JvDataItemAdapter da_inputNewBean = new JvDataItemAdapter(fieldInputNewBean, this);

	protected String fieldInputDeleteStuffCmd = "";
	protected JvDataItemAdapter da_inputDeleteStuffCmd = new JvDataItemAdapter(fieldInputDeleteStuffCmd, this);

	public JvStuffEditor2D()
	{
		super();

		setDoubleBuffering(true);
	}

	/**
	 * Arms insert mode; the next mouse press on the canvas places the bean.
	 */
	public void beginInsert(String className)
	{
		newClassName = className;
		isAdding = true;
		setCursor(addCursor);
	}

	protected void commitInsert(Point pt)
	{
		if (isAdding)
		{
			doInsert(newClassName, pt.x, pt.y);

			isAdding = false;
			setCursor(defCursor);
		}
	}

	private void deleteStuff()
	{
		if (map == null)
			return;

		if (selectedProxy == null)
			return;

		map.removeProxy(selectedProxy);

		selectProxy(null);
		map.selectWidget(null);

		repaint();
	}

	/**
	 * Requires a public no-argument constructor; the null arrays mean no parameter types and no
	 * arguments. Any failure, such as an unknown class or a missing constructor, is printed and
	 * the map is left unchanged.
	 */
	protected void doInsert(String className, int xpos, int ypos)
	{
		if (map == null)
			return;

		try
		{
			Class loadedClass = Class.forName(className);
			Class[] constParams = null;
			Constructor loadedCons = loadedClass.getConstructor(constParams);

			Object[] params = null;

			Object loaded = loadedCons.newInstance(params);
			if (((loaded instanceof iJvInfoBusBean) == false))
				{
				System.err.println(new StringBuffer("ERROR : ").append(toString()).append(":: doInsert() -  attemph to insert not InfoBusBean object").toString());
				return; // one can insert only InfoBus Beans
				}

			iJvInfoBusBean loadedBean = (iJvInfoBusBean)loaded;
			JvBeanProxy newProxy = new JvBeanProxy();
			newProxy.setBean(loadedBean);

			// Keeps the proxy's own size and moves only its top-left corner to the press point.
			Rectangle bounds = newProxy.getBounds();
			bounds.x = xpos;
			bounds.y = ypos;
			newProxy.setBounds(bounds);

			map.addProxy(newProxy);

			selectProxy(newProxy);

			repaint();
		}
		catch (Exception ex)
		{
			System.err.println(new StringBuffer(toString()).append("::doInsert() - ").append(ex.toString()).toString());
			ex.printStackTrace();
		}
	}

	private void drawHint(JvGraphics gc)
	{
		if (hintPoint != null)
			{
			FontMetrics fm = gc.getFontMetrics();

			int height = fm.getHeight();
			int width = fm.stringWidth(portHint);

			// Box above the port with a one-pixel margin. With text height 12 and width 40 at hint
			// point (50,80), it becomes (49,65,42,14).
			Rectangle rcHint = new Rectangle(hintPoint.x - 1, hintPoint.y - height - 2 - 1, width + 2, height + 2);

			gc.setColor(JvSystemColor.hintWindow);
			gc.fillRect(rcHint.x, rcHint.y, rcHint.width, rcHint.height);

			gc.setColor(JvSystemColor.hintText);
			gc.drawRect(rcHint.x, rcHint.y, rcHint.width, rcHint.height);

			gc.jvDrawStringInRect(rcHint, portHint);
			}
	}

	public String getInputDeleteStuffCmd()
	{
		return fieldInputDeleteStuffCmd;
	}

	public String getInputNewBean()
	{
		return fieldInputNewBean;
	}

	public String getOutputSelectedBean()
	{
		return fieldOutputSelectedBean;
	}

	protected JvProxyPort getPortAt(Point pt)
	{
		if (map == null)
			return null;

		// Proxies are scanned in index order, input ports before output ports for each proxy, and
		// the first port containing the point wins.
		for (int i = 0; i < map.getProxyCount(); i++)
			{
			JvBeanProxy proxy = map.getProxy(i);

				{
				//
				// first check the input ports
				//
				JvProxyPort[] ports = proxy.getInputPorts();
				for (int j = 0; j < ports.length; j++)
					{
					Rectangle bounds = ports[j].getBounds();
					if (bounds.contains(pt.x, pt.y))
						{
						return ports[j];
						}
					}
				}

				{
				//
				// then check the output ports
				//
				JvProxyPort[] ports = proxy.getOutputPorts();
				for (int j = 0; j < ports.length; j++)
					{
					Rectangle bounds = ports[j].getBounds();
					if (bounds.contains(pt.x, pt.y))
						{
						return ports[j];
						}
					}
				}
			}

		return null;
	}

	protected JvBeanProxy getProxyAt(Point pt)
	{
		if (map == null)
			return null;

		// Returns the first proxy in index order whose bounds contain the point.
		for (int i = 0; i < map.getProxyCount(); i++)
			{
			JvBeanProxy proxy = map.getProxy(i);
			Rectangle bounds = proxy.getBounds();

			if (bounds.contains(pt.x, pt.y))
				return proxy;
			}

		return null;
	}

	/**
	 * Linear scan of the map's connection list using equals.
	 */
	private boolean isProxyConnFound(JvProxyConnexion conn)
	{
		Strings list = map.getProxyConnexions();
		for (int i = 0; i < list.getSize(); i++)
			{
			JvProxyConnexion cur = (JvProxyConnexion)list.getObject(i);
			if (conn.equals(cur))
				return true;
			}

		return false;
	}

	public void onAdapterValueChanged(JvDataItemAdapter sender)
	{
		// The new-bean item is checked first; when it is present, the delete command is not
		// examined in the same call. An empty class name is ignored.
		if (sender.getAsImmediateAccess(fieldInputNewBean) != null)
			{
			String name = sender.getAsImmediateAccess(fieldInputNewBean).getValueAsString();
			if ("".equals(name) == false)
				{
				beginInsert(name);
				}

			return;
			}

		// Deletes only when the command item reads true.
		if (sender.getAsboolean(fieldInputDeleteStuffCmd) != false)
			{
			deleteStuff();
			return;
			}
	}

	protected void onBeginMouseDrag(MouseEvent e)
	{
		Point p = e.getPoint();

		// The offset is recorded only if a proxy is already selected, and selection happens on
		// press.
		if (selectedProxy != null)
			{
			Rectangle bounds = selectedProxy.getBounds();

			this.dragOffset = new Dimension(p.x - bounds.x, p.y - bounds.y);
			}
	}

	protected void onDataAdaptersInit()
	{
		addDataAdapter(da_inputNewBean);
		addDataAdapter(da_inputDeleteStuffCmd);
	}

	protected void onDataItemsInit()
	{
		addDataItem(di_outputSelectedBean);
	}

	protected void onEndMouseDrag(MouseEvent e)
	{
		//
		// nothing so far...
		//
	}

	protected boolean onMouse(MouseEvent e)
	{
		this.currentPoint = e.getPoint();

		return false;
	}

	protected void onMouseDrag(MouseEvent e)
	{
		Point p = e.getPoint();

		if (selectedProxy != null)
			{
			Rectangle bounds = selectedProxy.getBounds();

			// Relies on dragOffset having been set by onBeginMouseDrag for this selection.
			bounds.x = p.x - dragOffset.width;
			bounds.y = p.y - dragOffset.height;
			selectedProxy.setBounds(bounds);

			repaint();
			}
	}

	protected void onMouseMove(MouseEvent e)
	{
		Point pt = e.getPoint();
		JvProxyPort port = getPortAt(pt);

		if (port != null)
			{
			Rectangle bounds = port.getBounds();

			if (bounds.contains(pt))
				{
				this.hintPoint = new Point(bounds.x, bounds.y);
				this.portHint = port.getDescription();

				repaint();
				}
			else
				{
				this.hintPoint = null;

				repaint();
				}
			}
		else
			{
			this.hintPoint = null;

			repaint();
			}

		// While a connection is being dragged, its loose end follows the pointer.
		if (selectedPort != null)
			{
			currentConn.setDragPoint(pt);
			repaint();
			}
	}

	/**
	 * Checks run in precedence order: insert mode, then finishing a pending connection, then a
	 * port press, then a proxy press, and otherwise clearing the selection.
	 */
	protected void onMousePress(MouseEvent e)
	{
		if (map == null)
			return;

		Point pt = e.getPoint();

		if (isAdding)
			{
			commitInsert(e.getPoint());
			return;
			}

		JvProxyPort port = getPortAt(pt);

		if (currentConn != null)
			{
			if (port != null)
				{
				// direction 2: input port, direction 1: output port
				if (port.getDirection() == 2)
					{
					// An input that already has a connection is left alone, and the pending
					// connection is dropped below without being added.
					if (port.getInputConn() == null)
						{
						currentConn.setTo(port);
						if (isProxyConnFound(currentConn) == false)
							map.addProxyConnexion(currentConn);
						}
					}
				else
					{
					//
					// don't allow connections to read ports
					//
					}
				}
			else
				{
				// Pressing empty space removes a re-routed connection that is still in the map; a
				// newly started one was never added.
				if (isProxyConnFound(currentConn))
					map.removeProxyConnexion(currentConn);
				else
					{
					//
					// no need to do anything
					//
					}
				}

			// Every press that ends a pending connection clears both fields, whatever its outcome.
			this.currentConn = null;
			this.selectedPort = null;

			repaint();

			return;
			}

		if (port != null)
			{
			// A press on an output port starts a new connection from it.
			if (port.getDirection() == 1)
				{
				selectedPort = port;
				currentConn = new JvProxyConnexion();
				currentConn.setFrom(selectedPort);

				repaint();
				}
			else if (port.getDirection() == 2)
				{
				// A press on a connected input port detaches that end so it can be re-routed; an
				// unconnected input does nothing.
				JvProxyConnexion cnx = port.getInputConn();

				if (cnx != null)
					{
					cnx.disconnectTo();
					currentConn = cnx;
					selectedPort = port;
					currentConn.setDragPoint(pt);

					repaint();
					}
				}

			return;
			}

		JvBeanProxy proxy = getProxyAt(pt);
		if (proxy != null)
			{
			selectProxy(proxy);

			repaint();

			return;
			}

		selectProxy(null);
		repaint();
	}

	protected void onMouseRelease(MouseEvent e)
	{
		//
		// no need to do anything here
		//
	}

	/**
	 * Painting order: the selection halo first so it sits behind the proxies, then proxies, the
	 * connection in progress, stored connections, and the hint last on top.
	 */
	protected void onPaint(JvGraphics g)
	{
		if (map == null)
			return;

		if (selectedProxy != null)
			{
			Rectangle rect = selectedProxy.getBounds();
			g.setColor(java.awt.Color.gray);
			// Grey border three pixels wide around the selected proxy.
			g.fillRect(rect.x - 3, rect.y - 3, rect.width + 6, rect.height + 6);
			}

		for (int i = 0; i < map.getProxyCount(); i++)
			map.getProxy(i).draw(g);

		if (currentConn != null)
			currentConn.draw(g);

		map.drawProxyConnexions(g);

		drawHint(g);
	}

	/**
	 * Does nothing if the proxy is already selected. Otherwise it updates the map and publishes
	 * the bean. A failure there is only printed, and the local selection stays changed.
	 */
	protected void selectProxy(JvBeanProxy proxy)
	{
		if (selectedProxy == proxy)
			return;

		this.selectedProxy = proxy;
		if (this.selectedProxy != null)
			selectedBean = this.selectedProxy.getBean();
		else
			selectedBean = null;

		try
			{
			map.selectProxy(selectedProxy);
			di_outputSelectedBean.setValue(selectedBean);
			}
		catch (Exception ex)
			{
			System.err.println(ex.toString());
			}
	}

	public void setInputDeleteStuffCmd(String name)
	{
		fieldInputDeleteStuffCmd = name;
		da_inputDeleteStuffCmd.setItemName(fieldInputDeleteStuffCmd);
	}

	public void setInputNewBean(String name)
	{
		fieldInputNewBean = name;
		da_inputNewBean.setItemName(fieldInputNewBean);
	}

	/**
	 * Links both ways, so owner must not be null.
	 */
	protected void setMapEditor(JvMapEditor2D owner)
	{
		map = owner;
		map.setStuffEditor(this);
	}

	public void setOutputSelectedBean(String name)
	{
		fieldOutputSelectedBean = name;
		di_outputSelectedBean.setName(fieldOutputSelectedBean);
	}
}
