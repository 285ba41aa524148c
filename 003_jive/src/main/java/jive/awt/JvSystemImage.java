/*
 * Loads images by symbolic name and blocks until each is fully loaded. getImage maps the name
 * through the jive.awt.res.JvImageBundle resource bundle to a class-path resource. _getImage
 * instead looks the name up in the static images table and loads the result as a file name through
 * the toolkit.
 */
package jive.awt;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.net.URL;
import java.util.ResourceBundle;

import jive.lang.Strings;

public class JvSystemImage
{
private static Strings images = new Strings();
private static String imageRootPath = "ClipArt/";

public static final Image _getImage( String image) {
	// The Canvas only serves as the component a MediaTracker needs.
	Component p = new Canvas();
	String path = (String)images.getObject(image);
	if(path != null) {
		Image img = p.getToolkit().getImage( path );
		MediaTracker tracker = new MediaTracker(p);
		tracker.addImage(img,0);
		try {
			tracker.waitForAll();
		} catch(InterruptedException ie) {
			System.out.println("getImage error " + ie.toString());
		}
		p = null;
		return img;
	} else {
		return null;
	}
}
public static final Image getImage( String aString ) {
	String iname = getImagePath( aString );
	if(iname != null) {
		return loadImage(iname);
	} else {
		return null;
	}
}

public static final String getImagePath( String aString ) {
        // ResourceBundle.getString throws MissingResourceException for an unknown key instead of
        // returning null.
        ResourceBundle resources = ResourceBundle.getBundle("jive.awt.res.JvImageBundle");
	String path = resources.getString( aString );
	return path;
}

// Loads the image as a class-path resource and waits until it is fully loaded.
private static Image loadImage(String fileName)
{
    Image img = null;

    Component pc = new Canvas();
    try {
	// Looked up through this class: a name without a leading '/' is resolved relative to jive.awt.
	URL imgurl = JvSystemImage.class.getResource(fileName); 
	// Any failure here, such as a missing resource leaving imgurl null, is caught below and yields
	// null.
	img = Toolkit.getDefaultToolkit().createImage((ImageProducer)imgurl.getContent());
	
        if (img != null) {
	   MediaTracker tracker = new MediaTracker(pc);
	   try {
		tracker.addImage(img,0);
		tracker.waitForAll();
	   } catch(InterruptedException ie) {
	   }
        }
    } catch (Exception e) {
    }
    return img;
}
}
