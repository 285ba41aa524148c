package jive.awt2D;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.infobus.ImmediateAccess;
import javax.infobus.InfoBusBean;
import javax.infobus.InfoBusMembershipException;

import jive.awt2D.event.JvContentChangeEvent2D;
import jive.awt2D.event.JvEventListenerList2D;
import jive.awt2D.event.iJvContentListener2D;
import jive.infobus.JvBeanProxy;
import jive.infobus.JvDataItem;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;
import jive.infobus.JvInfoBusObject;
import jive.infobus.JvMatrixArrayAccess;
import jive.infobus.JvProxyConnexion;
import jive.infobus.JvProxyPort;
import jive.infobus.iJvInfoBusBean;
import jive.lang.JvNames;
import jive.lang.JvObject;
import jive.lang.JvParameters;
import jive.lang.Strings;
import jive.lang.iJvBean;
import jive.lang.iJvPropertyOwner;

/**
* JvMapContent2D keeps a coherent list of objects that constitute a
* project. It manages layers, widgets and proxy beans, offering
* primitives to handle them. It uses an ordered collection for
* the layers, widgets, and connectors, so it is possible to bring
* objects to front or send them to the back. Finally, it keeps a
* list of inputs and outputs of data, as well as the name of the
* InfoBus in which external beans share their properties.
*/
public final class JvMapContent2D
	extends JvInfoBusObject implements iJvContent2D {

	static final long serialVersionUID = -6546628721864074340L;

    /** @associates iJvOwner2D */
	private transient iJvOwner2D			fieldOwner			= null;

	private transient URL					fieldContentURL		= null;
	private String							fieldContentInfoBusName = "jvbus";

	private JvNames							names				= new JvNames();

	private JvEventListenerList2D			listenerList		= new JvEventListenerList2D();
	private Color							fieldBackground		= Color.white;
	/** @associates iJvLayer2D */
	private iJvLayer2D						fieldActiveLayer	= null;
	/** @associates iJvBrowser2D */
	private iJvBrowser2D					fieldBrowser		= null;
	private double							fieldWidth			= 500.0;
	private double							fieldHeight			= 500.0;
	/** @associates iJvConnexion2D*/
	private Strings							connexions		= new Strings();
	/** @associates iJvScaleManager2D */
	private iJvScaleManager2D				scale			= null;
    /** @associates JvBeanProxy*/
	private Strings							proxyArray		= new Strings();
	private Strings							proxyConnexions	= new Strings();




//	iJvInfoBusBean properties
	private String fieldOutputLayersArray	= "";
	private JvMatrixArrayAccess di_outputLayersArray =
		new JvMatrixArrayAccess(fieldOutputLayersArray, this, 1);

	private String fieldOutputSelectedLayer	= "";
	private JvImmediateAccess di_outputSelectedLayer =
		new JvImmediateAccess(fieldOutputSelectedLayer, this, fieldActiveLayer);






	private String fieldTitle = "";

	private String fieldNextURL = "";

    private static final String base = "Content";

	private static int nameCounter = 0;







	/** Creates a JvMapContent2D object. */
	public JvMapContent2D() {
		fieldName = new StringBuffer(base).append(nameCounter++).toString();
		scale = new JvCentimeterScale();
		scale.setContent(this);
		fieldWidth = 500 / scale.getPixelsPerUnit();
		fieldHeight = fieldWidth;
		addLayer(new JvLayer2D());

		fieldTitle = "untitled";
	}

	private void _loadContent(URL url) throws IOException {
		if (url == null)
			return;
		InputStream inStream = null;
		try {
			inStream = url.openStream();
		}
		catch (IOException error) {
			System.out.println(error.toString());
		}
		finally {
			loadContent(inStream);
		}
	}

	/** Adds a listener of type iJvContentListener2D. */
	public void addContentListener(iJvContentListener2D l) {
		listenerList.add(iJvContentListener2D.class, l);
	}

	/** Adds a layer. Layers are ordered and identified by a name. */
	public void addLayer(iJvLayer2D c) {
		assignName(c);
		Object[] rowData = new Object[1];
		rowData[0] = c;
		di_outputLayersArray.addRow(rowData);
		((iJvChild2D)c).setOwner(fieldOwner);
		((iJvBean2D)c).addNotify();
		selectLayer(getLayerCount() - 1);
		fireContentChanged(0);
	}

	/** Adds a proxy bean. */
	public void addProxy(JvBeanProxy proxy) {
		if (proxy!=null) {
			proxyArray.addObject(proxy.getName(), proxy);
			iJvInfoBusBean bean = proxy.getBean();
			if (bean != null) {
				assignName(bean);
				if (bean instanceof iJvBean2D) {
					iJvBean2D b = (iJvBean2D)bean;
					try {
						((InfoBusBean)b).setInfoBusName(fieldContentInfoBusName);
					}
					catch (InfoBusMembershipException e) {
						System.err.println(toString() + " :: " + e.toString());
					}
					((iJvPropertyOwner)b).addPropertyChangeListener(this);
					((iJvChild2D)b).setOwner(fieldOwner);
					b.addNotify();
					proxy.setBounds(proxy.getBounds());
				}
			}
		}
		fireContentChanged(0);
	}

	/** Adds a connexion between two proxies. */
	public void addProxyConnexion(JvProxyConnexion connexion) {
		assignName(connexion);
		proxyConnexions.addObject("noname", connexion);
		fireContentChanged(0);
	}

	/** Adds a widget to the active layer. */
	public void addWidget(iJvWidget2D w, JvRectangle2D bounds) {
		if (w instanceof iJvInfoBusWidget2D) {
			iJvInfoBusWidget2D iw = (iJvInfoBusWidget2D)w;
			JvBeanProxy proxy = new JvBeanProxy();
			proxy.setBean(iw);
			addProxy(proxy);
		}
		else {
			w.addNotify();
			assignName(w);
		}
		if (bounds != null)
			w.setBounds(bounds);
		allocWidget(w);
		((iJvContainer2D)getActiveLayer()).addWidget(w);
		redrawOwner();
	}

	/** Allocs a widget. */
	public void allocWidget(iJvWidget2D w) {
		try {
			if (w instanceof iJvInfoBusWidget2D)
				((iJvInfoBusWidget2D)w).setInfoBusName(getOwner().getContent().getContentInfoBusName());
		}
		catch (InfoBusMembershipException e) {
			System.err.println(toString() + " :: " + e.toString());
		}
	}

	/** Assigns a name to an object. */
	public void assignName(Object o) {
		if (o instanceof JvObject) {
			JvObject object = (JvObject)o;
			object.setName(names.getNext(object));
			return;
		}
		if (o instanceof iJvObject2D) {
			iJvBean object = (iJvObject2D)o;
			object.setName(names.getNext(object));
			return;
		}
	}

	/** Brings a layer to front. */
	public void bringToFront(iJvLayer2D layer) {
		int index = getIndexOfLayer(layer);
		di_outputLayersArray.bringRowToFront(index);
		fireContentChanged(0);
		redrawOwner();
	}

	private void buildContent(ObjectOutputStream out) throws IOException {
		out.writeObject(di_outputLayersArray);
		out.writeObject(connexions);
		JvMatrixArrayAccess widgets = new JvMatrixArrayAccess("", this, 1);
		Object[] row = new Object[1];
		for (int i=0;i<getProxyCount();i++) {
			JvBeanProxy proxy = getProxy(i);
			iJvInfoBusBean bean = proxy.getBean();
			if (!(bean instanceof iJvWidget2D)) {
				row[0] = bean;
				widgets.addRow(row);
			}
		}
		out.writeObject(widgets);
	}

	private void clearConnexionForProxy(JvBeanProxy proxy) {
		if (proxy == null)
			return;
		if (getProxyConnexions() == null) {
			System.err.println(toString() + " ::clearConnexionForProxy() - getProxyConnexions() returned NULL");
			return;
		}
		Vector toRemove = new Vector();
		for (int i=0;i<getProxyConnexions().getSize();i++) {
			JvProxyConnexion connexion = (JvProxyConnexion)getProxyConnexions().getObject(i);
			JvProxyPort dst = connexion.getTo();
			JvProxyPort src = connexion.getFrom();
			if ((dst != null) && (src != null)) {
				if (proxy.equals(dst.getProxy()) || proxy.equals(src.getProxy())) {
					connexion.disconnect();
					toRemove.addElement(connexion);
				}
			}
		}
		for (int i=0;i<toRemove.size();i++)
			proxyConnexions.remove(toRemove.elementAt(i));
	}

	private void clearContent() {
		parameters.clear();
		options.clear();
		for (int i=0;i<getProxyCount();i++) {
			JvBeanProxy proxy = getProxy(i);
			iJvInfoBusBean bean = proxy.getBean();
			if ((bean != null) && !(bean instanceof iJvWidget2D))
				bean.removeNotify();
		}
		for (int i=0;i<getLayerCount();i++)
			((iJvBean2D)getLayer(i)).removeNotify();
		di_outputLayersArray.removeAllRows();
		connexions.clear();
		proxyArray.clear();
		proxyConnexions.clear();
		names = new JvNames();
		releaseContentInfoBus();
		fieldTitle = "untitled";
		fieldNextURL = "";
		System.gc();
	}

	/**
	*	Creates an image that is cut and translated according to the
	*	width and height. Note: No check is made if the sizes are
	*	bigger than the displayed zone...
	**/
	public Image createImage(double width, double height) {
		if (fieldOwner == null)
			return null;
		int w = scale.translateCut(width);
		int h = scale.translateCut(height);
		return fieldOwner.createImage(w, h);
	}

	/** Creates a connexion between to connectors. */
	public void createWidgetConnexion(iJvConnector2D dst, iJvConnector2D src) {
		if ((dst != null) && (src != null)) {
			iJvConnexion2D w = new JvWidgetConnexion();
			w.setFrom(dst);
			w.setTo(src);
			((iJvChild2D)w).setOwner(fieldOwner);
			connexions.addObject(".", w);
			fireContentChanged(0);
		}
	}

	protected void dataItemsInit(JvDataItems di) {
		super.dataItemsInit(di);
		di.add(di_outputLayersArray);
		di.add(di_outputSelectedLayer);
	}

	/** Deletes a widget. */
	public synchronized void disposeWidget(iJvWidget2D w) {
		if (w instanceof iJvInfoBusBean) {
			JvBeanProxy proxy = getProxyOfWidget(w);
			if (proxy==null)
				return;
			((iJvInfoBusBean)w).removePropertyChangeListener(this);
			clearConnexionForProxy(proxy);
			proxyArray.remove(proxy);
			fireContentChanged(0);
		}
	}

	private void fireContentChanged(int code) {
		Object[] listeners = listenerList.getListenerList();
		JvContentChangeEvent2D changeEvent = null;
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==iJvContentListener2D.class) {
				if (changeEvent == null)
					changeEvent = new JvContentChangeEvent2D(this, code);
				((iJvContentListener2D)listeners[i+1]).contentChanged(changeEvent);
			}
		}
	}

	/** Gets the coordinates of a mouse event according to the scale. */
	public JvPoint2D get2DXY(MouseEvent e) {
		JvPoint2D point = null;
		int x = e.getX();
		int y = e.getY();
		if (scale!=null)
			point = scale.translate(x, y);
		else
			System.err.println("JvMapContent2D :: get2DXY - scale manager is null");
		return point;
	}

	/** Gets the active layer. */
	public iJvLayer2D getActiveLayer() {
		return fieldActiveLayer;
	}

	/** Gets the background color. */
	public Color getBackground() {
		if (fieldOwner == null)
			return fieldBackground;
		return fieldOwner.getBackground();
	}

	/** Gets the browser object, if any. */
	public iJvBrowser2D getBrowser() {
		return fieldBrowser;
	}

	/** Gets the connector under point in widget. */
	public iJvConnector2D getConnector(iJvWidget2D widget, JvPoint2D point) {
		if ((widget == null) || !(widget instanceof iJvConnectable2D))
			return null;
		iJvConnector2D[] connectors = ((iJvConnectable2D)widget).getConnectors();
		for (int i=0;i<connectors.length;i++) {
			if (connectors[i].contains(point))
				return connectors[i];
		}
		return null;
	}

	/** Gets the connexion at index. */
	public iJvConnexion2D getConnexion(int index) {
		return (iJvConnexion2D)connexions.getObject(index);
	}

	/** Gets the connexion under point, if any. */
	public iJvConnexion2D getConnexionAt(JvPoint2D point) {
		iJvConnexion2D connexion = null;
		for (int i = 0; i < connexions.getSize(); i++) {
			iJvConnexion2D connection = (iJvConnexion2D)connexions.getObject(i);
			if (connection.contains(point))
				return connection;
		}
		return null;
	}

	/** Gets the number of connexions. */
	public int getConnexionCount() {
		return connexions.getSize();
	}

	/** Gets the name of the InfoBus for this project. */
	public String getContentInfoBusName() {
		return fieldContentInfoBusName;
	}

	/** Gets the height of the project. */
	public double getHeight() {
		return fieldHeight;
	}

	/** Gets the index of layer in list. */
	public int getIndexOfLayer(iJvLayer2D layer) {
		if (layer==null)
			return -1;
		return di_outputLayersArray.getRowOf(layer, 0);
	}

	/** Gets the layer at index. */
	public iJvLayer2D getLayer(int index) {
		iJvLayer2D layer = null;
		if ((index < 0) || (index >= getLayerCount()))
			return layer;
		int[] where = new int[2];
		int r = 0;
		int c = 1;
		where[r] = 0;
		where[c] = index;
		Object object = di_outputLayersArray.getItemByCoordinates(where);
		if ((object != null) && (object instanceof ImmediateAccess))
			layer = (iJvLayer2D)((ImmediateAccess)object).getValueAsObject();
		return layer;
	}

	/** Gets the number of layers in list. */
	public int getLayerCount() {
		if (di_outputLayersArray == null)
			return -1;
		return di_outputLayersArray.getDimensions()[1];
	}

	/** Gets the layer of a widget. */
	public iJvLayer2D getLayerOfWidget(iJvWidget2D widget) {
		for (int i=0;i<getLayerCount();i++) {
			iJvLayer2D layer = getLayer(i);
			if (layer.containsWidget(widget))
				return layer;
		}
		return null;
	}

	/** Gets the next URL. */
	public String getNextURL() {
		return fieldNextURL;
	}

	/** Gets the object specified by the name. */
	public JvObject getObjectByName(String name) {
		for (int i = 0; i < getLayerCount(); i++) {
			JvObject layer = (JvObject)getLayer(i);
			if ((layer != null) && (layer.getName().equals(name)))
				return layer;
		}
		for (int i = 0; i < getProxyCount(); i++) {
			JvObject bean = (JvObject)getProxy(i).getBean();
			if ((bean != null) && (bean.getName().equals(name)))
				return bean;
		}
		for (int i = 0; i < getConnexionCount(); i++) {
			JvObject connection = (JvObject)getConnexion(i);
			if ((connection != null) && (connection.getName().equals(name)))
				return connection;
		}
		Strings list = getProxyConnexions();
		for (int i = 0;i<list.getSize();i++) {
			JvObject pconnexion = (JvProxyConnexion)list.getObject(i);
			if ((pconnexion != null) && (pconnexion.getName().equals(name)))
				return pconnexion;
		}
		return null;
	}
	/**
	*	Is the array of layers name, as an InfoBus access management array.
	**/
	public String getOutputLayersArray() {
		return fieldOutputLayersArray;
	}

	/**
	*	Is the selected layer, represented by its name in the outputLayersArray.
	**/
	public String getOutputSelectedLayer() {
		return fieldOutputSelectedLayer;
	}

	/** Gets the owner. */
	public iJvOwner2D getOwner() {
		return fieldOwner;
	}

	/** Gets the proxy bean at index. */
	public JvBeanProxy getProxy(int index) {
		return (JvBeanProxy)proxyArray.getObject(index);
	}

	/** Gets the list of proxy connexions. */
	public Strings getProxyConnexions() {
		return proxyConnexions;
	}

	/** Gets the number of proxy beans. */
	public int getProxyCount() {
		return proxyArray.getSize();
	}

	/** Gets the proxy bean that contains this widget, or null if none. */
	public JvBeanProxy getProxyOfWidget(iJvWidget2D widget) {
		for (int i=0;i<proxyArray.getSize();i++) {
			JvBeanProxy proxy = (JvBeanProxy)proxyArray.getObject(i);
			if ((proxy.getBean() != null) && proxy.getBean().equals(widget))
				return proxy;
		}
		return null;
	}

	/** Gets the scale manager. */
	public iJvScaleManager2D getScale() {
		if (scale == null)
			System.err.println("FATAL ERROR : Scale manager is NULL");
		return scale;
	}

	/** Gets the size (width, height). */
	public JvDimension2D getSize() {
		return new JvDimension2D(getWidth(), getHeight());
	}

	/** Gets the title of the project. */
	public String getTitle() {
		return fieldTitle;
	}

	/** Gets the widget (if any) under point. */
	public iJvWidget2D getWidgetAt(JvPoint2D point) {
		for (int i=getLayerCount()-1;i>=0;i--) {
			iJvWidget2D w = ((iJvContainer2D)getLayer(i)).getWidgetAt(point);
			if (w!=null)
				return w;
		}
		return null;
	}

	private iJvWidget2D getWidgetByName(String name) {
		for (int i = 0;i<getLayerCount();i++) {
			iJvContainer2D layer = getLayer(i);
			for (int j = 0;j<layer.getWidgetCount();j++) {
				iJvWidget2D widget = layer.getWidget(j);
				if (widget.getName().equals(name))
					return widget;
			}
		}
		return null;
	}

	/** Gets the width of the project. */
	public double getWidth() {
		return fieldWidth;
	}

	/** Gets the zoom level. */
	public double getZoom() {
		return scale.getZoom();
	}

	/** Returns zoom in percent. */
	public double getZoomPercent() {
		return scale.getZoom() * 100.0;
	}

	/** Invalidates all layers. */
	public void invalidate() {
		for (int i=0;i<getLayerCount();i++)
			((iJvChild2D)getLayer(i)).invalidate();
	}

	/** Loads a content from a stream. */
	public void loadContent(InputStream inStream) throws IOException {
		dataItems.fireItemRevoked(fieldOutputLayersArray);
		try {
			readContent(inStream);
			fireContentChanged(5);
		}
		catch (IOException error) {
			throw error;
		}
		catch (ClassNotFoundException error2) {
			throw new IOException(error2.toString());
		}
	}

	/** Moves layer backwards. */
	public void moveBackwards(iJvLayer2D layer) {
		int index = getIndexOfLayer(layer);
		if (index > 0) {
			di_outputLayersArray.swapRows(index - 1, index);
			fireContentChanged(0);
			redrawOwner();
		}
	}

	/** Moves layer forwards. */
	public void moveForwards(iJvLayer2D layer) {
		int count = getLayerCount();
		if (count == 0)
			return;
		int index = getIndexOfLayer(layer);
		if ((index >= 0) && (index < count - 1)) {
			di_outputLayersArray.swapRows(index, index + 1);
			fireContentChanged(0);
			redrawOwner();
		}
	}

	/** Creates a new empty content. Resets the current content first. */
	public void newContent() {
		setBackground(Color.white);
		clearContent();
		addLayer(new JvLayer2D());
	}

	/** Puts layer to back. */
	public void putToBack(iJvLayer2D layer) {
		int index = getIndexOfLayer(layer);
		di_outputLayersArray.putRowToBack(index);
		redrawOwner();
		fireContentChanged(0);
	}

	private void readContent(InputStream inStream) throws ClassNotFoundException, IOException {
		clearContent();

		ZipInputStream zipStream = new ZipInputStream(inStream);
		ZipEntry entry = zipStream.getNextEntry();

    	ObjectInputStream objStream = new ObjectInputStream(zipStream);
    	readContentObjects(objStream);
		scale.setContent(this);
		if (getLayerCount() > 0)
			selectLayer(0);
		updateOwner();
		addNotify();
		for (int i=0;i<getProxyCount();i++) {
			JvBeanProxy proxy = getProxy(i);
			iJvInfoBusBean b = proxy.getBean();
			if ((b != null) && (b instanceof iJvBean2D))
				((iJvBean2D)b).addNotify();
		}
	}

	private void readContentObjects(ObjectInputStream in) throws ClassNotFoundException, IOException {
		jiveVersionUID = in.readLong(); //read version of serial
		fieldName = in.readUTF();
		parameters = (JvParameters)in.readObject();
		options = (Strings)in.readObject();
		fieldTitle = in.readUTF();
		fieldNextURL = in.readUTF();
		scale = (iJvScaleManager2D)in.readObject();
		fieldWidth = in.readDouble();
		fieldHeight = in.readDouble();
		fieldBackground = (Color)in.readObject();
		names = (JvNames)in.readObject();
		fieldOutputLayersArray = in.readUTF();
		fieldOutputSelectedLayer = in.readUTF();
		di_outputLayersArray = (JvMatrixArrayAccess)in.readObject();
		di_outputSelectedLayer = (JvImmediateAccess)in.readObject();
		connexions  = (Strings) in.readObject();
		proxyArray  = (Strings) in.readObject();
		proxyConnexions = (Strings) in.readObject();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	}

	private void redrawOwner() {
		if (fieldOwner!=null)
			fieldOwner.redraw();
	}

	private void releaseContentInfoBus() {
	}

	private void removeActiveLayer() {
		removeLayer(fieldActiveLayer);
		fireContentChanged(0);
	}

	/** Deletes a connexion. */
	public void removeConnexion(iJvConnexion2D connexion) {
		connexions.remove(connexion);
		fireContentChanged(0);
	}

	/** Removes a listener of type iJvContentListener2D. */
	public void removeContentListener(iJvContentListener2D l) {
		listenerList.remove(iJvContentListener2D.class, l);
	}

	/** Removes a layer. */
	public void removeLayer(iJvLayer2D c) {
		if (c==null)
			return;
		((iJvContainer2D)c).removeAll();
		int index = di_outputLayersArray.getRowOf(c, 0);
		if (index < 0)
			return;
		di_outputLayersArray.removeRow(index);
		selectLayer(getLayerCount() - 1);
		fireContentChanged(0);
	}

	/** Removes a proxy. */
	public synchronized void removeProxy(JvBeanProxy proxy) {
		if (proxy == null)
			return;
		iJvInfoBusBean bean = proxy.getBean();
		if (bean != null) {
			if (bean instanceof iJvWidget2D)
				removeWidget((iJvWidget2D)bean);
			if (bean instanceof iJvInfoBusBean) {
				iJvInfoBusBean b = (iJvInfoBusBean)bean;
				((iJvPropertyOwner)b).removePropertyChangeListener(this);
				b.removeNotify();
			}
		}
		clearConnexionForProxy(proxy);
		proxyArray.remove(proxy);
		fireContentChanged(0);
	}

	/** Removes a proxy connexion. */
	public void removeProxyConnexion(JvProxyConnexion connexion) {
		if (connexion!=null) {
			connexion.disconnect();
			proxyConnexions.remove(connexion);
			fireContentChanged(0);
		}
	}

	/** Removes a widget. */
	public void removeWidget(iJvWidget2D w) {
		iJvContainer2D layer = getLayerOfWidget(w);
		if (layer!=null)
			layer.removeWidget(w);
		fireContentChanged(0);
	}

	private void scaleTransform(double factor) {
		double w = getWidth();
		double h = getHeight();
		w *= factor;
		h *= factor;
		setWidth(w);
		setHeight(h);
		int count = getLayerCount();
		for (int i = 0;i<count;i++) {
			iJvContainer2D ic = getLayer(i);
			int tr = ic.getWidgetCount();
			for (int j = 0;j<tr;j++) {
				iJvBound2D ibound = ic.getWidget(j);
				JvRectangle2D bounds = ibound.getBounds();
				bounds.x *= factor;
				bounds.y *= factor;
				bounds.width *= factor;
				bounds.height *= factor;
				ibound.setBounds(bounds);
			}
		}
	}

	/** Selects a layer. */
	public void selectLayer(int index) {
		if ((index >= 0) && (index<getLayerCount())) {
			fieldActiveLayer = getLayer(index);
			dataItems.setValue(fieldOutputSelectedLayer, fieldActiveLayer);
		}
		fireContentChanged(4);
	}

	/** Sets the background color. */
	public void setBackground(Color b) {
		Color prev = fieldBackground;
		fieldBackground = b;
		firePropertyChange("background", prev, fieldBackground);
		if (fieldOwner != null)
			fieldOwner.setBackground(fieldBackground);
	}

	/** Sets the browser. */
	public void setBrowser(iJvBrowser2D browser) {
		fieldBrowser = browser;
		if (fieldBrowser!=null)
			fieldBrowser.setOwner(fieldOwner);
	}

	/** Sets the name of the InfoBus for this project. */
	public void setContentInfoBusName(String name) {
		String prev = fieldContentInfoBusName;
		fieldContentInfoBusName = name;
		firePropertyChange("contentInfoBusName", prev, fieldContentInfoBusName);
	}

	private void setContentURL(URL url) {
	}

	/** Sets the height of the project. */
	public void setHeight(double height) {
		double prev = fieldHeight;
		fieldHeight = height;
		firePropertyChange("height", new Double(prev), new Double(fieldHeight));
		fireContentChanged(2);
		invalidate();
	}

	/** Sets the next URL to go to. */
	public void setNextURL(String url) {
		String prev = fieldNextURL;
		fieldNextURL = url;
		firePropertyChange("nextURL", prev, fieldNextURL);
	}

	/**
	*	Is the array of layers name, as an InfoBus access management array.
	**/
	public void setOutputLayersArray(String name) {
		String prev = fieldOutputLayersArray;
		fieldOutputLayersArray = name;
		firePropertyChange("outputLayersArray", prev, fieldOutputLayersArray);
		((JvDataItem)di_outputLayersArray).setName(fieldOutputLayersArray);
	}

	/**
	*	Is the selected layer, represented by its name in the outputLayersArray.
	**/
	public void setOutputSelectedLayer(String name) {
		String prev = fieldOutputSelectedLayer;
		fieldOutputSelectedLayer = name;
		firePropertyChange("outputSelectedLayer", prev, fieldOutputSelectedLayer);
		((JvDataItem)di_outputSelectedLayer).setName(fieldOutputSelectedLayer);
	}

	/**
	*	Sets the owner of the receiver and all its collections.
	**/
	public void setOwner(iJvOwner2D canvas) {
		fieldOwner = canvas;
		updateOwner();
	}

	/** Sets the scale manager. */
	public void setScale(iJvScaleManager2D newScale) {
		if (newScale == null)
			return;
		iJvScaleManager2D prev = scale;
		scale = newScale;
		scale.setContent(this);
		double z = prev.getZoom();
		scale.setZoom(z);
		if ((prev != null) && (newScale != null)) {
			double f2 = prev.getPixelsPerUnit();
			double f1 = newScale.getPixelsPerUnit();
			scaleTransform(f2 / f1);
		}
		firePropertyChange("scale", prev, scale);
		fireContentChanged(3);
		invalidate();
	}

	/** Sets the title of the project. */
	public void setTitle(String newValue) {
		String prev = fieldTitle;
		fieldTitle = newValue;
		firePropertyChange("title", prev, fieldTitle);
	}

	/** Sets the width of the project. */
	public void setWidth(double width) {
		double prev = fieldWidth;
		fieldWidth = width;
		firePropertyChange("width", new Double(prev), new Double(fieldWidth));
		fireContentChanged(2);
		invalidate();
	}

	/** Sets the zoom level. */
	public void setZoom(double factor) {
		scale.setZoom(factor);
		fireContentChanged(1);
		invalidate();
	}

	/** Sets the zoom in percent. */
	public void setZoomPercent(double factorPercent) {
		setZoom(factorPercent / 100.0);
	}

	private void updateOwner() {
		if (fieldOwner == null)
			return;
		for (int i = 0;i<getLayerCount();i++)
			((iJvChild2D)getLayer(i)).setOwner(fieldOwner);
		for (int i=0;i<connexions.getSize();i++)
			((iJvConnexion2D)connexions.getObject(i)).setOwner(fieldOwner);
		fieldOwner.setBackground(fieldBackground);
		if (fieldBrowser != null)
			fieldBrowser.setOwner(fieldOwner);
	}

	/** Writes the receiver to a stream as a zip archive. */
	public void writeContent(OutputStream outStream) throws IOException {
		ZipOutputStream zipStream = new ZipOutputStream(outStream);
		ZipEntry entry = new ZipEntry("@maps/main");
        zipStream.putNextEntry(entry);
        zipStream.setLevel(9);
        zipStream.setMethod(ZipOutputStream.DEFLATED);
        ObjectOutputStream objStream = new ObjectOutputStream(zipStream);
		writeContentObjects(objStream);
		objStream.flush();
		zipStream.closeEntry();
        zipStream.finish();
	}

	private void writeContentObjects(ObjectOutputStream out) throws IOException {
		out.writeLong(jiveVersionUID); //store version of serial
		out.writeUTF(fieldName);
		out.writeObject(parameters);
		out.writeObject(options);
		out.writeUTF(fieldTitle);
		out.writeUTF(fieldNextURL);
		out.writeObject(scale);
		out.writeDouble(fieldWidth);
		out.writeDouble(fieldHeight);
		out.writeObject(fieldBackground);
		out.writeObject(names);
		out.writeUTF(fieldOutputLayersArray);
		out.writeUTF(fieldOutputSelectedLayer);
		out.writeObject(di_outputLayersArray);
		out.writeObject(di_outputSelectedLayer);
		out.writeObject(connexions);
		out.writeObject(proxyArray);
		out.writeObject(proxyConnexions);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
	}
}
