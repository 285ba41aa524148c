/*
 * Turns drawing calls given in cartesian units into AWT Graphics calls in pixels, using the scale
 * manager for every point, size and line width. Shapes are placed with their bottom-left corner at
 * (x,y), so each one subtracts its pixel height from the translated y. A static flag, set once by
 * __first when the first instance is built, decides whether anything is drawn. Most public methods
 * first call getColor, which returns null when drawing is off or no color is set, and in the first
 * case also paints the error text. Widths above one pixel are drawn by the private jv* helpers as
 * nested outlines or a filled quad. Call setFont before drawString, which does nothing while no
 * font is set.
 */
package jive.awt2D;

import com.valmebex.key.JsKey;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import jive.awt.Jv3DStyle;
import jive.awt.JvAlignment;
import jive.lang.JvSystem;

/**
 * Wraps Graphics methods in order to separate cartesian to screen transformation. 
 */
 public class JvGraphics2D {
	
	/**
	 * Set by __first and shared by every instance; getProperty(null) returns it. It stays null in
	 * applet mode and when reading the key file fails.
	 */
	private static JsKey key = null;
	private Graphics graphics = null;
	private iJvScaleManager2D scale = null;
	/**
	 * Null here makes getColor return null, so every method gated on it draws nothing. The
	 * Graphics object's own color is not set until setColor is called.
	 */
	private Color color = Color.black;
	/**
	 * Kept so drawString and drawStringInCenter can refuse to draw before setFont has been called.
	 */
	private JvFont2D font2D = null;
	/**
	 * __go__ turns drawing on or off for all instances; __first__ makes the key check run only
	 * once while the class is loaded.
	 */
	private static boolean __go__ = false, __first__ = true;
	/**
	 * Text that getColor paints when __go__ is false; it is filled in by whichever branch of
	 * __first failed.
	 */
	private static String errorMessage = "";
	
/**
 * The key check runs before graphics and scale are stored. Neither argument is checked, and nearly
 * every method dereferences both.
 */
public JvGraphics2D(Graphics graphics,iJvScaleManager2D scale){
	super();
	__first();	
	setGraphics(graphics);
	setScale(scale);
}
/**
 * In applet mode drawing is enabled with no key. Otherwise a serialized key object is read from
 * "2draw.key" in the working directory, and drawing is enabled only if its check passes.
 */
private static final void __first(){
	if(__first__){
		__first__ = false;
		if(JvSystem.isApplet()){
			__go__ = true;
			return;
		}
		try {
			String path = System.getProperty("user.dir");
			String sep = System.getProperty("file.separator");
			String filePath = path+sep+"2draw.key";
			FileInputStream in = new FileInputStream(filePath);
			ObjectInputStream ookey = new ObjectInputStream(in);
			key = (JsKey)ookey.readObject();
			// The quotient of key.ask() by 124569 must equal 234762. Any other value disables
			// drawing and takes the error text from the key itself.
			if ((key.ask() / 124569) == 234762){
				__go__ = true;
			} else{
				__go__ = false;
				errorMessage = key.getMessage();
			}			
		} catch(IOException e) {
			__go__ = false;
			errorMessage = "Key file not found";
		} catch(ClassNotFoundException e) {
			__go__ = false;
			errorMessage = "Invalid key file format";
		} catch(Exception e) {
			__go__ = false;
			errorMessage = "KEY ERROR - "+e.toString();
		}
		
	}
	
}
/**
 * Uses the same quad algorithm as jvDrawLine below: a width of 1 draws a plain line, and any other
 * width fills a four-sided polygon around the segment.
 */
private void __jvDrawLine(int x1,int y1,int x2,int y2,int w){
	// calcula a o angulo do vetor e seu perpendicular, depois as coordenas da base do retangulo que sera desenhado.
	if(w ==1) graphics.drawLine(x1,y1,x2,y2);
	else{
		double wd = w/2.0 ;
		double dx = (x2 - x1) ;
		double dy = (y2 - y1) ;
		double theta ;
		if(x1 == x2) theta = Math.PI ;
		else theta = Math.atan(dy / dx) + Math.PI / 2.0 ;
		double dfx = wd * Math.cos(theta);
		double dfy = wd * Math.sin(theta);
		int dx1 = (int)dfx ;
		int dy1 = (int)dfy ;
		int px[] = {x1 - dx1, x2 - dx1 + 1, x2 + dx1 + 1, x1 + dx1} ;
		int py[] = {y1 - dy1, y2 - dy1    , y2 + dy1 + 1, y1 + dy1 + 1} ;
		graphics.fillPolygon(px,py,4) ;
	}
	
	
}
/**
 * Applies the color gate and then forwards to the point-based overload that takes a width.
 */
private void _drawLine_OLD(double x1, double y1, double x2, double y2, double w){
	if(getColor() == null) return;
	drawLine(new JvPoint2D(x1,y1), new JvPoint2D(x2,y2), w) ;
}
/**
 * Draws the rectangle at width w, then bevels on its outer and inner sides. Both bevel rectangles
 * are offset by a quarter of the pixel width, converted back to units with ufactor. pixel_w/4 is
 * integer division, so pixel_w 8 gives a 2-pixel offset on each side, while pixel_w 3 gives 0 and
 * the bevel loops then run zero times.
 */
public void draw3DBorder(JvRectangle2D rect, Jv3DStyle innerStyle, Jv3DStyle outerStyle, double w){
	if(color == null) return;
	double ufactor = scale.getUnitsPerPoint();
	int pixel_w = getLineWidth(w);
	JvRectangle2D rect_out = new JvRectangle2D(rect), rect_in = new JvRectangle2D(rect);
	rect_out.x -= pixel_w/4 * ufactor;
	rect_out.y -= pixel_w/4 * ufactor;
	rect_out.width += pixel_w/2 * ufactor;
	rect_out.height += pixel_w/2 * ufactor;
	// The drawn top edge is pout.y - hout. This is because (x,y) is the bottom-left corner and
	// screen y grows downward.
	Point pout = scale.translate(rect_out.x,rect_out.y);
	int wout = scale.translateCut(rect_out.width);
	int hout = scale.translateCut(rect_out.height);
	rect_in.x += pixel_w/4 * ufactor;
	rect_in.y += pixel_w/4 * ufactor;
	rect_in.width -= pixel_w/2 * ufactor;
	rect_in.height -= pixel_w/2 * ufactor;
	Point pin = scale.translate(rect_in.x,rect_in.y);
	int win = scale.translateCut(rect_in.width);
	int hin = scale.translateCut(rect_in.height);
	drawRect(rect,w);
	
	// Style value 1 draws a sunken bevel, 2 a raised one, and any other value draws nothing on
	// that side.
	switch(outerStyle.getValue()){
	case 1:jvDraw3DRect(pout.x,pout.y-hout,wout,hout,getColor(),pixel_w/4,false);break;
	case 2:jvDraw3DRect(pout.x,pout.y-hout,wout,hout,getColor(),pixel_w/4,true);
	}
	switch(innerStyle.getValue()){
	case 1:jvDraw3DRect(pin.x,pin.y-hin,win,hin,getColor(),pixel_w/4,false);break;
	case 2:jvDraw3DRect(pin.x,pin.y-hin,win,hin,getColor(),pixel_w/4,true);
	}	
}
/**
 * Builds pw one-pixel bevel layers centred on the rectangle's outline.
 */
public void draw3DRect(double x, double y, double width,double height, double w,boolean raised){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	int pw = getLineWidth(w);
	jvDraw3DRect(p.x,p.y-pheight,pwidth,pheight,getColor(),pw,raised);
}
public void draw3DRect(JvRectangle2D rect, double w,boolean raised){
	if(getColor() == null) return;
	draw3DRect(rect.x, rect.y, rect.width,rect.height, w,raised);	
}
/**
 * Both angles are cast to int, so they are truncated toward zero (45.9 becomes 45) before AWT
 * takes them as degrees.
 */
public void drawArc(double x, double y, double width,double height, double startAngle, double arcAngle){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);	
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	graphics.drawArc(p.x,p.y-pheight,pwidth,pheight,(int)startAngle,(int)arcAngle);
}
public void drawArc(double x, double y, double width,  double height, double startAngle, double arcAngle, double w){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	int pw = getLineWidth(w);
	// usar 1 quando for > 0 se 0  then 0, 0 - 1 or x
	if(pw <= 0 && w>0){
		pw = 1;p.x--;p.y--;
	}
	jvDrawArc(p.x,p.y-pheight,pwidth,pheight,(int)startAngle,(int)arcAngle,pw);
}
public void drawArc(JvRectangle2D rect, double startAngle, double arcAngle){
	if(getColor() == null) return;
	drawArc(rect.x, rect.y, rect.width, rect.height,startAngle, arcAngle);
}
public void drawArc(JvRectangle2D rect, double startAngle, double arcAngle, double w){
	if(getColor() == null) return;
	drawArc(rect.x, rect.y, rect.width, rect.height,startAngle, arcAngle,w);
}
/**
 * Builds a scaled copy of the current Graphics font for this call only, then restores the old one.
 * Unlike drawString, it does not require setFont. Subtracting the descent puts the bottom of the
 * descenders at y.
 */
