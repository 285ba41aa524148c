package jive.widgets.lite;

import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvImage2D;
import jive.awt2D.lite.JvLiteWidget;
import jive.image.JvDarkenFilter;
import jive.image.JvLightenFilter;
import jive.lang.JvObject;

/**
 *	JvLiteImageWidget - Lightweight implementation of ImageWidget
 *
 *
 */
public class JvLiteImageWidget
	extends JvLiteWidget
	implements Serializable, iJvImage2D, Cloneable
{
	/**
	 * Serial Version UID
	 */
	static final long serialVersionUID = (long) -5370613215036540000L;

	/**
	 *	Base widget name.
	 */
	private static final String base = "lite_image";

	/**
	 *	Current widget number.
	 */
	private static int nameCounter = 0;
	
	/**
	 *	Image.
	 */
	private transient Image image = null;

	/**
	 *	Full path and name of the image file.
	 */
	private transient String fieldImagePath = new String("");

	/**
	 *	This flag describes the auto size policy. If it's
	 *	true then the image size and position are
	 *	inhepended from the widgets. Else it's opposite
	 */
	private transient boolean fieldAutoSize = false;
	
	/**
	 *	Brightness
	 *	must be between -1.0 and 1.0
	 */
	private transient double fieldBrightness = 0.0;
	
	/**
	 *	Image filter
	 */
	private transient ImageFilter filter = null;
	
	/**
	 *	This flag shows that this is an new image and
	 *	it's new size must be redefined.
	 */
	private transient boolean isNewImage = true;
	
	/**
	 *	Image dimension
	 */
	private transient JvDimension2D pixelSize;
	
	/**
	 *	Create new widget.
	 */
	public JvLiteImageWidget()
	{		
		// Each new widget takes the next number from the shared counter, so the first is named
		// "lite_image0", the next "lite_image1"; the counter is never reset or reused.
		fieldName = new StringBuffer(base).append(nameCounter++).toString();
		
	} // JvLiteImageWidget()

	/**
	 *	Dispose image if it is placed in memory.
	 */
	private void disposeImage()
	{
		// Safe to call more than once: after the first call the image is null and nothing happens.
		if(image != null)
		{
			// flush releases the pixel data; clearing the field makes the next onDraw rebuild the
			// image through initImage.
			image.flush();
			image = null;
		}
		
	} // disposeImage()

	/**
	 *	Release references.
	 */
	protected void finalize()
		throws Throwable
	{
		super.finalize();

		disposeImage();

	} // finalize()

	/**
	 *	Returns the AutoSize flag of the image widget
	 */
	public boolean getAutoSize()
	{
		return fieldAutoSize;
		
	} // getAutoSize()

	/**
	 * Get the bounds of the image.
	 *
	 * @return the bounds of this widget
	 */
	public JvRectangle2D getBounds()
	{
		// Without autoSize the widget's own bounds are returned unchanged. With autoSize, once an
		// image and its measured size exist, x and y are kept but width and height become the
		// image's pixel size.
		JvRectangle2D offsets = super.getBounds();

		// If we stretch image for widgets
		// we can return just base offsets.
		if(fieldAutoSize == false)
		{
			return offsets;
		}

		// Return new offsets.
		if(pixelSize != null && image != null)
		{
			offsets.width = pixelSize.width;
			offsets.height = pixelSize.height;

			return (offsets);
		}

		return (offsets);
		
	} // getBounds()
	
	/**
	 *	Get current brightness
	 */
	public double getBrightness()
	{
		return fieldBrightness;
		
	} // getBrightness()
	
	/**
	 * Gets the image contained in this Image Widget.
	 *
	 * @return the image
	 */
	public Image getImage()
	{
		return (image);

	} // getImage()

	/**
	 *	Gets the full path name of the current image file.
	 *
	 * @return the full path name of the image file
	 */
	public String getImagePath()
	{
		return fieldImagePath;

	} // getImagePath()

	/**
	 *	Initialize an image on demand for paint performance.
	 */
	private void initImage()
	{
		// When nothing can be loaded from fieldImagePath, image stays null and onDraw draws an
		// outline rectangle instead.
		Image img = getImage(fieldImagePath);
		
		if(img != null)
		{
			if(filter != null)
			{
				// Create filtered image
				Toolkit toolkit = fieldOwner.getToolkit();
				// The filter wraps the raw image source, so each rebuild applies the current
				// brightness. setBrightness disposes the image to force this path again.
				Image newImage = toolkit.createImage(new FilteredImageSource(
					img.getSource(), filter));

				// setImage blocks until the image has loaded or failed.
				setImage(newImage);
			}
			
			else
			{
				setImage(img);
			}
		}
	}

	/**
	 *	Executed in the painting behavior when the image is drawn onto the
	 *	graphics canvas during a repaint() method call.
	 *
	 * @param d the Graphics2D context in which to paint
	 */
	protected void onDraw(JvGraphics2D d)
	{						
		// Hidden widgets neither draw nor load their image.
		if(getVisible() == false)
		{
			return;
		}

		if(image == null)
		{
			// Lazy load. image is null after construction, deserialization, setImagePath,
			// setBrightness and removeNotify.
			initImage();
		}

		// Get image size and set new widget sizes
		JvRectangle2D offsets = getBounds();
		
		if(image != null)
		{
			// Save image physical size for future using
			if(isNewImage == true)
			{
				// This is an new image so recalculate it's size.
				isNewImage = false;

				// isNewImage is set true only by its initializer and by setImagePath. The widget
				// is therefore measured and resized once per path, whatever the autoSize mode, and
				// a brightness change does not measure again.
				pixelSize = d.getImageSize(image, fieldOwner);

				// Set new widget size
				offsets.width = pixelSize.width;
				offsets.height = pixelSize.height;

				// The bounds must be updated before the drawImage below so the first draw already
				// uses the pixel size.
				setBounds(offsets);
			}

			// Image is already loaded to memory, draw it
			d.drawImage(image, offsets.x, offsets.y, offsets.width, 
				offsets.height, fieldOwner);	
		}

		// If there was some error loading the image then just
		// draw the rectangle instead
		else{
			// Draw rectangle to denote an image widget
			d.setColor(Color.black);
			d.drawRect(offsets);
		}

	} // onDraw(JvGraphics2D)

	/**
	 *	Executed in the painting behavior when the image is drawn onto the
	 *	graphics canvas during a repaint() method call.
	 *
	 *	This method is an old version. If we don't want to recalculate
	 *	images	on run time then we use this
	 *
	 * @param d the Graphics2D context in which to paint
	 */
	protected void onDrawOld(JvGraphics2D d)
	{						
		// Unlike onDraw, this measures the image on every call and never changes the widget's
		// bounds.
		if(image == null)
		{
			initImage();
		}

		// Get image size and set new widget sizes
		JvRectangle2D offsets = getBounds();
		if(image != null)
		{
			// Save image physical size for future using
			pixelSize = d.getImageSize(image, fieldOwner);
			
			// Choose between real size and stretching
			// to fill the rect
			if(fieldAutoSize == true)
			{
				// Do not stretch, use real size
				d.drawImage(image, offsets.x, offsets.y, fieldOwner);
			}
			else
			{
				// Just draw image with offsets
				d.drawImage(image, offsets.x, offsets.y, offsets.width, offsets.height, fieldOwner);
			}
		}

		// If there was some error loading the image then just
		// draw the rectangle instead
		else{
			// Draw rectangle to denote an image widget
			d.setColor(Color.black);
			d.drawRect(offsets);
		}

	} // onDrawOld(JvGraphics2D)

	/**
	 *	Read widget object
	 */
	private void readObject(ObjectInputStream str)
		throws IOException,
			   ClassNotFoundException
	{
		// Read properties
		fieldImagePath = str.readUTF();
		// Fields must be read in exactly the order writeObject wrote them: path, autoSize,
		// brightness, pixel size.
		fieldAutoSize = str.readBoolean();
		
		// Brightness goes through setBrightness rather than the field so the filter is rebuilt.
		// Transient fields hold their defaults here, so fieldBrightness is 0.0 and any nonzero
		// value passes the equality check.
		double sbr = str.readDouble();
		
		// Read image physical size
		pixelSize = (JvDimension2D)str.readObject();

		// Set saved parameters
		image = null;
		// isNewImage is set only when auto-size is on and no pixel size was saved, so a restored
		// pixelSize is used instead of measuring again on the first draw.
		isNewImage = (pixelSize == null && fieldAutoSize);
		setBrightness(sbr);
		
		repaint();
	}

	/**
	 * Release references to any objects held by this image widget.
	 */
	public void removeNotify()
	{
		super.removeNotify();
		// The image is reloaded by the next onDraw if the widget is drawn again.
		disposeImage();

	} // removeNotify()

	/**
	 *	Set a new autosize policy for Draw method
	 */
	public void setAutoSize(boolean value)
	{
		boolean oldValue = fieldAutoSize;
		fieldAutoSize = value;

		// Bounds snap to the pixel size in both modes once the image has been measured. Before
		// that, only the flag changes.
		if(pixelSize != null)
		{
			JvRectangle2D offsets = getBounds();
			offsets.width = pixelSize.width;
			offsets.height = pixelSize.height;

			setBounds(offsets);
		}
		
		repaint();

		// Fire property change.
		firePropertyChange("autoSize", new Boolean(oldValue),
			new Boolean(value));

	} // setAutoSize(boolean)
	
	/**
	 *	Set brightness for the image
	 *	You must specify the value between -1.0 and 1.0
	 */
	public void setBrightness(double dbr)
	{
		// If value < -1.0
		if(dbr < -1.0d)
		{
			// Values outside -1.0..1.0 are ignored silently: no change and no property event.
			return;
		}
		
		// If value > 1.0
		if(dbr > 1.0d)
		{	
			return;
		}
		
		// Do not change anything if they are the same
		if(dbr == fieldBrightness)
		{
			// An unchanged value keeps the current image and fires no event.
			return;
		}
		
		double oldBrightness = fieldBrightness;
		
		fieldBrightness = dbr;
		
		// No filter if brightness is 0
		if(dbr == 0.0d)
		{
			filter = null;
		}
		
		// Set darken filter
		if(dbr < 0.0d)
		{
			// Darkening gets the magnitude, e.g. -0.3 gives JvDarkenFilter(0.3).
			double val = Math.abs(fieldBrightness);
			
			filter = new JvDarkenFilter(val);
		}
		
		// Set lighten filter
		if(dbr > 0.0d)
		{
			double val = fieldBrightness;
			
			// e.g. 0.5 gives JvLightenFilter(0.5).
			filter = new JvLightenFilter(val);		
		}
		
		// Force image to re-render
		disposeImage();
		
		// The image was disposed just above, so this repaint rebuilds it with the new filter.
		repaint();
		
		// Fire property change
		firePropertyChange("brightness", new Double(oldBrightness),
			new Double(dbr));
		
	} // setBrightness(double)

	/**
	 * Sets the image reference for this image widget.  The pre-loaded image
	 * can be dynamically created using Toolkit, an ImageProducer, etc.  The
	 * image can be null.
	 *
	 * @param i the pre-loaded image
	 */
	public void setImage(Image i)
	{
		// let garbage collector run to free up any previous image
		disposeImage();
		
		this.image = i;
		
		if (this.image != null)
		{
			// MediaTracker needs a component to track against; a throwaway Panel serves.
			MediaTracker tracker = new MediaTracker(new Panel());
			
			tracker.addImage(this.image, 0);
			
			try
			{
				// Blocks the calling thread until image 0 finishes loading or fails.
				tracker.waitForID(0);
			}
			
			catch (InterruptedException e)
			{
				// On interrupt the image is kept, possibly only partly loaded.
				System.err.println(e);
			}
		}
		
	} // setImage(Image)

	/**
	 * Sets the image path name that is used to locate the image.  This
	 * method is typically set during design time by an application builder
	 * tool.  During run time, the application may change the image using
	 * setImage, instead.
	 *
	 * @param name the full path name of the image file
	 */
	public void setImagePath(String name)
	{
		// Parse filename
		String newName = parseFileName(name);

		// Save old name to notify watchers
		String oldName = fieldImagePath;
		// The field must be updated before setImage(null) and the flags below, so the next onDraw
		// loads the new path.
		fieldImagePath = newName;
		
		// Set image from path
		setImage(null);
		pixelSize = null;
		// Forces the next onDraw to measure the new image and resize the widget to it.
		isNewImage = true;
		
		// Fire property change
		firePropertyChange("imagePath", oldName, fieldImagePath);
		
		repaint();

	} // setImagePath(String)
	
	/**
	 *	Write widget object
	 */
	private void writeObject(ObjectOutputStream str)
		throws IOException
	{
		// Order must match readObject. writeUTF limits the path to 65535 encoded bytes.
		str.writeUTF(fieldImagePath);
		str.writeBoolean(fieldAutoSize);
		str.writeDouble(fieldBrightness);
		str.writeObject(pixelSize);

	} // writeObject()

} // JvLiteImageWidget
