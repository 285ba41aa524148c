/*
 * Displays a 2D map content object by painting its layers, its connexion routes and a status
 * message, and turns AWT mouse events into map-coordinate events for the widget under the pointer.
 * The constructor creates the content, makes this view its owner and builds a popup of zoom
 * levels; choosing one of them sets the content's zoom and repaints. Each mouse event other than
 * enter or exit is handled in order: its point is converted through the content and the widget at
 * that point is found. Synthetic exit and enter events are sent when that widget changes, then the
 * browser hint is updated, and finally the event goes to the widget and to the registered
 * listeners.
 */
package jive.awt2D.UI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvMapContent2D;
import jive.awt2D.JvPoint2D;
import jive.awt2D.event.JvEventListenerList2D;
import jive.awt2D.event.JvMouseEvent2D;
import jive.awt2D.event.iJvMouseListener2D;
import jive.awt2D.iJvBrowser2D;
import jive.awt2D.iJvChild2D;
import jive.awt2D.iJvContent2D;
import jive.awt2D.iJvHint2D;
import jive.awt2D.iJvLayer2D;
import jive.awt2D.iJvLinkable2D;
import jive.awt2D.iJvMouseInput2D;
import jive.awt2D.iJvOwner2D;
import jive.awt2D.iJvWidget2D;
import jive.util.JvUtils;

public class JvMapView2D extends JvComponent2D implements iJvOwner2D
{
	private static final String MA_EXIT		= "ma.exit";	
	private static final String MA_LOAD		= "ma.load";
	private static final String MA_200		= "ma.200";
	private static final String MA_175		= "ma.175";
	private static final String MA_150		= "ma.150";
	private static final String MA_125		= "ma.125";
	private static final String MA_100		= "ma.100";
	private static final String MA_75		= "ma.75";
	private static final String MA_50		= "ma.50";
	private static final String MA_25		= "ma.25";
	private static final String MA_DEBUG	= "ma.debug";
	private PopupMenu pop;

	private JvEventListenerList2D listenerList = new JvEventListenerList2D();

	private transient boolean widgetMouseEnterProcessed = false;	
	/**
	 * Widget found at the pointer on the latest mouse event, and the one found on the event
	 * before; comparing the two is how widget enter and exit are detected.
	 */
	private transient iJvWidget2D widgetUnderMouse = null;
	private transient iJvWidget2D oldWidgetUnderMouse = null;
	/**
	 * Last pointer position in component pixels, copied into hintPoint on each mouse event.
	 */
	transient Point mousePoint = new Point(0,0);

	private transient String hintString = "";
	private transient Point hintPoint = null;

	/**
	 * Drawn in a box at the top left by drawMessage; setting it to null hides the box.
	 */
	private transient String message = "No map loaded";

	/**
	 * Created in the constructor and used without null checks by painting, zooming and coordinate
	 * conversion.
	 */
	private transient iJvContent2D content = null;

	private transient String fieldContentPath = "";
	private transient String fieldContentURL = "";

	public JvMapView2D()
	{
		super();

		setDoubleBuffering(true);

		content = new JvMapContent2D();
		((iJvChild2D)content).setOwner(this);

		makePopupMenu();
	}

	public void addMouseListener(iJvMouseListener2D l)
	{
		listenerList.add(iJvMouseListener2D.class, l);
	}

	private void drawConnexions(JvGraphics2D g)
	{
        // Connexions are drawn after all layers, so they appear on top of them.
        g.setColor(Color.red);

		for (int i=0; i <content.getConnexionCount(); i++)
			content.getConnexion(i).draw(g);
	}

	private void drawHint(JvGraphics g)
	{
	}

	private void drawMessage(JvGraphics g)
	{
		if (message != null)
		{
			g.setFont(new Font("serif", Font.BOLD, 12));
			FontMetrics fm = g.getFontMetrics();

			int w,h;
			w = fm.stringWidth(message);
			h = fm.getHeight();

			// The box sits 5 pixels in from the component's top left corner and is 10 pixels larger
			// than the text. For text 80 wide and 15 high, it is 90 by 25.
			Rectangle rmess = new Rectangle(5,5,w+10,h+10);

			g.setColor(JvSystemColor.text);
			// The backing fill starts 2 pixels outside the box and is 3 pixels larger, so for a 90
			// by 25 box at 5,5 it spans x 3 to 95 while the box spans 5 to 94.
			g.fillRect(rmess.x - 2, rmess.y -2, rmess.width+3, rmess.height+3);
			g.jvFill3DRect(rmess,JvSystemColor.control,true);
			g.setColor(Color.red);
			// The y argument is the baseline: for text 15 high the baseline is at 25, and the 3D
			// box runs from 5 to 30.
			g.drawString(message, rmess.x+5, rmess.y+5+h);
		}
	}

	/**
	 * Returns null when there is no content, and processHintMouse checks for that case.
	 */
	private iJvBrowser2D get_browser()
	{
		if (content != null)
			return content.getBrowser();
		else
			return null;
	}