public void drawBoundedString(String str,double x, double y){
	if(getColor() == null) return;
	Font bigFont, oldFont;
	oldFont = graphics.getFont();
	int ysize = (int)scale.translateCut((double)oldFont.getSize());
	
	bigFont = new Font(oldFont.getName(),oldFont.getStyle(),ysize);
	graphics.setFont(bigFont);
	int du = -1 ;
	du = getFontMetrics().getDescent();
	Point p = scale.translate(x,y);
	graphics.drawString(str,p.x,p.y-du);
	graphics.setFont(oldFont);
}
/**
 * Draws a radial tick from radius center to radius center+size at angle degrees, measured from the
 * +x axis, then shifts it by position. For example, center 10, size 2 and angle 0 give a tick from
 * (10,0) to (12,0) before the shift.
 */
public void drawCircleMark(double center, double size, double angle,JvPoint2D position){
	if(getColor() == null) return;
	double  y0 = 0,x0 = 0,y1 = 0,x1 = 0;
	double angle_r = (angle * Math.PI)/180;
	double r = center;
	x0 = r * Math.cos(angle_r);
	y0 = r * Math.sin(angle_r);
	JvPoint2D p1 = new JvPoint2D(x0,y0);
	r += size;
	x1 = r * Math.cos(angle_r);
	y1 = r * Math.sin(angle_r);
	JvPoint2D p2 = new JvPoint2D(x1,y1);
	p1.x += position.x;
	p1.y += position.y;
	p2.x += position.x;
	p2.y += position.y;
	drawLine(p1,p2);
}
/**
 * Same tick as the method above, drawn through the width-aware line path.
 */
