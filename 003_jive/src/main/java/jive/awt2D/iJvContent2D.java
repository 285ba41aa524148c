/*
 * Document model for a 2D drawing. It holds a stack of layers that contain widgets, connexions
 * made between connectors, and the drawing's size, background, title, scale and zoom, plus a link
 * to its browser. Layers are addressed by index, reordered with bringToFront, moveForwards,
 * moveBackwards and putToBack, and one active layer is chosen with selectLayer. get2DXY turns an
 * AWT mouse event into drawing coordinates. Content is reset with newContent or read from a
 * stream, named objects can be looked up, and content listeners can be added and removed. Zoom is
 * offered both as a factor and as a percent.
 */
package jive.awt2D;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;

import jive.awt2D.event.iJvContentListener2D;
import jive.infobus.iJvInfoBusBean;
import jive.lang.JvObject;

public interface iJvContent2D extends iJvChild2D, iJvInfoBusBean, iJvObject2D {

	public void addContentListener(iJvContentListener2D l);

	public void addLayer(iJvLayer2D layer);

	void addWidget(iJvWidget2D widget, JvRectangle2D bounds);

	void allocWidget(iJvWidget2D widget);

	public abstract void assignName(Object obj);

	public void bringToFront(iJvLayer2D layer);

	Image createImage(double width, double height);

	void createWidgetConnexion(iJvConnector2D c1, iJvConnector2D c2);

	void disposeWidget(iJvWidget2D widget);

	public JvPoint2D get2DXY(MouseEvent evt);

	iJvLayer2D getActiveLayer();

	public Color getBackground();

	iJvBrowser2D getBrowser();

	iJvConnexion2D getConnexion(int index);

	iJvConnexion2D getConnexionAt(JvPoint2D pt);

	public int getConnexionCount();

	public String getContentInfoBusName();

	public double getHeight();

	int getIndexOfLayer(iJvLayer2D layer);

	iJvLayer2D getLayer(int index);

	public int getLayerCount();

	public String getNextURL();

	public JvObject getObjectByName(String s);

	public iJvScaleManager2D getScale();

	public JvDimension2D getSize();

	public String getTitle();

	iJvWidget2D getWidgetAt(JvPoint2D pt);

	public double getWidth();

	double getZoom();

	double getZoomPercent();

	public void loadContent(InputStream in) throws IOException;

	void moveBackwards(iJvLayer2D layer);

	void moveForwards(iJvLayer2D layer);

	public void newContent();

	void putToBack(iJvLayer2D layer);

	void removeConnexion(iJvConnexion2D widget);

	void removeContentListener(iJvContentListener2D l);

	void removeLayer(iJvLayer2D layer);

	void removeWidget(iJvWidget2D widget);

	void selectLayer(int index);

	public void setBackground(Color v);

	void setBrowser(iJvBrowser2D browser);

	public void setHeight(double v);

	public void setNextURL(String s);

	public void setScale(iJvScaleManager2D scale);

	public void setTitle(String s);

	public void setWidth(double v);

	void setZoom(double zoom);

	void setZoomPercent(double percent);
}
