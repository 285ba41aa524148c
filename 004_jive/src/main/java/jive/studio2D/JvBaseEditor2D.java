package jive.studio2D;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import jive.awt.JvGraphics;
import jive.infobus.awt.JvComponentIB;

/**
 *   Double-buffered base component for 2D editors
 */
public class JvBaseEditor2D extends JvComponentIB  {

  /**
   * Turns double buffering on, so paint() copies the offscreen image instead of drawing directly.
   */
  public JvBaseEditor2D()
  {
    super();

    this.setDoubleBuffering(true);
  }

/**
 *   Override this method so we do not
 *   clear the background before painting.
 */
  public synchronized void paint(Graphics g)
  {
    // With buffering, paint never redraws content itself; it only copies the buffer, building it
    // first through update() when none exists yet.
    if(doubleBuff)
    {
      Rectangle inv;
      inv = g.getClip().getBounds();

      // Did we ever call update() yet? (offScreen is set to null when deleted)
      if(offScreen == null)
        update( g );

      // Paint the offscreen
      g.drawImage(offScreen, 0, 0, null);
      // beware screen tearing in painting offscreen buffer
    }
    else
    {
      // paint is overridden without clearing, so the background must be filled here before onPaint
      // draws.
      Dimension r = getSize();
      g.setColor( this.getBackground() );
      g.fillRect( 0,0,r.width,r.height);
      onPaint(new JvGraphics(g));
    }
  }

/**
 * Update the buffer
 */
  public synchronized void update(Graphics g)
  {
    Rectangle inv;

    inv = g.getClip().getBounds();
    System.out.println(inv.x+" - "+inv.y+" "+inv.width+"  "+inv.height);
    // without double buffering paint directly
    if(!doubleBuff)
    {
      paint(g);
      return;
    }
    Dimension size = getSize();

    // The buffer is recreated only when missing or when the component size changed; otherwise the
    // same image and graphics are reused.
    if(offScreen == null ||
      (size.width != offScreenSize.width || size.height != offScreenSize.height))
    {    // offscreen does not exists OR changed in size...
      offScreen       = createImage(size.width, size.height); // offscreen buffer
      offScreenSize   = size;                                 // note offscreen buffer size
      offGraphics     = offScreen.getGraphics();              // one for all operations
      offGraphics.setFont(getFont());                        // set user defined font property
      Width    = offScreenSize.width;
      Height   = offScreenSize.height;
    };

    // setup fontMetrics and user-defined font
    fontMetrics = offGraphics.getFontMetrics();
    font        = offGraphics.getFont();
    // Clear the background
    offGraphics.setColor( this.getBackground() );
    offGraphics.fillRect( 0,0,size.width,size.height);
    // onPaint draws into the buffer; the paint(g) call below then copies it to the screen.
    onPaint(new JvGraphics(offGraphics));
    // Draw buffer
    paint(g);
  }

}