public void drawCircleMark(double center, double size, double angle,JvPoint2D position, double w){
	if(getColor() == null) return;
	double  y0 = 0,x0 = 0,y1 = 0,x1 = 0;
	double angle_r = (angle * Math.PI)/180;
	double r = center;
	x0 = r * Math.cos(angle_r);
	y0 = r * Math.sin(angle_r);
	JvPoint2D p1 = new JvPoint2D(x0,y0);
	r += size;
	x1 = r * Math.cos(angle_r);
	y1 = r * Math.sin(angle_r);
	JvPoint2D p2 = new JvPoint2D(x1,y1);
	p1.x += position.x;
	p1.y += position.y;
	p2.x += position.x;
	p2.y += position.y;
	drawLine(p1,p2,w);
}
/**
 * Only the __go__ flag is checked here, not getColor, so images are drawn even when the color is
 * null and no error text is painted. The image is stretched to the scaled size, and false is
 * returned when drawing is off.
 */
public boolean drawImage(Image image, double x, double y, double width, double height,ImageObserver imageobserver){
	if(!__go__) return false ;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);

	return graphics.drawImage(image,p.x, p.y-pheight,pwidth,pheight,imageobserver);	
}
/**
 * The image is not scaled; its own pixel height puts its bottom edge at y. While that height is
 * still unknown, getHeight returns -1 and the image is placed one pixel lower.
 */
public boolean drawImage(Image image, double x, double y,ImageObserver imageobserver){
	if(!__go__) return false ;
	int height = image.getHeight(imageobserver);
	Point p = scale.translate(x,y);
	return graphics.drawImage(image,p.x,p.y-height,imageobserver);
}
public void drawLine(double x1, double y1, double x2, double y2){
	if(getColor() == null) return;
	drawLine(new JvPoint2D(x1,y1), new JvPoint2D(x2,y2)) ;
}
/**
 * Has no color gate of its own; callers reach it through the gated overloads.
 */
public void drawLine(double x1, double y1, double x2, double y2, double w){
	Point p1 = scale.translate(x1,y1);
	Point p2 = scale.translate(x2,y2);
	int pw = getLineWidth(w);
	jvDrawLine(p1.x, p1.y, p2.x, p2.y,pw);
}
/**
 * Always draws one pixel wide, whatever the scale.
 */
public void drawLine(JvPoint2D  p1, JvPoint2D p2){
	if(getColor() == null) return;
	Point P1 = scale.translate(p1);
	Point P2 = scale.translate(p2);
	graphics.drawLine(P1.x,P1.y,P2.x,P2.y) ;
}
public void drawLine(JvPoint2D  p1, JvPoint2D p2,double w){
	if(getColor() == null) return;	
	drawLine(p1.x, p1.y, p2.x, p2.y,w);
}
public void drawOval(double x, double y, double width, double height){
	if(getColor() == null) return;	
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	graphics.drawOval(p.x,p.y-pheight,pwidth,pheight);	
}
public void drawOval(double x, double y, double width, double height, double w){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	int pw = getLineWidth(w);
	// usar 1 quando for > 0 se 0  then 0, 0 - 1 or x
	if(pw <= 0 && w>0){
		pw = 1;p.x--;p.y--;
	}
	jvDrawOval(p.x,p.y-pheight,pwidth,pheight,pw);
}
public void drawOval(JvRectangle2D rect){
	if(getColor() == null) return;
	drawOval(rect.x, rect.y, rect.width,rect.height);
}
public void drawOval(JvRectangle2D rect, double w){
	if(getColor() == null) return;
	drawOval(rect.x, rect.y, rect.width,rect.height,w);
}
/**
 * size is in pixels and is not scaled. The circle is centred on the point; size 5 offsets it by 2
 * (integer division) and draws a 5x5 box.
 */
