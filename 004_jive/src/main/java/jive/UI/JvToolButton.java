package jive.UI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jive.awt.JvButton;
import jive.awt.JvGraphics;
import jive.awt.JvSystemColor;
import jive.awt.JvSystemImage;

/**
 * Toolbar button drawn from an image. Text buttons get their image rendered from the text in
 * addNotify.
 */
public class JvToolButton extends JvButton {
Dimension	dim;
String		btn_text	= "";
boolean 	enabled;
int			style;
boolean		down;
boolean		hintset		= false;
boolean			is_switch	= false;
boolean 		is_on		= false;
boolean			active		= false;

public static final int STYLE_CLASSIC	= 1;
public static final int STYLE_ACTIVATED	= 2;


/**
 * Default constructor.
 * Given a button_Id and an image, the button will work properly.
 * @param 	button_id	unique identifier for this object
 * @param 	image		image to display on the face of the button
 */
public JvToolButton(int button_id, Image image) {
	super.button_Id = button_id;
	enabled = true;
	down	= false;
	
	super.image = image;
	if (super.image != null) {
		style	= STYLE_ACTIVATED;
		// 8 px is added around the image for the border and the pressed shift; a 16x16 image gives
		// 24x24. An image not yet loaded reports -1, giving 7.
		dim		= new Dimension(super.image.getWidth(this) + 8,
								super.image.getHeight(this) + 8);
	} else {
		style	= STYLE_CLASSIC;
		// Without an image the button is a 36x36 classic one whose text "NONE" is rendered in
		// addNotify.
		dim = new Dimension(36, 36);
		
		btn_text = "NONE";
	}
}

/**
 * Size based constructor.
 * Given a button_Id, an image and two int values, you can change the size of (square)
 * 	buttons.<p><i>PLEASE NOTE: this constructor will change sizes only if using 
 *  STYLE_ACTIVATED</i>
 * @param 	button_id	unique identifier for this object
 * @param 	image		image to display on the face of the button
 * @param	dx			square size attribute for the button (width)
 */
public JvToolButton(int button_id, Image image, int dx, int dy) {
	super.button_Id = button_id;
	enabled = true;
	down	= false;
	
	super.image = image;
	if (super.image != null) {
		style	= STYLE_ACTIVATED;
		// Square: dx sets both sides, and dy is not read.
		dim		= new Dimension(dx + 8, dx + 8);
	} else {
		style	= STYLE_CLASSIC;
		dim = new Dimension(36, 36);
		
		btn_text = "NONE";
	}
}

public JvToolButton(int button_id, String path) {
	super.button_Id = button_id;
	super.image = JvSystemImage.getImage(path);
	enabled = true;
	down	= false;
	
	style	= STYLE_ACTIVATED;
	dim		= new Dimension(super.image.getWidth(this) + 8,
							super.image.getHeight(this) + 8);
}

public JvToolButton(int button_id, String btn_text, int dx, int dy) {
	super.button_Id = button_id;
	enabled = true;
	down	= false;
	
	style	= STYLE_CLASSIC;
	// 4 px is added around the text area, and addNotify subtracts the same 4: 50x20 gives 54x24
	// with a 50x20 text image.
	dim		= new Dimension(dx + 4, dy + 4);
	
	this.btn_text = btn_text;
}

/**
 * Callback method: adds a notification to our current peer.
 * If the button has a text, the 'image' for the button is built from it.
 * @see 	java.awt.Component
 */
public void addNotify() {
	super.addNotify();
			
	Component theParent	= getParent();

	// Image buttons built with a non-null image keep btn_text empty and skip this.
	if (btn_text.length() > 0) {	
		int dx = dim.width - 4;
		int dy = dim.height - 4;
		
		super.image = theParent.createImage(dx, dy);
		// createImage can return null, for example while the parent has no peer. The button then
		// has no image and onPaint draws nothing.
		if (super.image == null)
			return;

		Graphics g = super.image.getGraphics();
		
		g.setFont(getFont());
		FontMetrics	fm 		= g.getFontMetrics();

		g.setColor(JvSystemColor.text);

		// x centres the text. y is the baseline: with dy=20 and a font height of 14 it is 17.
		int x = (dx - fm.charsWidth(btn_text.toCharArray(), 0, btn_text.length())) / 2;
		int y = (dy + fm.getHeight()) / 2;

		g.drawString(btn_text, x, y);
		g.dispose();
	}
}



/**
 * Callback method for our MouseListener interface: called when a ButtonDown
 * event is received:<br>
 * 1) set down = true
 * 2) request a repaint
 * @see			java.awt.event.MouseEvent
 */
protected void ButtonDown(MouseEvent me) {
	down = true;
	
	repaint();
}



/**
 * Callback method for our MouseListener interface: called when a ButtonEnter
 * event is received:<br>
 * 1) set activated
 * 2) if enabled, request a repaint
 * @param		me		MouseEvent structure
 * @see			java.awt.event.MouseEvent
 */
protected void ButtonEnter(MouseEvent me) {
	active = true;

	if (enabled) {
		repaint();
	}
}



/**
 * Callback method for our MouseListener interface: called when a ButtonExit
 * event is received:<br>
 * 1) set not activated and not down
 * 2) if enabled, request a repaint
 * @param		me		MouseEvent structure
 */
protected void ButtonExit(MouseEvent me) {
	hintset = false;
	active = down = false;
	
	if (enabled) {
		repaint();
	}
}



/**
 * Callback method for our MouseListener interface: called when a ButtonUp
 * event is received:<br>
 * 1) set down = false
 * 2) request a repaint
 * @param		me		MouseEvent structure
 * @see			java.awt.event.MouseEvent
 */
protected void ButtonUp(MouseEvent me) {
	Rectangle	r;

	// The hit test uses the button's own size at the origin, because event coordinates are
	// relative to the button.
	r = new Rectangle(minimumSize());

	if (enabled && down)
		if (r.contains(me.getX(), me.getY()))
			down = false;

	// down is false after every release, whatever the branch above did.
	down = false;

	repaint();
}



/**
 * Returns a boolean value indicating clicked or not.
 * @return 		true if it was clicked, false otherwise
 */
public boolean Clicked() {
	return down;
}



private void disposeImage() {
	if (super.image != null) {
		super.image.flush();
		super.image = null;
	}
}

private void DrawActivated(JvGraphics g) {
	Dimension		d		= minimumSize();
	Rectangle		r		= getBounds();
	
	r.x = 0;
	r.y = 0;
	
	int				dx	= 2;
	int				dy	= 2;

	g.setColor(getBackground());

	boolean		fshadow	= false;

	// A switch that is on is drawn pressed. Pressed shifts the image 1 px right and down.
	if (down || (is_switch && is_on))
		fshadow = true;

	if (fshadow) {
		dx++;
		dy++;
	}
	
	g.fillRect(-1, -1, d.width + 1, d.height + 1);
	
	// The 3D border is drawn only while the pointer is over the button.
	if (active)
		g.jvDraw3DBorder(r, getBackground(), !fshadow);

	g.drawImage(super.image, dx + 1, dy + 1, this);
}

private void DrawClassic(JvGraphics g) {
	Dimension		d		= minimumSize();
	int				dx	= 1;
	int				dy	= 1;

	g.setColor(getBackground());
	g.fillRect(0, 0, d.width, d.height);
	
	g.setColor(getBackground().darker());
	g.drawRect(0, 0, d.width - 1, d.height - 1);

	boolean		fshadow	= false;

	if (down || (is_switch && is_on))
		fshadow = true;

	if (fshadow) {
		dx++;
		dy++;
		g.fill3DRect(1, 1, d.width - 2, d.height - 2, false);
	} else {
		g.fill3DRect(1, 1, d.width - 2, d.height - 2, true);
	}

	g.drawImage(super.image, dx + 1, dy + 1, this);
}



protected void finalize() throws Throwable {
	super.finalize();

	disposeImage();
}



/**
 * Returns the current state of our button's property. It can be true if enabled,
 * false otherwise.
 * @return 		true if it is enabled, false otherwise
 * @see			#setEnabled(boolean)
 */
public boolean getEnabled() {
	return enabled;
}



/**
 * Returns the current state of our button's property. It is true if the
 * button is on, false otherwise.
 * @return 		true if it is on, false otherwise
 * @see			#setOn(boolean)
 */
public boolean getOn() {
	return is_on;
}



/**
 * Prints the exception to the error stream.
 */
public void HandleException(Exception e) {
	System.err.println(toString() + " : " + e.toString());
}



/**
 * (recommended) reimplemented method.
 * Returns the current size of the button.
 * @see 	java.awt.Component
 */
public synchronized Dimension minimumSize() {
	// The shared dim instance is returned, not a copy.
	return dim;
}



/**
 * Callback method for the update() based repaints.
 */
protected void onPaint(JvGraphics g) {
	// Nothing is drawn without an image, which includes text buttons before addNotify.
	if (super.image == null)
		return;
	
	if (style == STYLE_ACTIVATED)
		DrawActivated(g);
	else
		DrawClassic(g);
}



/**
 * (recommended) reimplemented method.
 * Returns the current size of the button.
 * @see 	java.awt.Component
 * @see		Dimension
 */
public synchronized Dimension preferredSize() {
	return dim;
}



/**
 * This property allows you to enable/disable each button ad hoc.
 * @see			#getEnabled()
 */
public void setEnabled(boolean enable) {
	enabled = enable;
	repaint();
}



/**
 * Sets the our button object switched (if it was off, it gets on pressed), or
 * (if it was on), it gets up flat again.
 * @see			#getOn()
 */
public void setOn(boolean newOn) {
	is_on = newOn;

	// Failures are ignored. getGraphics returns null before the component is displayable.
	Graphics g = getGraphics();
	try {
		update(g);
	} catch (Exception e) {
	} finally {
		if (g != null)
			g.dispose();
	}
}



private void setStyle(int style) {
	this.style = style;
}



/**
 * Makes the button a switch: while it is on, it is drawn pressed.
 * <p><i>Remember to call the <b>setOn()</b> method</i>
 * @see			#setOn(boolean)
 * @see			#getOn()
 */
public void setSwitch(boolean switchable) {
	is_switch = switchable;
}
}
