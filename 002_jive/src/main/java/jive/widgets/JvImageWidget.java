/*
 * Shows an image loaded from a path as a drawable widget, optionally passed through a darken or
 * lighten filter chosen by brightness and sized to the image's pixel dimensions. The path and
 * brightness setters drop the current image, and onDraw reloads it lazily through initImage, which
 * applies the current filter and blocks in setImage until loading finishes. The first draw after
 * construction or a path change measures the image and writes its pixel size into the bounds,
 * which getBounds keeps reporting while auto-size is on. Serialization stores only the path,
 * auto-size, brightness and pixel size, so the image is rebuilt at the next draw.
 */
package jive.widgets;

import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvDimension2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvLinkableWidget;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvImage2D;
import jive.image.JvDarkenFilter;
import jive.image.JvLightenFilter;

public class JvImageWidget extends JvLinkableWidget implements Serializable, iJvImage2D
{
    //public and package-private fields
    //static fields
    static final long serialVersionUID = -5370613215036543382L;

    //constants
    private static final String base = "image";

    //private fields
    private static int nameCounter;
    private transient Image         image = null;
    private transient String        fieldImagePath = new String("");
    private transient boolean       fieldAutoSize = false; 
    private transient double        fieldBrightness = 0.0;
    private transient ImageFilter   filter = null;
    private transient boolean       isNewImage = true; //relevant if auto-sizing
    private transient JvDimension2D pixelSize;

    //public constructors
    public JvImageWidget()
    {
        // Each instance takes its default name from the shared static counter, so the first widget
        // is image0 and the next image1.
        fieldName = base + (nameCounter++);
    }

    //private methods
    private void disposeImage()
    {
        if (image != null)
        {
             // Flushing releases the image's cached pixel data, and nulling the field makes onDraw
             // rebuild it at the next draw.
             image.flush();
             image = null;
        }
    }

    //protected methods
    protected void finalize() throws Throwable
    {
        super.finalize();
        this.disposeImage();
    }

    //public methods
    public boolean getAutoSize()
    {
        return fieldAutoSize;
    }

    public JvRectangle2D getBounds()
    {
        JvRectangle2D r = super.getBounds();
        if (fieldAutoSize == false)
        {
            return r;
        }
        // While auto-size is on but nothing has been measured yet, the stored bounds are returned
        // unchanged.
        if (pixelSize != null && image != null)
        {
            r.width = pixelSize.width;
            r.height = pixelSize.height;
            return r;
        }
        return r;
    }

    public double getBrightness()
    {
    	return fieldBrightness;
    }

    public Image getImage()
    {
        return image;
    }

    public String getImagePath()
    {
        return fieldImagePath;
    }

    private void initImage()
    {
        // When the path yields no image, nothing is set and onDraw falls back to drawing the black
        // outline.
        Image im = getImage(fieldImagePath);
        if (im != null)
        {
            if (filter != null)
            {
                // The filter wraps the loaded image's producer, so the owner's toolkit builds a
                // filtered copy while the source image stays untouched.
                setImage(fieldOwner.getToolkit().createImage(new FilteredImageSource(im.getSource(), filter)));
            }
            else
            {
                setImage(im);
            }            	
        }
    }

    protected void onDraw(JvGraphics2D d)
    {
        if (getVisible() == false)
        {
            return;
        }
        if (image == null)
        {
            //may happen if we deserialized Image
            initImage();
        }
        JvRectangle2D r = getBounds();
        if (image != null)
        {
        	// The measurement runs whether or not auto-size is on, so a new image always starts at
        	// its pixel size.
        	if (isNewImage == true)
        	{
        		//need to know how large it is, ie if auto-size on
        		isNewImage = false;
        		pixelSize = d.getImageSize(image, fieldOwner);
        		r.width = pixelSize.width;
        		r.height = pixelSize.height;
        		setBounds(r);
        	}
            // The image is scaled to r, so when auto-size is off and the bounds are resized, the
            // image stretches to fit them.
            d.drawImage(image, r.x, r.y, r.width, r.height, fieldOwner);
        }
        else
        {  // If the image isn't there, just paint a black rectangle
            d.setColor(Color.black);
            d.drawRect(r);
        }
    }

    /**
     * Fields are read back in the same order writeObject wrote them: path, auto-size, brightness,
     * pixel size. Field initializers do not run here, so isNewImage is set only when auto-size is on
     * and no pixel size was stored; a stored pixelSize is reused instead of being measured again.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        fieldImagePath = in.readUTF();
        fieldAutoSize = in.readBoolean();
        double val = in.readDouble();
        pixelSize = (JvDimension2D)in.readObject();
        isNewImage = (pixelSize == null && fieldAutoSize);
        image = null;
        // Field initializers do not run during deserialization, so fieldBrightness is still 0.0
        // here; a stored 0.0 therefore returns early and leaves the filter null.
        this.setBrightness(val);
        repaint();
    }


    public void removeNotify()
    {
        super.removeNotify();
        this.disposeImage();
    }

    public void setAutoSize(boolean b)
    {
    	boolean oldVal = fieldAutoSize;
        fieldAutoSize = b;
        // The measured size is copied into the bounds whether b is true or false, so turning
        // auto-size off keeps the image's size until the widget is resized.
        if (pixelSize != null)
        {
            JvRectangle2D r = getBounds();
            r.width = pixelSize.width;
            r.height = pixelSize.height;
            setBounds(r);
        }
        repaint();
        firePropertyChange("autoSize", new Boolean(oldVal), new Boolean(b));
    }

    public void setBrightness(double b)
    {
        // Values outside -1 to 1 are ignored and fire no event; for example, -0.4 builds a darken
        // filter of strength 0.4.
        if (b < -1 || b > 1)
        {
            return;
        }
        if (b == fieldBrightness)
        {
            return;
        }
        double oldValue = this.fieldBrightness;
        fieldBrightness = b;
        if (b == 0.0)
        {
            this.filter = null;
        }
        if (b < 0.0)
        {
            double dark = Math.abs(fieldBrightness);
            this.filter = new JvDarkenFilter(dark);
        }
        if (b > 0.0)
        {
            double light = fieldBrightness;
            filter = new JvLightenFilter(light);
        }
        // Dropping the image makes the next draw reload and refilter it from the path; isNewImage
        // is left as it is, so the size is not measured again.
        this.disposeImage();
        repaint();
        firePropertyChange("brightness", new Double(oldValue), new Double(b));
    }

    public void setImage(Image i)
    {
        disposeImage();
        image = i;
        if (image != null)
        {
            // MediaTracker needs a component, and a fresh Panel serves; waitForID blocks the
            // caller until loading ends, and an interrupt is only printed, keeping whatever was
            // loaded.
            MediaTracker t = new MediaTracker(new Panel());
            t.addImage(image, 0);
            try
            {
                t.waitForID(0);
            }
            catch (InterruptedException e)
            {
                System.err.println(e);
            }
        }
    }

    public void setImagePath(String s)
    {
        String resolvedPath = parseFileName(s);
        String  oldVal = fieldImagePath;
        fieldImagePath = resolvedPath;
        // Clearing the image and the pixel size makes the next draw load the new path and measure
        // it again.
        setImage(null);
        pixelSize = null;
        isNewImage = true;
        firePropertyChange("imagePath", oldVal, fieldImagePath);
        repaint();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The write order must match the order in which readObject reads the fields back.
        out.writeUTF(fieldImagePath);
        out.writeBoolean(fieldAutoSize);
        out.writeDouble(fieldBrightness);
        out.writeObject(pixelSize);
    }
}