public void drawPoint(double x, double y,int size){
	if(getColor() == null) return;
	Point p = scale.translate(x,y) ;	
	int diameter = size;
	graphics.drawOval(p.x-diameter/2,p.y-diameter/2,diameter,diameter) ;
}
public void drawPoint(JvPoint2D  p,int size){
	if(getColor() == null) return;
	drawPoint(p.x,p.y,size) ;	
}
/**
 * count must not exceed either array's length. A count of 0 draws an empty polygon.
 */
public void drawPolygon(double x[], double y[], int count){
	if(getColor() == null) return;
	int x2[], y2[] ;
	x2 = new int[count];
	y2 = new int[count];
	int i ;
	Point p ;
	for(i = 0 ; i < count ; i++){
		p = scale.translate(x[i],y[i]);
		x2[i] = p.x ;
		y2[i] = p.y ;
	}
	graphics.drawPolygon(x2,y2,count) ;		
}
/**
 * Each vertex is cast to JvPoint2D. A polyline with no points draws nothing.
 */
public void drawPolygon(JvPolyline2D poly){
	if(getColor() == null) return;
	int count = poly.getPointCount();
	if(count > 0){
		double xx[] = new double[count];
		double yy[] = new double[count];
		int i ;
		JvPoint2D p ;
		for(i = 0; i < count; i++){
			p = (JvPoint2D )poly.getPointAt(i);
			xx[i] = p.x;
			yy[i] = p.y;	
		}
		drawPolygon(xx, yy, count);
	}	
}
public void drawPolyline(double x[], double y[], int count){
	if(getColor() == null) return;
	int x2[], y2[] ;
	x2 = new int[count];
	y2 = new int[count];
	int i ;
	Point p ;
	for(i = 0 ; i < count ; i++){
		p = scale.translate(x[i],y[i]);
		x2[i] = p.x ;
		y2[i] = p.y ;
	}
	graphics.drawPolyline(x2,y2,count) ;	
}
/**
 * Draws every element of the array, joined in order.
 */
public void drawPolyline(JvPoint2D p[]){
	if(getColor() == null) return;
	int i, x[], y[];
	x = new int[p.length];
	y = new int[p.length];
	for(i = 0; i < p.length; i++){
		Point P = scale.translate(p[i].x,p[i].y) ;
		x[i] = P.x ;
		y[i] = P.y ;
	}
	graphics.drawPolyline(x,y,p.length) ;
}
public void drawPolyline(JvPolyline2D poly){
	if(getColor() == null) return;
	int count = poly.getPointCount();
	if(count > 0){
		double xx[] = new double[count];
		double yy[] = new double[count];
		int i ;
		JvPoint2D p ;
		for(i = 0; i < count; i++){
			p = (JvPoint2D )poly.getPointAt(i);
			xx[i] = p.x;
			yy[i] = p.y;	
		}
		drawPolyline(xx, yy, count);
	}	
}
/**
 * Marks each vertex with a hollow circle of size pixels.
 */
public void drawPolylineVertex(JvPoint2D  p[], int size){
	if(getColor() == null) return;
	for(int i = 0 ; i < p.length ; i++){
		drawPoint(p[i].x,p[i].y,size) ;		
	}
}
public void drawPolylineVertex(JvPolyline2D poly, int size){
	if(getColor() == null) return;
		int count = poly.getPointCount();
	if(count > 0){		
		int i ;
		JvPoint2D p ;
		for(i = 0; i < count; i++){
			p = (JvPoint2D )poly.getPointAt(i);
			drawPoint(p.x,p.y,size) ;	
		}		
	}	
}
/**
 * Outline one pixel wide, with (x,y) as the bottom-left corner.
 */
public void drawRect(double x, double y, double width, double height){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);	
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	graphics.drawRect(p.x,p.y-pheight,pwidth,pheight);
}
/**
 * jvDrawRect centres the thick stroke on the outline by starting pw/2 pixels outside it.
 */
public void drawRect(double x, double y, double width, double height, double w){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);	
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);	
	int pw = getLineWidth(w);
	jvDrawRect(p.x,p.y-pheight,pwidth,pheight,pw);
}
public void drawRect(JvRectangle2D rect){
	if(getColor() == null) return;	
	drawRect(rect.x, rect.y, rect.width,rect.height);
}
public void drawRect(JvRectangle2D rect, double w){
	if(getColor() == null) return;
	drawRect(rect.x, rect.y, rect.width,rect.height,w);
}
/**
 * A square of size pixels centred on the point; fill chooses between filling it and outlining it.
 */
