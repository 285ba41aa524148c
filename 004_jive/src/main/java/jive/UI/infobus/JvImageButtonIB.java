/*
 * Extends the button with an optional named icon and paints it in layers over the button's state.
 * onPaint first draws the down or up image, used only when both are set, or else a 3D frame. It
 * then draws the icon, inset and shifted when pressed, and finally a frame when the button is
 * pressed or the mouse is over it. The preferred size follows the icon: a fixed size from
 * setIconSize when positive, otherwise the icon's height for both sides, plus 2. On finalization
 * the inherited image is flushed and cleared.
 */
package jive.UI.infobus;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;

import jive.awt.JvGraphics;
import jive.awt.JvSystemImage;

//------------------------------------------------------------------------------

public class JvImageButtonIB extends JvButtonIB 
{
  private Image imageUp = null;
  private Image imageDown = null;
  private Image icon = null;
  private String fieldIconName = "";
  private static final int SIZE        = 32;
  /**
   * Zero or less, including this default of -1, means the icon's own height decides the preferred
   * size.
   */
  private int iconSize                 = -1;
//------------------------------------------------------------------------------
// Public Constructors
//------------------------------------------------------------------------------
  public JvImageButtonIB() {
    super();
  }
  public JvImageButtonIB(int iconSize) {
    this();
    setIconSize(iconSize);
  }
//------------------------------------------------------------------------------
  private void disposeImage() {
    if( (super.image != null) ) {
      super.image.flush();
      super.image = null;
    }
  }
//------------------------------------------------------------------------------
  protected void finalize() throws Throwable {
    super.finalize();
    disposeImage();
  }
//------------------------------------------------------------------------------
/**
 * Returns the name of the icon image.
 *
 * @return java.lang.String  the name of the image
 */
  public String getIconName() {
    if (fieldIconName == null)
      try {
        fieldIconName = new String();
      } catch (Throwable e) {
        System.err.println("Exception creating iconName property.");
      }
    return fieldIconName;
  }
//------------------------------------------------------------------------------
  /**
   * Answers the size necessary to display the icons
   */
  public Dimension getPreferredSize() {
    // Without an icon the preferred size is 34 by 34.
    Dimension retval = new Dimension( SIZE + 2, SIZE + 2);
    if(icon == null) {
      return retval;
    }

    if(iconSize > 0) {
      retval.width = iconSize + 2;
      retval.height = iconSize + 2;
    } else {
      // the icon height is used for both sides
      icon.getWidth(this);
      // Image.getHeight returns -1 while the height is still unknown, giving a side of 1 until the
      // image has loaded.
      int side = icon.getHeight(this);
      retval.width = side + 2;
      retval.height = side + 2;
    }
    return retval;
  }
//------------------------------------------------------------------------------
  public void onPaint(JvGraphics g) {
    Dimension size = getSize();
    Rectangle r = new Rectangle(0, 0, size.width, size.height);
    
    // Both images must be present to be used, and each is stretched over the full component.
    if (imageUp != null && imageDown != null) {
      if(super.down) {
      	g.drawImage(imageDown, 0, 0, size.width, size.height, this);
      } else {
	      g.drawImage(imageUp, 0, 0, size.width, size.height, this);
      }
    }
    else
      if(super.down) {
	      g.jvDraw3DBorder(r, getBackground(), false);  // Frame
      } else if (icon == null) {
	      g.jvDraw3DBorder(r, getBackground(), false);  // button is not pressed
      }
  
    if (icon != null) {
      int ixPos = 1;
      int twoSq = ixPos + ixPos;
      int iconXPos = ixPos;
      int iconYPos = ixPos;
      // For a 34 by 34 button the icon is drawn at (1,1) as 32 by 32, and when pressed at (2,2) as
      // 30 by 30.
      int iconXSize = size.width - twoSq;
      int iconYSize = size.height - twoSq;

      if(super.down) {
	      iconXPos++;
	      iconXSize -= 2;
	      iconYPos++;
	      iconYSize -= 2;
      }
      g.drawImage(icon, iconXPos, iconYPos, iconXSize, iconYSize, this);
    }
    // Drawn after the icon so the frame stays visible on top of it.
    if(super.down) {
      g.jvDraw3DBorder(r, getBackground(), false);
    } else if(super.entered) {
      g.jvDraw3DBorder(r, getBackground(), true);
    }
  }
//------------------------------------------------------------------------------
/**
 * Sets the icon image by name.
 *
 * @param newIconName java.lang.String  the name of the image
 */
  public void setIconName(String newIconName) {
    String oldIconName = fieldIconName;
    fieldIconName = newIconName;
    firePropertyChange ("iconName", oldIconName, fieldIconName);
    
    // The icon is looked up by name on each call. repaint shows it, but no invalidate is called,
    // so layouts pick up a new size only when they next query it.
    icon = JvSystemImage.getImage(fieldIconName);
    repaint();
  }
//------------------------------------------------------------------------------
/**
 * Sets the icon size
 *
 * @param s  size to pass to the component
 */
  public void setIconSize(int s) {
    // Only stores the size; nothing is repainted or laid out again here.
    iconSize = s;
  }
}