	/**
	 * The content holds the zoom and scale, so it converts the event's pixel position into map
	 * coordinates.
	 */
	protected JvPoint2D get2DXY(MouseEvent e)
	{
		return content.get2DXY(e);
	}

	public iJvContent2D getContent()
	{
		return content;
	}

	public String getContentPath()
	{
		return fieldContentPath;
	}

	protected iJvLayer2D     getLayer(int index)
	{
		return content.getLayer(index);
	}

	protected int       getLayerCount()
	{
		return content.getLayerCount();
	}

	public double getZoom()
	{
		return content.getZoom();
	}

	public double getZoomPercent()
	{
		return content.getZoomPercent();
	}

	/**
	 * Each item's action command is one of the MA_ constants tested in onAction, and the popup is
	 * added to this component so that onPopup can show it here.
	 */
	private void makePopupMenu()
	{
		///	Menu popup
		pop = new PopupMenu("MapPop");
		MenuItem mi;
		mi = new MenuItem("200%");
		mi.setActionCommand(MA_200);
		mi.addActionListener(this);
		pop.add(mi);

		mi = new MenuItem("175%");
		mi.setActionCommand(MA_175);
		mi.addActionListener(this);
		pop.add(mi);

		mi = new MenuItem("150%");
		mi.setActionCommand(MA_150);
		mi.addActionListener(this);
		pop.add(mi);

		mi = new MenuItem("125%");
		mi.setActionCommand(MA_125);
		mi.addActionListener(this);
		pop.add(mi);

		mi = new MenuItem("100%");
		mi.setActionCommand(MA_100);
		mi.addActionListener(this);
		pop.add(mi);

		mi = new MenuItem("75%");
		mi.setActionCommand(MA_75);
		mi.addActionListener(this);
		pop.add(mi);

		mi = new MenuItem("50%");
		mi.setActionCommand(MA_50);
		mi.addActionListener(this);
		pop.add(mi);

		mi = new MenuItem("25%");
		mi.setActionCommand(MA_25);
		mi.addActionListener(this);
		pop.add(mi);

		this.add(pop);
	}

	/**
	 * A matching command sets that percentage, and any other command leaves the zoom unchanged;
	 * for "ma.75" the zoom becomes 75 percent and the view repaints.
	 */
	protected void onAction(ActionEvent e)
	{
		if (MA_200.equals(e.getActionCommand()))
			setZoomPercent(200);
		if (MA_175.equals(e.getActionCommand()))
			setZoomPercent(175);
		if (MA_150.equals(e.getActionCommand()))
			setZoomPercent(150);
		if (MA_125.equals(e.getActionCommand()))
			setZoomPercent(125);
		if (MA_100.equals(e.getActionCommand()))
			setZoomPercent(100);
		if (MA_75.equals(e.getActionCommand()))
			setZoomPercent(75);
		if (MA_50.equals(e.getActionCommand()))
			setZoomPercent(50);
		if (MA_25.equals(e.getActionCommand()))
			setZoomPercent(25);
	}

	protected boolean onMouse( MouseEvent e )
	{
		processMouseForWidgets(e);
		return false;
	}

	protected void onPaint(JvGraphics g1)
	{
		// Layers and connexions draw through this scaled wrapper, while the hint and the message
		// are drawn with the plain g1.
		JvGraphics2D g = new JvGraphics2D(g1.getGraphics(), content.getScale());

		int layerCount = getLayerCount();
		int i;
		// Layers draw in index order, so higher indexes paint over lower ones; null entries are
		// skipped.
		for (i=0; i< layerCount; i++)
		{
			iJvLayer2D l = getLayer(i);
			if ((l != null) && (l instanceof iJvLayer2D))
				l.draw(g);
		}

		// Routes de connection
		drawConnexions(g);

		// Hints
		drawHint(g1);

		// Messages
		drawMessage(g1);
	}

	protected void onPopup(MouseEvent e)
	{
		if (pop != null)
			pop.show(this,e.getX(),e.getY());
		else
			System.out.println("POP");
	}

	/**
	 * When the previous and current widgets differ, the old one gets MOUSE_EXITED first and the
	 * new one MOUSE_ENTERED second, both at the current map point; if they are equal, or both
	 * null, nothing is sent.
	 */
	private void processEnterExitMouse(MouseEvent e)
	{
		JvPoint2D real = get2DXY(e);

		if ((oldWidgetUnderMouse != null) && (!oldWidgetUnderMouse.equals(widgetUnderMouse)))
		{
			// Exit
			JvMouseEvent2D e2 = new JvMouseEvent2D(
				oldWidgetUnderMouse,
				MouseEvent.MOUSE_EXITED,
				e.getWhen(),
				e.getModifiers(),
				real.x,
				real.y,
				e.getClickCount(),
				e.isPopupTrigger());
			sendMouseEventToWidget(oldWidgetUnderMouse,e2);
		}
		if ((widgetUnderMouse != null) && (!widgetUnderMouse.equals(oldWidgetUnderMouse)))
		{
			// Enter
			JvMouseEvent2D e2 = new JvMouseEvent2D(
				widgetUnderMouse,
				MouseEvent.MOUSE_ENTERED,
				e.getWhen(),
				e.getModifiers(),
				real.x,
				real.y,
				e.getClickCount(),
				e.isPopupTrigger());
			sendMouseEventToWidget(widgetUnderMouse,e2);
		}
	}	