public void drawRectPoint(double x, double y,int size, boolean fill){
	if(getColor() == null) return;
	Point p = scale.translate(x,y) ;
	int diameter = size;
	if (fill) graphics.fillRect(p.x-diameter/2,p.y-diameter/2,diameter,diameter) ;	
	else graphics.drawRect(p.x-diameter/2,p.y-diameter/2,diameter,diameter) ;
}
public void drawRectPoint(JvPoint2D  p,int size, boolean fill){
	if(getColor() == null) return;	
	drawRectPoint(p.x, p.y, size, fill) ;
}
/**
 * Corner arc sizes go through the line-width conversion rather than translateCut.
 */
public void drawRoundRect(double x, double y, double width, double height, double arcWidth, double arcHeight){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	int arcw = getLineWidth(arcWidth);
	int arch = getLineWidth(arcHeight);
	graphics.drawRoundRect(p.x, p.y-pheight, pwidth, pheight, arcw, arch);
}
public void drawRoundRect(double x, double y, double width, double height, double arcWidth, double arcHeight,double w){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	int arcw = getLineWidth(arcWidth);
	int arch = getLineWidth(arcHeight);
	int pw = getLineWidth(w);
	jvDrawRoundRect(p.x,p.y-pheight,pwidth,pheight,arcw,arch,pw);
}
public void drawRoundRect(JvRectangle2D rect, double arcWidth, double arcHeight){
	if(getColor() == null) return;
	drawRoundRect(rect.x, rect.y, rect.width,rect.height,arcWidth,arcHeight);
}
public void drawRoundRect(JvRectangle2D rect, double arcWidth, double arcHeight, double w){
	if(getColor() == null) return;
	drawRoundRect(rect.x, rect.y, rect.width,rect.height,arcWidth,arcHeight,w);
}
/**
 * The Graphics font was already scaled by setFont. Subtracting the descent puts the bottom of the
 * descenders at y.
 */
public void drawString(String str,double x, double y){
	if(getColor() == null) return;
	if(font2D == null) return;
	int du = -1 ;
	du = getFontMetrics().getDescent();
	Point p = scale.translate(x,y);
	graphics.drawString(str,p.x,p.y-du);
}
/**
 * Shifts the start left by half the width and down by half the height that getStringSize reports.
 */
public void drawStringInCenter(String str,JvPoint2D point){
	if(getColor() == null) return;
	if(font2D == null) return;
	JvDimension2D ds = getStringSize(str);
	drawString(str,point.x-ds.width/2,point.y-ds.height/2) ;
}
/**
 * Centres the text on the point at radius center and angle degrees around position.
 */
public void drawStringOnCircle(String str, double center,double angle,JvPoint2D position){
	if(getColor() == null) return;
	double  y0 = 0,x0 = 0;
	double angle_r = (angle * Math.PI)/180;
	double r = center;
	x0 = r * Math.cos(angle_r);
	y0 = r * Math.sin(angle_r);
	JvPoint2D p1 = new JvPoint2D(x0,y0);
	p1.x += position.x;
	p1.y += position.y;
	drawStringInCenter(str,p1);
}
/**
 * Fills the sector; the angles are truncated to int as in drawArc.
 */
public void fillArc(double x, double y, double width,double height, double startAngle, double arcAngle){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	graphics.fillArc(p.x,p.y-pheight,pwidth,pheight,(int)startAngle,(int)arcAngle);	
	
}
/**
 * w and h are first converted from points to units. The triangle starts with its tip at p2 and a
 * base of width w lying h units toward +x. It is then rotated about p2 by c, the direction of p1
 * as seen from p2.
 */
public void fillArrow(JvPoint2D  p1, JvPoint2D p2, double w,double h){
	if(getColor() == null) return;
	double  ufactor = scale.getUnitsPerPoint();
	w *= ufactor;
	h *= ufactor;
	JvPolyline2D arrow = new JvPolyline2D();
	JvPoint2D p3 = new JvPoint2D(p2);
	JvPoint2D p4 = new JvPoint2D(p2.x + h,p2.y + w/2.0);
	JvPoint2D p5 = new JvPoint2D(p2.x + h,p2.y - w/2.0);
	arrow.addPoint(p3);
	arrow.addPoint(p4);
	arrow.addPoint(p5);
	double dx = p1.x - p2.x;
	double dy = p1.y - p2.y;
	// This reduces to acos(dx/len) in degrees, from 0 to 180; a negative dy flips the sign. For
	// example, p1=(0,10) and p2=(0,0) give dx=0 and dy=10, so c is 90.
	double c = 2 * (Math.acos(dx/Math.sqrt(dx*dx + dy*dy)) * 180) / (2 * Math.PI); 
	if(dy < 0) c *= -1.0;
	arrow = arrow.rotate(p2,c);
	fillPolygon(arrow);	
}
public void fillOval(double x, double y, double width, double height){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	graphics.fillOval(p.x,p.y-pheight,pwidth,pheight);
}
public void fillOval(JvRectangle2D rect){
	if(getColor() == null) return;
	fillOval(rect.x, rect.y, rect.width,rect.height);
}
/**
 * Filled circle of size pixels, centred on the point in the same way as drawPoint.
 */
