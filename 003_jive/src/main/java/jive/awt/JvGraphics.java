package jive.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;

/**
*
* PURPOSE: This class supplies our own version of a graphic context. It grabs
* and encapsulates the Graphics class so we can build our own routines
* to deal with graphics contexts.
*
*/

public class JvGraphics
{    

  /**
   * The wrapped context. Every method dereferences it, so the constructor needs a non-null
   * Graphics. Being transient, it is left out when the object is serialized.
   */
  private transient Graphics gr = null;
  /**
   * Holds the last color passed to setColor and starts as black. Only setColor changes it. While
   * it is null, the guarded draw and fill methods return without drawing. Methods that set colors
   * on the wrapped context directly leave it unchanged.
   */
  private Color color = Color.black;
  
  /* control colors */
  public static final Font    controlFont      = new Font("Dialog", Font.PLAIN, 12);
  /**
   * These colors are shared by every instance and publicly writable. The sw* methods read them at
   * draw time, so a change affects all later bezels, grooves and etched rectangles.
   */
  public static Color control = Color.lightGray;
  public static Color controlShadow = Color.gray;
  public static Color controlHighlight = Color.white;
  public static Color controlBlack = Color.black;
  public static Color controlWhite = Color.white;
  public static Color scrollbarTrack = new Color(224, 224, 224);
  public static Color toolTip = new Color(255, 255, 225);

  private static final Insets GROOVE_INSETS = new Insets(2, 2, 2, 2);
  private static final Insets ETCHED_INSETS = new Insets(2, 2, 2, 2);

  public JvGraphics(Graphics gr)
  {
    this.gr = gr;
  }

  /**
  * grabs the rectangle x, y, w, h and reset to background color
  */
  public void clearRect(int x, int y, int width, int height) {
    gr.clearRect(x,y, width, height);
  }

  /**
  * Sets the current clip to the rectangle specified by the given coordinates.
  * @param x the x coordinate of the rectangle to use to set the clip
  * @param y the y coordinate of the rectangle to use to set the clip
  * @param width the width of the rectangle to use to set the clip
  * @param height the height of the rectangle to use to set the clip
  */
  public void clipRect(int x, int y, int width, int height) {
    gr.clipRect(x,y, width, height);
  }

  /**
  * copy the rectangular area at  x, y w, h to the area specified.
  * @param x
  * @param y
  * @param width
  * @param height
  * @param dx
  * @param dy
  */
  public void copyArea(int x, int y, int width, int height, int dx, int dy) {
    gr.copyArea(x, y, width, height, dx, dy);
  }

  /**
  * Draws a 3-D rectangle with the current color.
  * @param x the x coordinate of the rectangle to be drawn.
  * @param y the y coordinate of the rectangle to be drawn.
  * @param width the width of the rectangle to be drawn.
  * @param height the height of the rectangle to be drawn.
  * @param raised a boolean that determines whether the rectangle
  * appears to be raised above the surface or sunk into the
  * surface.
  */
  public void draw3DRect(int x, int y, int width, int height, boolean raised) {
    // Skipped while the tracked color is null. Clears, clip changes, area copies and image draws
    // have no such check.
    if (color == null) return;
    gr.draw3DRect(x,y, width, height, raised);
  }

  /**
  * Draws the outline of an arc covering the entire
  * bounding rectangle.
  * @param x the x coordinate of the upper-left corner
  * of the arc to be drawn.
  * @param y the y coordinate of the upper-left corner
  * of the arc to be drawn.
  * @param width the width of the arc to be drawn.
  * @param height the height of the arc to be drawn.
  * @param startAngle the beginning angle.
  * @param arcAngle the angular extent of the arc,
  * relative to the start angle.
  */
  public void drawArc(int x, int y, int width, int height, int startAngle,
    int arcAngle) {
    if (color == null) return;
    gr.drawArc(x,y, width, height, startAngle, arcAngle);
  }

  /**
  * Draws the outline of an  wide arc covering the entire
  * bounding rectangle.
  * @param x the x coordinate of the upper-left corner
  * of the arc to be drawn.
  * @param y the y coordinate of the upper-left corner
  * of the arc to be drawn.
  * @param width the width of the arc to be drawn.
  * @param height the height of the arc to be drawn.
  * @param startAngle the beginning angle.
  * @param arcAngle the angular extent of the arc
  * @param thickness the pixel thickness of the arc to draw
  */
  public void drawArc(int x, int y, int width, int height, int startAngle,
    int arcAngle, int thickness) {
    // Centres the band on the nominal outline. Each pass draws one ring, then moves in by one
    // pixel per side. Example: x 10, width 20, thickness 4 gives rings at x 8 w 24, x 9 w 22, x 10
    // w 20, x 11 w 18. A thickness of 0 or less draws nothing.
    int fx = x - (thickness/2);
    int fy = y - (thickness/2);
    int w = width+thickness;
    int h = height+thickness;
    for(int i=0; i<thickness; i++) {
      // Calls the single-arc overload, so the whole band is skipped while the tracked color is
      // null.
      drawArc(fx, fy, w, h, startAngle, arcAngle);
      // The four extra arcs are one pixel smaller and shifted toward each corner, filling the gaps
      // between two neighbouring rings. The last ring has no inner neighbour, so they are skipped
      // there.
      if((i+1) < thickness) {
        drawArc(fx, fy, w-1, h-1, startAngle, arcAngle);
        drawArc(fx+1, fy, w-1, h-1, startAngle, arcAngle);
        drawArc(fx, fy+1, w-1, h-1, startAngle, arcAngle);
        drawArc(fx+1, fy+1, w-1, h-1, startAngle, arcAngle);
        fx++; fy++; w-=2; h-=2;
      }
    }
  }