	/**
	 * The hint comes from getHint when the widget is an iJvHint2D; if that text is empty and the
	 * widget is an iJvLinkable2D, its link URL is used instead. With neither, the hint point
	 * becomes null and the text empty. The result is passed to the browser, if there is one, on
	 * every event.
	 */
	private void processHintMouse(MouseEvent e)
	{
		boolean hintReseted = (hintPoint == null);

		hintPoint = new Point(this.mousePoint);

		boolean isEmpty = true;
		hintString = "";

		if ( (widgetUnderMouse != null) && (widgetUnderMouse instanceof iJvHint2D))
		{
			hintPoint = new Point(this.mousePoint);
			hintString = ((iJvHint2D)widgetUnderMouse).getHint();
			isEmpty = false;
		}

		if (JvUtils.isEmptyString(hintString) && (widgetUnderMouse instanceof iJvLinkable2D))
		{
			hintPoint = new Point(this.mousePoint);
			hintString =  ((iJvLinkable2D)widgetUnderMouse).getLinkURL();
			isEmpty = false;
		}

		if (isEmpty) {
			this.hintPoint = null;
			hintString = "";
		}

		iJvBrowser2D browser = get_browser();
		if (browser != null)
			browser.setHint(hintString);
	}

	private void processMouseForWidgets(MouseEvent e)
	{

		// Enter and exit events for widgets are generated in processEnterExitMouse
		if (e.getID() == MouseEvent.MOUSE_ENTERED)
			return;
		if (e.getID() == MouseEvent.MOUSE_EXITED)
			return;

		mousePoint = e.getPoint();

		JvPoint2D real = get2DXY(e);

		// The old widget is saved before the lookup so that processEnterExitMouse can compare the
		// previous widget with the new one.
		oldWidgetUnderMouse = widgetUnderMouse;
		widgetUnderMouse = content.getWidgetAt(real);



		processEnterExitMouse(e);
		processHintMouse(e);

		processOtherMouse(e);
	}

	/**
	 * Only forwards when a widget is under the pointer, so events over empty map reach neither
	 * widgets nor listeners. The event is rebuilt in map coordinates with the widget as its source
	 * and fired by ID. IDs without a case, such as MOUSE_DRAGGED, reach only the widget.
	 */
	private void processOtherMouse(MouseEvent e)
	{
		if (widgetUnderMouse != null)
		{
			// Autres mouse : souris : simples
			JvPoint2D real = get2DXY(e);

			JvMouseEvent2D evt= new JvMouseEvent2D(
									widgetUnderMouse,
									e.getID(),
									e.getWhen(),
									e.getModifiers(),
									real.x,
									real.y,
									e.getClickCount(),
									e.isPopupTrigger());

			sendMouseEventToWidget(widgetUnderMouse, evt);

			switch (e.getID())
			{
				case MouseEvent.MOUSE_CLICKED:
					listenerList.fireMouseClicked(evt);
					break;
				case MouseEvent.MOUSE_PRESSED:
					listenerList.fireMousePressed(evt);
					break;
				case MouseEvent.MOUSE_RELEASED:
					listenerList.fireMouseReleased(evt);
					break;
				case MouseEvent.MOUSE_MOVED:
					listenerList.fireMouseMoved(evt);
					break;
				case MouseEvent.MOUSE_ENTERED:
					listenerList.fireMouseEntered(evt);
					break;
				case MouseEvent.MOUSE_EXITED:
					listenerList.fireMouseExited(evt);
					break;
			}
		}
	}

	public void redraw()
	{
		repaint();
	}

	public void removeMouseListener(iJvMouseListener2D l)
	{
		listenerList.remove(iJvMouseListener2D.class, l);
	}

	/**
	 * Widgets that do not implement iJvMouseInput2D receive nothing.
	 */
	private void sendMouseEventToWidget(iJvWidget2D widget, JvMouseEvent2D evt)
	{
		if (widget instanceof iJvMouseInput2D)
			((iJvMouseInput2D)widget).processMouse(evt);
	}

	public void setCursor(Cursor c)
	{
		// A null cursor is replaced by the default cursor before it is passed on.
		if (c == null)
		{
			c = Cursor.getDefaultCursor();
			super.setCursor (c);
		}
		else
			super.setCursor (c);
	}

	public void setMessage(String message)
	{
		this.message = message;
		fastRepaint();
	}

	public void setZoom(double zoom)
	{
		content.setZoom(zoom);
		this.repaint();
	}

	/**
	 * Both zoom setters store the value in the content and then repaint, so the layers redraw at
	 * the new scale.
	 */
	public void setZoomPercent(double zoom)
	{
		content.setZoomPercent(zoom);
		this.repaint();
	}
}