public void fillPoint(double x, double y, int size){
	if(getColor() == null) return;
	Point p = scale.translate(x,y) ;
	int diameter = size;
	graphics.fillOval(p.x-diameter/2,p.y-diameter/2,diameter,diameter) ;
}
public void fillPoint(JvPoint2D  p, int size){
	if(getColor() == null) return;	
	fillPoint(p.x, p.y, size) ;
}
public void fillPolygon(double x[], double y[], int count){
	if(getColor() == null) return;
	int x2[], y2[] ;
	x2 = new int[count];
	y2 = new int[count];
	int i ;
	Point p ;
	for(i = 0 ; i < count ; i++){
		p = scale.translate(x[i],y[i]);
		x2[i] = p.x ;
		y2[i] = p.y ;
	}
	graphics.fillPolygon(x2,y2,count) ;	
}
/**
 * Copies the vertices into arrays; a polyline with no points fills nothing.
 */
public void fillPolygon(JvPolyline2D poly){
	if(getColor() == null) return;
	int count = poly.getPointCount();
	if(count > 0){
		double xx[] = new double[count];
		double yy[] = new double[count];
		int i ;
		JvPoint2D p ;
		for(i = 0; i < count; i++){
			p = (JvPoint2D )poly.getPointAt(i);
			xx[i] = p.x;
			yy[i] = p.y;	
		}
		fillPolygon(xx, yy, count);
	}	
}
/**
 * Marks each vertex with a filled circle.
 */
public void fillPolylineVertex(JvPoint2D  p[], int size){
	if(getColor() == null) return;
	for(int i = 0 ; i < p.length ; i++){
		fillPoint(p[i].x,p[i].y,size) ;		
	}
}
public void fillPolylineVertex(JvPolyline2D poly, int size){
	if(getColor() == null) return;
	int count = poly.getPointCount();
	if(count > 0){		
		int i ;
		JvPoint2D p ;
		for(i = 0; i < count; i++){
			p = (JvPoint2D )poly.getPointAt(i);
			fillPoint(p.x,p.y,size) ;	
		}		
	}	
}
/**
 * Filled rectangle with (x,y) as the bottom-left corner.
 */
public void fillRect(double x, double y, double width, double height){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);	
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	graphics.fillRect(p.x,p.y-pheight,pwidth,pheight);
}
public void fillRect(JvRectangle2D rect){
	if(getColor() == null) return;
	fillRect(rect.x, rect.y, rect.width,rect.height);
}
/**
 * Corner arcs are scaled through the line-width conversion, as in drawRoundRect.
 */
public void fillRoundRect(double x, double y, double width, double height, double arcWidth, double arcHeight){
	if(getColor() == null) return;
	Point p = scale.translate(x,y);
	int pwidth = scale.translateCut(width);
	int pheight = scale.translateCut(height);
	int aw = getLineWidth(arcWidth);
	int ah = getLineWidth(arcHeight);
	graphics.fillRoundRect(p.x, p.y-pheight,pwidth,pheight,aw,ah);
}
public void fillRoundRect(JvRectangle2D rect, double arcWidth, double arcHeight){
	if(getColor() == null) return;
	fillRoundRect(rect.x, rect.y, rect.width,rect.height,arcWidth,arcHeight);
}
/**
 * r.y is the screen point of (rect.x, rect.y) itself. The height is not subtracted here as it is
 * in the drawing methods.
 */
public Rectangle getClipRect(JvRectangle2D rect){
	Rectangle r = new Rectangle();
	Point p = scale.translate(rect.x,rect.y);
	r.x = p.x;
	r.y = p.y;
	r.width = scale.translateCut(rect.width);
	r.height = scale.translateCut(rect.height);
	return r;
}
/**
 * Acts as the drawing gate. When drawing is off it paints the error text in red at pixel (25,25)
 * on every call and leaves that color and font on the Graphics. When drawing is on and a color is
 * set, it returns the Graphics object's current color.
 */
public final Color getColor(){
	if(__go__){
		if(color != null) return graphics.getColor();
		return null;
	}	
	graphics.setColor(Color.red);
	graphics.setFont(new Font("courier",Font.BOLD,12));
	graphics.drawString(errorMessage,25,25);
	return null;
}
public JvFont2D getFont(){
	return font2D;
}
private FontMetrics getFontMetrics(){
	return graphics.getFontMetrics();
}
private FontMetrics getFontMetrics(Font f){
	return graphics.getFontMetrics(f);
}
public Graphics getGraphics(){
	return graphics;
}
/**
 * Pixels are divided by pixels per unit; for example, 200 pixels at 4 per unit gives 50 units. An
 * image whose size is not yet known reports -1 and so gets a negative size.
 */