  /**
  * Renders a series of characters at the point specified
  * by (x,y) in this graphics context's current color
  * and font. The baseline of the first character appears
  * at position (x,y) in the user space.
  * @param data the characters to be rendered.
  * @param offset the start offset in the data.
  * @param length the number of characters to be rendered.
  * @param x the x coordinate of the graphics context.
  * @param y the y coordinate of the graphics context.
  */
  public void drawChars(char[] data, int offset, int length, int x, int y) {
  if (color == null) return;
    gr.drawChars(data, offset, length, x, y);
  }

  /**
  * Draws as much of the specified image as is currently
  * available.
  * @param image the specified image to be drawn
  * @param dx1 the x coordinate of the first corner of the 
  * destination rectangle
  * @param dy1 the y coordinate of the first corner of the 
  * destination rectangle
  * @param dx2 the x coordinate of the second corner of the 
  * destination rectangle
  * @param dy2 the y coordinate of the second corner of the 
  * destination rectangle
  * @param sx1 the x coordinate of the first corner of the 
  * source rectangle
  * @param sy1 the y coordinate of the first corner of the 
  * source rectangle
  * @param sx2 the x coordinate of the second corner of the 
  * source rectangle
  * @param sy2 the y coordinate of the second corner of the 
  * source rectangle
  * @param bgcolor the color to draw under transparent image
  * areas
  * @param observer object to be notified as more of the image is scaled
  * @return the result of the underlying graphics context's drawImage
  */
  public boolean drawImage(Image image, int dx1, int dy1, int dx2, int dy2,
    int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) {
    return(gr.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2,
      bgcolor, observer));
  }

  /**
  * Draws as much of the specified image as is currently
  * available.
  * @param image the specified image to be drawn
  * @param dx1 the x coordinate of the first corner of the 
  * destination rectangle
  * @param dy1 the y coordinate of the first corner of the 
  * destination rectangle
  * @param dx2 the x coordinate of the second corner of the 
  * destination rectangle
  * @param dy2 the y coordinate of the second corner of the 
  * destination rectangle
  * @param sx1 the x coordinate of the first corner of the 
  * source rectangle
  * @param sy1 the y coordinate of the first corner of the 
  * source rectangle
  * @param sx2 the x coordinate of the second corner of the 
  * source rectangle
  * @param sy2 the y coordinate of the second corner of the 
  * source rectangle
  * @param observer object to be notified as more of the image is scaled
  * @return the result of the underlying graphics context's drawImage
  */
  public boolean drawImage(Image image, int dx1, int dy1, int dx2, int dy2,
    int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
    return(gr.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2,
      observer));
  }

  /**
  * Draws as much of the specified image as is currently
  * available. The image is drawn with its top-left corner at (x, y) in this graphics context's coordinate space.
  * @param image the specified image to be drawn
  * @param x the x coordinate of the graphics context
  * @param y the y coordinate of the graphics context
  * @param width the width to render the image
  * @param height the height to render the image
  * @param bgcolor a color to draw under any transparent pixels
  * @param observer an object to be notified as more of the image is scaled
  * and converted
  * @return the result of the underlying graphics context's drawImage
  */
  public boolean drawImage(Image image, int x, int y, int width, int height,
    Color bgcolor, ImageObserver observer) {
    return(gr.drawImage(image, x, y, width, height, bgcolor, observer));
  }

  /**
  * Draws as much of the specified image as is currently
  * available. The image is drawn with its top-left corner
  * at (x, y) in this graphics context's coordinate space.
  * @param image the specified image to be drawn
  * @param x the x coordinate of the graphics context
  * @param y the y coordinate of the graphics context
  * @param observer object to be notified as more of the image is converted
  * @param width the width of the image to draw (used for scaling)
  * @param height the height of the image to draw (used for scaling)
  * @return the result of the underlying graphics context's drawImage
  */
  public boolean drawImage(Image image, int x, int y, int width, int height,
    ImageObserver observer) {
    return(gr.drawImage(image, x, y, width, height, observer));
  }

  /**
  * Draws as much of the specified image as is currently
  * available. The image is drawn with its top-left corner
  * at (x, y) in this graphics context's coordinate space.
  * @param image the specified image to be drawn
  * @param x the <i>x</i> coordinate of the graphics context
  * @param y the <i>y</i> coordinate of the graphics context
  * @param bgcolor a color to draw under transparent pixels (if any)
  * @param observer an object to be notified as more of the image is scaled
  * and converted
  * @return the result of the underlying graphics context's drawImage
  */
  public boolean drawImage(Image image, int x, int y, Color bgcolor,
    ImageObserver observer) {
    return(gr.drawImage(image, x, y, bgcolor, observer));
  }

  /**
  * Draws as much of the specified image as is currently
  * available. The image is drawn with its top-left corner
  * at (x, y) in this graphics context's coordinate space.
  * @param image the specified image to be drawn
  * @param x the <i>x</i> coordinate of the graphics context
  * @param y the <i>y</i> coordinate of the graphics context
  * @param observer an object to be notified as more of the image is scaled
  * and converted
  * @return the result of the underlying graphics context's drawImage
  */
  public boolean drawImage(Image image, int x, int y,
    ImageObserver observer) {
    return(gr.drawImage(image, x, y, observer));
  }

  /**
  * Draws a line, using the current color, between the
  * points (x1, y1) and (x2, y2) in this graphics
  * context's coordinate system.
  * @param x1 - the first point
  * @param y1 - the first point
  * @param x2 - the second point. defines the last point
  * @param y2 - the second point. defines the last point
  */
  public void drawLine(int x1, int y1, int x2, int y2) {
    if (color == null) return;
    gr.drawLine(x1, y1, x2, y2);
  }

  /**
  * Draws the outline of an oval.
  * The result is a circle or ellipse that fits within the
  * rectangle specified by the x, y, width, and height
  * arguments.
  * @param x the x coordinate of the upper left corner of the rect enclosing the oval
  * @param y the y coordinate of the upper left corner of the rect enclosing the oval
  * @param width the width of the rect enclosing the oval
  * @param height the height of the rect enclosing the oval
  */
  public void drawOval(int x, int y, int width, int height) {
    if (color == null) return;
    gr.drawOval(x,y, width, height);
  }

  /**
  * Draws the outline of a polygon defined by the specified coordinates.
  * @param xPoints an array of x coordinates.
  * @param yPoints an array of y coordinates.
  * @param nPoints a the total number of points.
  */
  public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
    if (color == null) return;
    gr.drawPolygon(xPoints, yPoints, nPoints);
  }

  /**
  * Draws a sequence of connected lines defined by arrays of x and y coordinates. 
  * Each pair of (x, y) coordinates defines a point.
  * The figure is not closed if the first point differs from the last point.
  * @param xPoints an array of x points.
  * @param yPoints an array of y points.
  * @param nPoints an integer value that indicates the total number of points.
  */
  public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
    if (color == null) return;
    gr.drawPolyline(xPoints, yPoints, nPoints);
  }

  /**
  * Draws the outline of the specified rectangle. 
  * The left and right edges of the rectangle are at x and x + width . 
  * The top and bottom edges are at y and y + height . 
  * The rectangle is drawn using the graphics context's current color.
  * @param x the x coordinate of the rectangle to be drawn.
  * @param y the y coordinate of the rectangle to be drawn.
  * @param width the width of the rectangle to be drawn.
  * @param height the height of the rectangle to be drawn.
  */
  public void drawRect(int x, int y, int width, int height) {
    if (color == null) return;
    gr.drawRect(x,y, width, height);
  }

  /**
  * Draws an outlined round-cornered rectangle using this graphics context's current color. The left and right edges of the rectangle
  * are at x and x + width, respectively. The top and bottom edges of the rectangle are at y and y + height.
  * @param x the x coordinate of the rectangle to be drawn.
  * @param y the y coordinate of the rectangle to be drawn.
  * @param width the width of the rectangle to be drawn.
  * @param height the height of the rectangle to be drawn.
  * @param arcWidth the horizontal diameter of the arc at the four corners
  * @param arcHeight the vertical diameter of the arc at the four corners
  */
  public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    if (color == null) return;
    gr.drawRoundRect(x,y, width, height,arcWidth, arcHeight);
  }

  /**
  * Draws the text given by the specified string, using this graphics context's
  * current color and font. The baseline of the first character is at position (x, y) in this graphics context's coordinate system.
  * @param str the string to be drawn.
  * @param x the x coordinate.
  * @param y the y coordinate.
  */
  public void drawString(String str, int x, int y) {
    if (color == null) return;
    gr.drawString(str, x, y);
  }

  /**
  * Paints a 3-D highlighted rectangle filled with the current color.
  * The edges of the rectangle are highlighted so that they appear to be beveled and lit from the
  * upper left corner. The colors used for the highlighting effect are determined by the current color.
  * @param x the x coordinate of the rectangle to be filled.
  * @param y the y coordinate of the rectangle to be filled.
  * @param width the width of the rectangle to be filled.
  * @param height the height of the rectangle to be filled.
  * @param raised a boolean value that determines whether the
  * rectangle appears to be raised above the surface
  * or etched into the surface.
  * @see Graphics#clearRect
  */
  public void fill3DRect(int x, int y, int width, int height, boolean raised) {
    if (color == null) return;
    gr.fill3DRect(x,y, width, height, raised);
  }

  /**
  * Fills an arc covering the specified rectangle. The resulting arc begins at startAngle and extends for arcAngle degrees. Angles are interpreted
  * such that 0 degrees is at the 3 o'clock position. A positive value indicates a counter-clockwise rotation
  * while a negative value indicates a clockwise rotation.
  * The center of the arc is the center of the rectangle whose origin is (X,y) and whose size is specified by the width and height arguments.
  * @param x the x coordinate of the upper-left corner of the arc to be filled.
  * @param y the y coordinate of the upper-left corner of the arc to be filled.
  * @param width the width of the arc to be filled.
  * @param height the height of the arc to be filled.
  * @param startAngle the beginning angle.
  * @param arcAngle the angular extent of the arc, relative to the start angle.
  */
  public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    if (color == null) return;
    gr.fillArc(x,y, width, height, startAngle, arcAngle);
  }

  /**
  * Fills an oval bounded by the specified rectangle with the current color.
  * @param x the x coordinate of the upper left corner of the oval to be filled.
  * @param y the y coordinate of the upper left corner of the oval to be filled.
  * @param width the width of the oval to be filled.
  * @param height the height of the oval to be filled.
  */
  public void fillOval(int x, int y, int width, int height) {
    if (color == null) return;
    gr.fillOval(x,y, width, height);
  }

  /**
  * Fills a polygon with the graphics context's current color.
  * @param xPoints an array of x coordinates.
  * @param yPoints an array of y coordinates.
  * @param nPoints a total number of points.
  */
  public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
    if (color == null) return;
    gr.fillPolygon(xPoints, yPoints, nPoints);
  }

  /**
  * Fills the specified rectangle. The left and right edges of the rectangle are at x and x +width - 1 . The top and bottom edges are at y and
  * y + height - 1 . The resulting rectangle covers an area width pixels wide by height pixels tall. The rectangle is filled using
  * the graphics context's current color.
  * @param x the x coordinate of the rectangle to be filled.
  * @param y the y coordinate of the rectangle to be filled.
  * @param width the width of the rectangle to be filled.
  * @param height the height of the rectangle to be filled.
  */
  public void fillRect(int x, int y, int width, int height) {
    if (color == null) return;
    gr.fillRect(x,y, width, height);
  }

  /**
  * Fills the specified rounded corner rectangle with the current color. The left and right edges of the rectangle are at x and x + width - 1, 
  * respectively. The top and bottom edges of the rectangle are at y and y + height - 1
  * @param x the x coordinate of the rectangle to be filled.
  * @param y the y coordinate of the rectangle to be filled.
  * @param width the width of the rectangle to be filled.
  * @param height the height of the rectangle to be filled.
  * @param arcWidth the horizontal diameter of the arc at the four corners
  * @param arcHeight the vertical diameter of the arc at the four corners
  */
  public void fillRoundRect(int x, int y, int width, int height,
    int arcWidth, int arcHeight) {
    if (color == null) return;
    gr.fillRoundRect(x,y, width, height, arcWidth, arcHeight);
  }

  /**
  * Returns the current clipping area.
  * @return the current clipping area, or null if no clip is set.
  */
  public Shape getClip() {
    return(gr.getClip());
  }

  /**
  * Returns the bounding rectangle of the current clipping area.
  * @return the bounding rectangle of the current clipping area.
  */
  public Rectangle getClipBounds() {
    return(gr.getClipBounds());
  }

  /**
  * Gets this graphics context's current color.
  * @see Color
  * @see java.awt.Graphics#setColor
  */
  public Color getColor() {
    // Reads the wrapped context, not the tracked field. The two differ after the context's color
    // is changed other than through setColor, for example by jvDrawOpenlook or through
    // getGraphics.
    return(gr.getColor());
  }

  /**
  * Gets the current graphicsfont.
  * @see Font
  * @see java.awt.Graphics#setFont
  */
  public Font getFont() {
    return(gr.getFont());
  }

  /**
  * Gets the font metrics for the current font.
  * @see FontMetrics
  * @see Graphics#getFont
  */
  public FontMetrics getFontMetrics() {
    return(gr.getFontMetrics());
  }

  /**
  * Gets the font metrics for the specified font.
  * @see FontMetrics
  * @see java.awt.Graphics#getFontMetrics()
  * @see java.awt.Toolkit#getFontMetrics
  */
  public FontMetrics getFontMetrics(Font font) 
  {
    return(gr.getFontMetrics(font));
  }

  /**
  * Returns the actual graphics context
  */
  public Graphics getGraphics() {
    // Changes made directly on the returned context bypass the tracked color and its null guard.
    return(gr);
  }

  public void jdDrawRoundRect(int x, int y, int width, int height,
    int arcWidth, int arcHeight, int thickness) {
    // Uses the same ring and gap-filling scheme as the thick drawArc, but draws on the wrapped
    // context directly, so it is drawn even while the tracked color is null.
    int fx = x - (thickness/2);
    int fy = y - (thickness/2);
    int w = width+thickness;
    int h = height+thickness;
    for(int i=0; i<thickness; i++) {
      gr.drawRoundRect(fx, fy, w, h, arcWidth, arcHeight);
      if((i+1) < thickness) {
        gr.drawRoundRect(fx, fy, w-1, h-1, arcWidth, arcHeight);
        gr.drawRoundRect(fx+1, fy, w-1, h-1, arcWidth, arcHeight);
        gr.drawRoundRect(fx, fy+1, w-1, h-1, arcWidth, arcHeight);
        gr.drawRoundRect(fx+1, fy+1, w-1, h-1, arcWidth, arcHeight);
        fx++; fy++; w-=2; h-=2;
      }
    }
  }

  public void jvDraw3DBorder(Rectangle rectangle, Color baseColor,
    boolean raised) {
    // Saves the entry color and restores it at the end. The border is drawn in a box 3 pixels
    // smaller than the given rectangle.
    Color aux = gr.getColor(), whiteColor, grayColor;
    Rectangle r = new Rectangle(rectangle.x, rectangle.y,
      rectangle.width-3, rectangle.height-3);
    
    // Raised makes the outer rectangle lighter and the inner lines darker; lowered swaps the two
    // shades.
    if(raised) {
      grayColor = baseColor.darker();
      whiteColor = baseColor.brighter();
    } else {
      whiteColor = baseColor.darker();
      grayColor = baseColor.brighter();
    }
    gr.setColor(whiteColor);
    gr.drawRect(r.x, r.y, r.width, r.height);
    gr.setColor(grayColor);
    Point topLeft = new Point(r.x, r.y);
    Point topRight = new Point(r.x+r.width, r.y);
    Point bottomRight = new Point(r.x+r.width, r.y+r.height);
    Point bottomLeft = new Point(r.x, r.y+r.height);
    // The inner lines sit one pixel inside the outer rectangle on the top and left and one pixel
    // outside it on the bottom and right, forming the second shade of the bevel.
    gr.drawLine(bottomLeft.x+1, bottomLeft.y-1, topLeft.x+1, topLeft.y+1);
    gr.drawLine(topLeft.x+1, topLeft.y+1,topRight.x-1, topRight.y+1);
    gr.drawLine(bottomLeft.x+1, bottomLeft.y+1, bottomRight.x+1,
      bottomRight.y+1);
    gr.drawLine(bottomRight.x+1, bottomRight.y+1, topRight.x+1, topRight.y+1);
    gr.setColor(aux);
    return;
  }

  public void jvDraw3DGate(Rectangle rectangle, Color baseColor,
    boolean raised, JvAlignment side) {
    Color aux = gr.getColor();
    // Only the width is reduced by 3; the height is kept. The entry color is restored at the end.
    Rectangle r = new Rectangle(rectangle.x, rectangle.y,
      rectangle.width-3, rectangle.height);
    
    Color whiteColor, grayColor;

    if(raised) {
      grayColor = baseColor.darker();
      whiteColor = baseColor.brighter();
    } else {
      whiteColor = baseColor.darker();
      grayColor = baseColor.brighter();
    }
    Point topLeft = new Point(r.x, r.y);
    Point topRight = new Point(r.x+r.width, r.y);
    Point bottomRight = new Point(r.x+r.width, r.y+r.height);
    Point bottomLeft = new Point(r.x, r.y+r.height);
    gr.setColor(whiteColor);
    gr.drawLine(bottomLeft.x, bottomLeft.y, topLeft.x, topLeft.y);
    gr.drawLine(topLeft.x, topLeft.y,topRight.x, topRight.y);
    gr.drawLine(bottomRight.x, bottomRight.y, topRight.x, topRight.y);
    gr.setColor(grayColor);
    gr.drawLine(bottomLeft.x+1, bottomLeft.y-1, topLeft.x+1, topLeft.y+1);
    gr.drawLine(topLeft.x+1, topLeft.y+1,topRight.x-1, topRight.y+1);
    gr.drawLine(bottomRight.x+1, bottomRight.y+1, topRight.x+1, topRight.y+1);
    gr.setColor(aux);
    return;
  }

  public void jvDraw3DLine(int x1, int y1, int x2, int y2, Color baseColor,
    boolean raised) {
    Color aux = gr.getColor(), whiteColor, grayColor;

    if(raised) {
      grayColor = baseColor.darker();
      whiteColor = baseColor.brighter();
    } else {
      whiteColor = baseColor.darker();
      grayColor = baseColor.brighter();
    }
    Point
      p1 = new Point(x1, y1),
      p2 = new Point(x2, y2);
    
    gr.setColor(whiteColor);
    gr.drawLine(p1.x, p1.y, p2.x, p2.y);
    gr.setColor(grayColor);
    // The second line starts one pixel right, ends one pixel left and runs one pixel lower,
    // forming the shadow of the first.
    gr.drawLine(p1.x+1, p1.y+1, p2.x-1, p2.y+1);
    gr.setColor(aux);
    return;
  }

  public void jvDraw3DRect(int x, int y, int width, int height,
    Color baseColor, int thickness, boolean raised) {
    // Each ring is a full 3D rectangle in baseColor's shades. Rings shrink by one pixel per side
    // per pass and are centred on the nominal outline.
    int fx = x - (thickness/2);
    int fy = y - (thickness/2);
    int w = width+thickness;
    int h = height+thickness;
    for(int i=0; i<thickness; i++) {
      jvDraw3DRect(fx, fy, w, h, baseColor, raised);
      fx++; fy++; w-=2; h-=2;
    }
  }

  public void jvDraw3DRect(int x, int y, int width, int height,
    Color baseColor, boolean raised) {
    Color aux = gr.getColor();
    Color topColor, bottomColor;

    topColor = baseColor.brighter();
    bottomColor = baseColor.darker();
    
    // Raised makes the left and top edges brighter and the bottom and right edges darker; lowered
    // swaps them. All edges stay within x..x+width-1 and y..y+height-1.
    gr.setColor(raised ? topColor : bottomColor);
    gr.drawLine(x, y, x, y + height - 1);
    gr.drawLine(x + 1, y, x + width - 2, y);

    gr.setColor(raised ? bottomColor : topColor);
    gr.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
    gr.drawLine(x + width - 1, y, x + width - 1, y + height - 2);
    gr.setColor(aux);
    return;
  }

  public void jvDrawLine(int x1, int y1, int x2, int y2, int thickness) {

  int[] xp = new int[4];
  int[] yp = new int[4];
  double theta;

    // Thickness 1 falls back to a plain line. This method draws on the wrapped context directly,
    // so a null tracked color does not stop it.
    if(thickness == 1) {
      gr.drawLine(x1, y1, x2, y2);
      return;
    }

    // The thick line is built as a filled quadrilateral. Each end is pushed out by half the
    // thickness along the line's perpendicular.
    double thick = thickness/2.0;
    double run = (double) x2 - x1;
    double rise = (double) y2 - y1;
    
    // A vertical line takes theta = PI, so rise / run is never used for it. Otherwise atan of the
    // slope plus PI/2 gives the perpendicular, always between 0 and PI.
    if((double) x1 == (double) x2) theta = Math.PI;
    else theta = (Math.atan(rise / run)) + (Math.PI/2);

    // in case any rounding is needed....
    int dx = (int) (thick * Math.cos(theta));
    // The casts truncate toward zero. Example: (0,0) to (10,0) with thickness 4 gives thick 2,
    // theta PI/2, dx 0 and dy 2.
    int dy = (int) (thick * Math.sin(theta));

    // For that example the corners are (0,-2), (11,-2), (11,3) and (0,3). The +1 terms let the
    // polygon cover the end column and the bottom row.
    xp[0] = x1 - dx;               // along the base line
    xp[1] = (x2 - dx) + 1;
    xp[2] = (x2 + dx) + 1;
    xp[3] = x1 + dx;
    yp[0] = y1 - dy;
    yp[1] = y2 - dy;
    yp[2] = (y2 + dy) + 1;
    yp[3] = (y1 + dy) + 1;

    gr.fillPolygon(xp, yp, 4);
    return;
  }

  /**
   * Leaves the wrapped context's color at the bottom shade; the color current on entry is not
   * restored.
   */
  public void jvDrawOpenlook(Rectangle rectangle, Color baseColor,
    boolean raised) {
    Color topColor, bottomColor;
    // The end caps are a fixed 20 pixels wide. The left half-ellipse spans 90 to 270 degrees and
    // the right one 270 to 450, joined by a rectangle of width wt - 20.
    int diameter = 20;
    int wt = rectangle.width-1;
    int ht = rectangle.height-1;
    int x = rectangle.x;
    int y = rectangle.y;

    // Here raised selects the darker shade for the top, the reverse of the pairing used by the 3D
    // rectangle methods.
    if(raised) {
      topColor = baseColor.darker();
      bottomColor = baseColor.brighter();
    } else {
      topColor = baseColor.brighter();
      bottomColor = baseColor.darker();
    }
    // Fill the base arc
    gr.setColor(baseColor);
    gr.fillArc(x, y, diameter, ht, 90, 180);
    gr.fillArc(x+wt-diameter, y, diameter, ht, 90+180, 180);
    gr.fillRect(x+(diameter/2), y, wt-diameter, ht);
    
    // Draw the left side curves
    gr.setColor(topColor);
    gr.drawLine(x+(diameter/2), y, (x+wt)-(diameter/2), y);
    gr.setColor(bottomColor);
    gr.drawLine(x+(diameter/2), y+ht, (x+wt)-(diameter/2), y+ht);
    gr.setColor(topColor);
    // The left cap's outline splits at 230 degrees: 90 to 230 in the top shade, 230 to 270 in the
    // bottom shade. The right cap splits the same way: 50 to 90 in the top shade, 270 to 410 in
    // the bottom shade.
    gr.drawArc(x, y, diameter, ht, 90, 180-40);
    gr.setColor(bottomColor);
    gr.drawArc(x, y, diameter, ht, 270-40, 40);
    
    // Draw the right side curves
    gr.setColor(topColor);
    gr.drawArc(x+wt-diameter, y, diameter, ht, 90-40, 40);
    gr.setColor(bottomColor);
    gr.drawArc(x+wt-diameter, y, diameter, ht, 450-180, 180-40);
    return;
  }

  public void jvDrawOval(int x, int y, int width, int height, int thickness) {
    // Uses the same centred rings and gap-filling ovals as the thick drawArc, drawn directly on
    // the wrapped context.
    int fx = x - (thickness/2);
    int fy = y - (thickness/2);
    int w = width+thickness;
    int h = height+thickness;

    for(int i=0; i<thickness; i++) {
      gr.drawOval(fx, fy, w, h);
      if((i+1) < thickness) {
        gr.drawOval(fx, fy, w-1, h-1);
        gr.drawOval(fx+1, fy, w-1, h-1);
        gr.drawOval(fx, fy+1, w-1, h-1);
        gr.drawOval(fx+1, fy+1, w-1, h-1);
        fx++; fy++; w-=2; h-=2;
      }
    }
  }

  public void jvDrawRect(int x, int y, int width, int height, int thickness) {
    // Uses the same centred rings as the other thick shapes. Rectangles one pixel apart touch
    // without gaps, so no filler rectangles are drawn.
    int fx = x - (thickness/2);
    int fy = y - (thickness/2);
    int w = width+thickness;
    int h = height+thickness;

    for(int i=0; i<thickness; i++) {
      gr.drawRect(fx, fy, w, h);
      fx++; fy++; w-=2; h-=2;
    }
  }

  public void jvDrawRoundRect(int x, int y, int width, int height,
    int arcWidth, int arcHeight, int thickness) {
    // Uses the same centred rings and gap-filling scheme as the thick drawArc, drawn directly on
    // the wrapped context.
    int fx = x - (thickness/2);
    int fy = y - (thickness/2);
    int w = width+thickness;
    int h = height+thickness;

    for(int i=0; i<thickness; i++) {
      gr.drawRoundRect(fx, fy, w, h, arcWidth, arcHeight);
      if((i+1) < thickness) {
        gr.drawRoundRect(fx, fy, w-1, h-1, arcWidth, arcHeight);
        gr.drawRoundRect(fx+1, fy, w-1, h-1, arcWidth, arcHeight);
        gr.drawRoundRect(fx, fy+1, w-1, h-1, arcWidth, arcHeight);
        gr.drawRoundRect(fx+1, fy+1, w-1, h-1, arcWidth, arcHeight);
        fx++; fy++; w-=2; h-=2;
      }
    }
  }

  public void jvDrawStringInRect(Rectangle rectangle, String s) {
    jvDrawStringInRect(rectangle, s, null);
  }

  public void jvDrawStringInRect(Rectangle rectangle, String s,
    JvAlignment align) {
    // Skipped while the tracked color is null; otherwise draws in the wrapped context's current
    // color.
    if (color == null) return;
    FontMetrics metrics = gr.getFontMetrics();
    int x, y;
    int stringWidth = metrics.stringWidth(s);

    // 3 = left, 4 = right, anything else is centered
    if(align == null) align = new JvAlignment(3);
    switch(align.getValue()) {
      case 3:
        // Keeps a one-pixel margin from the left or right edge.
        x = rectangle.x+1;
        break;
      case 4:
        x = rectangle.x + rectangle.width - stringWidth - 1;
        break;
      default:
        x = (rectangle.x + (rectangle.width/2)) - (stringWidth/2);
        break;
    }
    // Centres vertically. Example: rectangle y 0, height 20, font height 15, max descent 4 gives a
    // baseline at 0 + 10 + 7 - 4 = 13.
    y = rectangle.y + (rectangle.height/2) + (metrics.getHeight()/2) -
          metrics.getMaxDescent();
    gr.drawString(s, x, y);
    return;
  }

  public void jvFill3DGate(Rectangle rectangle, Color baseColor,
    boolean raised, int thickness, JvAlignment side) {
    // The color current on entry is restored at the end.
    Color aux = gr.getColor(), topColor, bottomColor;

    topColor = baseColor.brighter();
    bottomColor = baseColor.darker();
    Point topLeft = new Point(rectangle.x, rectangle.y);
    Point topRight = new Point(rectangle.x+rectangle.width, rectangle.y);
    Point bottomRight = new Point(rectangle.x+rectangle.width,
      rectangle.y+rectangle.height);
    Point bottomLeft = new Point(rectangle.x, rectangle.y+rectangle.height);

    // When raised, the interior is filled with whatever color is current on entry. Only the
    // lowered form switches to the darker shade first.
    if(!raised) gr.setColor(bottomColor);
    gr.fillRect(topLeft.x+1, topLeft.y+1, rectangle.width-2, rectangle.height-2);
    // Each pass draws one bevel ring and moves all four corners one pixel inward. side must be
    // non-null whenever thickness is positive.
    for(int i=0; i<thickness; i++) {
      gr.setColor(raised ? topColor : bottomColor);
      // Each named side omits one edge as coded: LEFT the left edge, BOTTOM the top edge, TOP the
      // bottom edge, RIGHT the right edge.
      if(!side.isThis("LEFT"))
        gr.drawLine(topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y-1);
      if(!side.isThis("BOTTOM"))
        gr.drawLine(topLeft.x+1, topLeft.y, topRight.x-2, topRight.y);
      gr.setColor(raised ? bottomColor : topColor);
      if(!side.isThis("TOP"))
        gr.drawLine(bottomLeft.x+1, bottomLeft.y-1, bottomRight.x-1,
          bottomRight.y-1);
      if(!side.isThis("RIGHT"))
        gr.drawLine(topRight.x-1, topRight.y, bottomRight.x-1,
          bottomRight.y-2);
      topLeft.x++; topLeft.y++;
      topRight.x--; topRight.y++;
      bottomRight.x--; bottomRight.y--;
      bottomLeft.x++; bottomLeft.y--;
    }
    gr.setColor(aux);
    return;
  }

  public void jvFill3DRect(int x, int y, int width, int height,
    Color baseColor, boolean raised) {
    Color aux = gr.getColor(), topColor, bottomColor;

    topColor = baseColor.brighter();
    bottomColor = baseColor.darker();
    gr.setColor(baseColor);
    // Fills the interior one pixel inside the border, then draws the edges over the outer ring
    // with the same shading as jvDraw3DRect.
    gr.fillRect(x + 1, y + 1, width - 2, height - 2);

    gr.setColor(raised ? topColor : bottomColor);
    gr.drawLine(x, y, x, y + height - 1);
    gr.drawLine(x + 1, y, x + width - 2, y);

    gr.setColor(raised ? bottomColor : topColor);
    gr.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
    gr.drawLine(x + width - 1, y, x + width - 1, y + height - 2);
    gr.setColor(aux);
    return;
  }

  public void jvFill3DRect(Rectangle rectangle, Color color, boolean raised) 
  {
    jvFill3DRect(rectangle.x, rectangle.y, rectangle.width,
      rectangle.height, color, raised);
  }

  /**
  * Sets the current clip to the rectangle specified by the given coordinates.
  * @param x the x coordinate of the graphics context
  * @param y the y coordinate of the graphics context
  * @param width the width
  * @param height the height
  */
  public void setClip(int x, int y, int width, int height) {
    gr.setClip(x, y, width, height);
  }

  /**
  * Sets the current clip to the specified shape.
  * @param clip the shape to use to set the clip
  * @see java.awt.Graphics#getClip
  * @see java.awt.Graphics#clipRect
  */
  public void setClip(Shape clip) {
    gr.setClip(clip);
  }

  /**
  * Sets this graphics context's current color to the specified color. 
  * All subsequent graphics operations using this graphics context use this specified color.
  * @param c - the new rendering color.
  */
  public void setColor(Color c) {
    // Updates the wrapped context first, then the field the draw guards test. Passing null makes
    // every guarded call draw nothing.
    gr.setColor(c);
    color = c;
  }

  /**
  * Sets the graphics context's font to the specified font.
  * All subsequent text operations using this graphics context use this font.
  * @param font - the font.
  */
  public void setFont(Font font) {
    gr.setFont(font);
  }

  /**
  * Sets the paint mode of this graphics context to overwrite the destination with this graphics context's current color. 
  * This sets the logical pixel operation function to the paint or overwrite mode.
  */
  public void setPaintMode() {
    gr.setPaintMode();
  }

  /**
  * Sets the paint mode of this graphics context to alternate between
  * this graphics context's current color and the new specified color.
  * This specifies that logical pixel operations are performed in the XOR
  * mode, which alternates pixels between the current color and a specified XOR color parameter.
  * When drawing operations are performed, pixels which are the current
  * color are changed to the specified color, and vice versa.
  * @param c1 the XOR alternation color.
  */
  public void setXORMode(Color c1) {
    gr.setXORMode(c1);
  }

  public void swDrawBezel(int x, int y, int width, int height,
    boolean etched, boolean outlined) {
    // Colors are set through setColor, so the tracked field follows each change and is reset to
    // the entry color at the end.
    Color oldColor = getColor();
    // Drawing below is relative to (x, y). The matching translate back at the end must stay paired
    // with this one, or later drawing on this context lands offset.
    translate(x, y);
    // Etched: an optional black outline plus a shadow rectangle one pixel inside it.
    if (etched) {
      if (outlined) {
        setColor(controlBlack);
        drawRect(0, 0, width - 1, height - 1);
      }
      setColor(controlShadow);
      drawRect(1, 1, width - 3, height - 3);
    } else {
      // Outlined raised bevel: a black outer frame, highlight on the inner top and left, shadow
      // and then black on the bottom and right.
      if (outlined) {
        setColor(controlBlack);
        drawRect(0, 0, width - 1, height - 1);

        setColor(controlHighlight);
        drawLine(1, 1, 1, height - 3);
        drawLine(2, 1, width - 4, 1);

        setColor(controlShadow);
        drawLine(2, height - 3, width - 3, height - 3);
        drawLine(width - 3, 1, width - 3, height - 4);

        setColor(Color.black);
        drawLine(1, height - 2, width - 2, height - 2);
        drawLine(width - 2, height - 2, width - 2, 1);
      }
      
      else {
        // Without an outline: highlight on the outer top and left, shadow one pixel in on the
        // bottom and right, black on the outermost bottom and right.
        setColor(controlHighlight);
        drawLine(0, 0, 0, height - 1);
        drawLine(1, 0, width - 3, 0);

        setColor(controlShadow);
        drawLine(1, height - 2, width - 2, height - 2);
        drawLine(width - 2, 0, width - 2, height - 3);

        setColor(Color.black);
        drawLine(0, height - 1, width - 1, height - 1);
        drawLine(width - 1, height - 1, width - 1, 0);
      }
    }
    translate(-x, -y);
    setColor(oldColor);
    return;
  }

  public void swDrawDashedRect(int x, int y, int width, int height) {
    // Plots every second pixel along each edge; a line with equal endpoints plots one pixel. A
    // zero or negative size draws nothing.
    for (int i = x; i < x + width; i += 2) {
      drawLine(i, y, i, y);
      drawLine(i, y + height - 1, i, y + height - 1);
    }
    for (int i = y; i < y + height; i += 2) {
      drawLine(x, i, x, i);
      drawLine(x + width - 1, i, x + width - 1, i);
    }
    return;
  }

  public void swDrawEtchedRect(int x, int y, int width, int height)
  {
    Color oldColor = getColor();
    // The translate back at the end must stay paired with this one.
    translate(x, y);
    // Outer top-left in shadow, inner top-left in black, outer bottom-right in white, inner
    // bottom-right in the control color.
    setColor(controlShadow);
    drawLine(0, 0, width - 1, 0);
    drawLine(0, 1, 0, height - 2);

    setColor(controlBlack);
    drawLine(1, 1, width - 3, 1);
    drawLine(1, 2, 1, height - 3);

    setColor(controlWhite);
    drawLine(width - 1, 0, width - 1, height - 1);
    drawLine(0, height - 1, width - 1,
    height - 1);

    setColor(control);
    drawLine(width - 2, 1, width - 2, height - 3);
    drawLine(1, height - 2, width - 3, height - 2);
    translate(-x, -y);
    setColor(oldColor);
    return;
  }

  public void swDrawGroove(int x, int y, int width, int height) {
    Color oldColor = getColor();
    translate(x, y);
    // The shadow rectangle stops one pixel short on the right and bottom, so the white lines form
    // the outer bottom-right edge and the inner top-left edge of the groove.
    setColor(controlShadow);
    drawRect(0, 0, width - 2, height - 2);
    setColor(controlWhite);
    drawLine(1, height - 3, 1, 1);
    drawLine(1, 1, width - 3, 1);
    drawLine(0, height - 1, width - 1, height - 1);
    drawLine(width - 1, height - 1, width - 1, 0);
    translate(-x, -y);
    setColor(oldColor);
    return;
  }

  public void swDrawLoweredBezel(int x, int y, int width, int height) {
    // Translates to (x, y), then undoes the translation and restores the color afterwards.
    Color oldColor = getColor();
    translate(x, y);
    setColor(controlBlack);
    drawLine(0, 0, 0, height - 1);
    drawLine(1, 0, width - 3, 0);
    setColor(controlShadow);
    drawLine(1, 1, 1, height - 2);
    drawLine(1, 1, width - 3, 1);
    setColor(controlHighlight);
    drawLine(0, height - 1, width - 1, height - 1);
    drawLine(width - 1, height - 1, width - 1, 0);
    translate(-x, -y);
    setColor(oldColor);
    return;
  }

  /**
  * Draws the string and underlines the first occurrence (either case)
  * of the given mnemonic key character, if any.
  */
  public void swDrawString(String string, int key, int x, int y) {
    char[] cb = new char[1];
    int idx = -1;
    String str, str1;

    // Key 0 means no mnemonic. Both the upper- and lower-case forms are searched and the earlier
    // index wins. Example: "Save As" with key 'a' finds 'a' at 1 and 'A' at 5, giving index 1.
    if (key != 0) {
      cb[0] = (char)key;
      str = new String(cb).toUpperCase();
      str1 = new String(cb).toLowerCase();
      int j = string.indexOf(str.charAt(0));
      int k = string.indexOf(str1.charAt(0));
      if (j == -1) idx = k;
      else if (k == -1) idx = j;
      else idx = k < j ? k : j;
    }
    // Goes through the guarded drawString and fillRect, so neither text nor underline is drawn
    // while the tracked color is null.
    drawString(string, x, y);
    if (idx != -1) {
      FontMetrics fm = getFontMetrics();
      Rectangle r = new Rectangle();
      r.x = x + fm.stringWidth(string.substring(0, idx));
      r.y = y;
      r.width = fm.charWidth(string.charAt(idx));
      r.height = 1;
      // The underline is one pixel high and as wide as the marked character. It sits one pixel
      // above the bottom of the descent and starts after the width of the preceding text.
      fillRect(r.x, r.y + fm.getDescent() - 1, r.width, r.height);
    }
    return;
  }

  public void swDrawStringInRect(String str, int x0, int y0, int width,
    int height, JvAlignment align) {
    FontMetrics fm;
    int x = x0;
    int wordLen = 0;
    Font f = gr.getFont();
    // Returns without drawing if there is no font or metrics. align must be non-null.
    if (f == null) return;
    fm = gr.getFontMetrics();
    if (fm == null) return;
    // 5 = center, 4 = right, anything else is left aligned
    if (align.getValue() == 5) {
      wordLen = fm.stringWidth(str);
      if (wordLen > width) wordLen = width;
      x = x0 + (width - wordLen) / 2;
    } else if (align.getValue() == 4) {
      wordLen = fm.stringWidth(str);
      if (wordLen > width) wordLen = width;
      x = x0 + width - wordLen;
    }
    int pad;
    // Splits the leftover height equally above and below the text, never below zero. Example:
    // height 20, ascent 12, descent 4 gives pad 2 and a baseline at y0 + 14.
    pad = (height - fm.getAscent() - fm.getDescent()) / 2;
    if (pad < 0) pad = 0;
    int y = y0 + height - pad - fm.getDescent();
    gr.drawString(str, x, y);
    return;
  }

  /**
  * Translates the origin of the graphics context to the point (x, y) in the current coordinate system. Modifies this graphics context
  * so that its new origin corresponds to the point (x, y) in this graphics context's original coordinate
  * system. All coordinates used in subsequent rendering operations on this graphics context are relative to this new origin.
  * @param x the x coordinate.
  * @param y the y coordinate.
  */
  public void translate(int x, int y) {
    gr.translate(x, y);
  }

}