public JvDimension2D getImageSize(Image image){
	return getImageSize(image,null);
}
public JvDimension2D getImageSize(Image image,ImageObserver imageob){
	JvDimension2D st = new JvDimension2D(0,0);
	int w = image.getWidth(imageob) ;
	int h = image.getHeight(imageob) ;
	st.width = w / scale.getPixelsPerUnit();
	st.height = h / scale.getPixelsPerUnit();
	return st;
}
/**
 * Every line-width conversion in this class passes through this method.
 */
private int getLineWidth(double w){
	return scale.translateLineWidth(w);
}
/**
 * A null argument runs the key check, if it has not run yet, and returns the key object. Any other
 * string is returned unchanged.
 */
public final static Object getProperty(String value){
	if(value == null) {__first();return key;}
	return value;
}
public iJvScaleManager2D getScale(){
	return scale;
}
/**
 * The width and the ascent plus descent are measured with the current Graphics font, then passed
 * through translateCut.
 */
public JvDimension2D getStringSize(String str){
	JvDimension2D st = new JvDimension2D(0,0);
	FontMetrics fm = graphics.getFontMetrics() ;
	int strw = fm.stringWidth(str);
	int strh = fm.getAscent() + fm.getDescent();
	st.width = scale.translateCut(strw) ;
	st.height = scale.translateCut(strh) ;
	return st;
}
/**
 * Draws bs one-pixel bevels, starting bs/2 pixels outside and moving one pixel inward on each side
 * per step. For example, x=10, w=20 and bs=3 give x/width pairs of 9/23, 10/21 and 11/19.
 */
private void jvDraw3DRect(int x,int y,int w,int h,Color bColor,int bs,boolean raised){
	int xi = (x - bs/2), yi = (y - bs/2);
	int wi = w + bs, hi = h + bs;
	for(int i = 0; i < bs; i++){
		jvDraw3DRect(xi,yi,wi,hi,bColor,raised);
		xi++;yi++;
		wi -= 2; hi -= 2;
	}
}
/**
 * When raised, the top and left edges are drawn brighter and the bottom and right darker; when
 * sunken, the two are swapped. The previous Graphics color is restored afterwards.
 */
private void jvDraw3DRect(int x,int y,int w,int h,Color bColor,boolean raised){
	Color oldc = graphics.getColor(), up, dow;
	up = bColor.brighter();
	dow = bColor.darker();
	if(raised) graphics.setColor(up);
	else 	graphics.setColor(dow);
	graphics.drawLine(x,y,x,y+h-1);
	graphics.drawLine(x+1,y,x+w-2,y);
	if(raised) graphics.setColor(dow);
	else 	graphics.setColor(up);
	graphics.drawLine(x+1,y+h-1,x+w-1,y+h-1);
	graphics.drawLine(x+w-1,y,x+w-1,y+h-2);
	graphics.setColor(oldc);
}
/**
 * Each ring except the last also draws four arcs one pixel smaller, offset toward each corner, to
 * fill the gaps between concentric arcs. A bs of 0 draws nothing.
 */
private void jvDrawArc(int x,int y,int w,int h,int startAngle,int arcAngle,int bs){
	int xi = (x - bs/2), yi = (y - bs/2);
	int wi = w + bs, hi = h + bs;
	for(int i = 0; i < bs; i++){
		graphics.drawArc(xi,yi,wi,hi,startAngle,arcAngle);
		if(i+1 < bs){
			graphics.drawArc(xi,yi,wi-1,hi-1,startAngle,arcAngle);
			graphics.drawArc(xi+1,yi,wi-1,hi-1,startAngle,arcAngle);
			graphics.drawArc(xi,yi+1,wi-1,hi-1,startAngle,arcAngle);
			graphics.drawArc(xi+1,yi+1,wi-1,hi-1,startAngle,arcAngle);
			xi++;yi++;
			wi -= 2; hi -= 2;
		}
	}
}
/**
 * Fills a quad whose long sides are the segment shifted by half the width along its perpendicular;
 * theta is the perpendicular's angle. For example, w=4 on (0,0)-(10,0) gives theta π/2, dx1=0 and
 * dy1=2, so px={0,11,11,0} and py={-2,-2,3,3}.
 */
private void jvDrawLine(int x1, int y1, int x2, int y2, int w){
	if(w ==1) graphics.drawLine(x1,y1,x2,y2);
	else{
		double wd = w/2.0 ;
		double dx = (x2 - x1) ;
		double dy = (y2 - y1) ;
		double theta ;
		// Vertical segments take theta = π directly instead of dividing by a dx of zero; this
		// gives a horizontal offset of -wd.
		if(x1 == x2) theta = Math.PI ;
		else theta = Math.atan(dy / dx) + Math.PI / 2.0 ;
		double dfx = wd * Math.cos(theta);
		double dfy = wd * Math.sin(theta);
		// The offsets are truncated toward zero, so odd widths lose their half pixel.
		int dx1 = (int)dfx ;
		int dy1 = (int)dfy ;
		int px[] = {x1 - dx1, x2 - dx1 + 1, x2 + dx1 + 1, x1 + dx1} ;
		int py[] = {y1 - dy1, y2 - dy1    , y2 + dy1 + 1, y1 + dy1 + 1} ;
		graphics.fillPolygon(px,py,4) ;
	}  
} 
/**
 * Draws concentric ovals in the same way jvDrawArc draws arcs.
 */
private void jvDrawOval(int x,int y,int w,int h,int bs){
	int xi = (x - bs/2), yi = (y - bs/2);
	int wi = w + bs, hi = h + bs;
	for(int i = 0; i < bs; i++){
		graphics.drawOval(xi,yi,wi,hi);
		if(i+1 < bs){
			graphics.drawOval(xi,yi,wi-1,hi-1);
			graphics.drawOval(xi+1,yi,wi-1,hi-1);
			graphics.drawOval(xi,yi+1,wi-1,hi-1);
			graphics.drawOval(xi+1,yi+1,wi-1,hi-1);
			xi++;yi++;
			wi -= 2; hi -= 2;
		}
	}
}
/**
 * Draws bs nested rectangles, starting bs/2 pixels outside the shape. For example, bs=4, x=10 and
 * w=20 start at 8/24 and end at 11/18.
 */
private void jvDrawRect(int x,int y,int w,int h,int bs){
	int xi = (x - bs/2), yi = (y - bs/2);
	int wi = w + bs, hi = h + bs;
	for(int i = 0; i < bs; i++){
		graphics.drawRect(xi,yi,wi,hi);
		xi++;yi++;
		wi -= 2; hi -= 2;
	}
}
/**
 * Draws concentric rounded rectangles with the same gap-filling extra passes as jvDrawArc; the
 * corner arc sizes stay the same on every ring.
 */
private void jvDrawRoundRect(int x,int y,int w,int h,int arcw,int arch,int bs){
	int xi = (x - bs/2), yi = (y - bs/2);
	int wi = w + bs, hi = h + bs;
	for(int i = 0; i < bs; i++){
		graphics.drawRoundRect(xi,yi,wi,hi,arcw,arch);
		if(i+1 < bs){
			graphics.drawRoundRect(xi,yi,wi-1,hi-1,arcw,arch);
			graphics.drawRoundRect(xi+1,yi,wi-1,hi-1,arcw,arch);
			graphics.drawRoundRect(xi,yi+1,wi-1,hi-1,arcw,arch);
			graphics.drawRoundRect(xi+1,yi+1,wi-1,hi-1,arcw,arch);
			xi++;yi++;
			wi -= 2; hi -= 2;
		}
	}
}
/**
 * A null alignment is later treated as value 3, left-aligned.
 */
private void jvDrawStringInRect(Rectangle r, String str){
	jvDrawStringInRect(r,str,null);
}
/**
 * The text is centred vertically: r's midpoint plus half the font height, minus the maximum
 * descent. Horizontally it sits 1 pixel inside the chosen edge, or is centred.
 */
private void jvDrawStringInRect(Rectangle r, String str, JvAlignment align){
	if(color == null) return;	
	FontMetrics fm = graphics.getFontMetrics() ;
	int xs=0,ys=0;
	int h = fm.getHeight();
	int w = fm.stringWidth(str) ;	
	// 3 = left, 4 = right, anything else is centered
	if(align == null)	align =  new JvAlignment(3);		
	switch(align.getValue()){
		case 4:xs = r.x + r.width - w - 1; break;
		case 3:xs = r.x + 1; break;
		default: 
			xs = r.x + r.width/2 - w/2;
	}
	ys = r.y +  r.height/2 + h/2-fm.getMaxDescent() ;		
	graphics.drawString(str,xs,ys) ;				
}
/**
 * While drawing is off, the color is forced to null so every gated method stops. A null c leaves
 * the Graphics color as it was but still stops drawing.
 */
public final void setColor(Color c){
	if(__go__){
		if(c != null) graphics.setColor(c);
		color = c;
	} else{
		color = null;
	}	
}
/**
 * f must not be null. Its size is passed through translateCut, so the AWT font follows the zoom,
 * and the scaled font becomes the Graphics font used by drawString.
 */
public void setFont(JvFont2D f){
	font2D = f;	
	String name = f.getName();
	int style = f.getStyle();
	double size = f.getSize();
	int s = scale.translateCut(size);
	Font bigFont = null;
	bigFont = new Font(name,style,s);
	graphics.setFont(bigFont);
}
/**
 * Replaces the target; the color, font and paint mode set on the old Graphics do not carry over.
 */
public void setGraphics(Graphics g){
	graphics = g;
}
public void setPaintMode(){
	graphics.setPaintMode();
}
public void setScale(iJvScaleManager2D scaleManager){
	scale = scaleManager;
}
/**
 * Later drawing XORs pixels against the given color until setPaintMode is called.
 */
public void setXORMode(Color color){
	graphics.setXORMode(color);
}
}
