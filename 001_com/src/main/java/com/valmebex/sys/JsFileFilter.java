package com.valmebex.sys;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A convenience implementation of FileFilter that filters out
 * all files accept for those with extensions that we specify.
*/
public class JsFileFilter {
private static String TYPE_UNKNOWN	= "Type Unknown";
private static String HIDDEN_FILE	= "Hidden File";

private Hashtable filters				= null;
private String description				= null;
private String fullDescription			= null;
private boolean useExtensionsInDescription = true;

/**
 * Creates a file filter.
 */
public JsFileFilter() {
    this(new String[0], (String) null);
}

/**
 * Creates a file filter that accepts files with the
 * given extensions. Example: new
 * JsFileFilter(String[] {"gif", "jpg"}) will
 * filter out all files except those that end in .gif
 * and .jpg.
 *
 * Note that the "." before the extension is not needed.
 */
public JsFileFilter(String[] filters) {
    this(filters, null);
}

/**
 * Creates a file filter that accepts files with the
 * given extensions and has a single description for
 * all those files. Example: new JsFileFilter(new
 * String{"gif", "jpg"}, "Gif and JPG Images")
 *
 * Note that the "." before the extension is not needed.
 */
public JsFileFilter(String[] filters, String description) {
    this.filters = new Hashtable(filters.length);
    for (int i = 0; i < filters.length; i++) {
        // add filters one by one
        addExtension(filters[i]);
    }
    setDescription(description);
}

/**
 * Creates a file filter that accepts the given file type.
 * Example: new JsFileFilter("jpg");
 *
 * Note that the "." before the extension is not needed.
 */
public JsFileFilter(String extension) {
    this(extension,null);
}

/**
 * Creates a file filter that accepts the given file type
 * and has a description.
 * Example: new JsFileFilter("jpg","Jpeg Image");
 *
 * Note that the "." before the extension is not needed.
 */
public JsFileFilter(String extension, String description) {
    this(new String[]{extension}, description);
}

/**
 * Return true if this file should be shown in the directory pane,
 * false if it shouldn't.
 */
public boolean accept(File f) {
    if(f != null) {
        // Directories always pass, whatever their name, so the user can still move through
        // folders.
        if(f.isDirectory()) {
            return true;
        }
        // A name with no usable extension, such as "README" or ".profile", gives null and is
        // rejected.
        if(getExtension(f) != null && filters.get(getExtension(f)) != null) {
            return true;
        };
    }
    return false;
}

/**
 * Adds a filetype "dot" extension to filter against.
 *
 * For example: the following code will create a filter that filters
 * out all files except those that end in ".jpg" and ".tif":
 *
 *   JsFileFilter filter = new JsFileFilter("jpg");
 *   filter.addExtension("tif");
 *
 * Note that the "." before the extension is not needed.
 */
public void addExtension(String extension) {
    if(filters == null) {
        filters = new Hashtable(5);

    }
    // Keys are stored in lower case and the value is only a marker, so adding the same extension
    // twice keeps one entry. Lookups use getExtension, which lowers case only on case-insensitive
    // platforms.
    filters.put(extension.toLowerCase(), this);
    // Drops the cached description so the next getDescription call rebuilds it with the new
    // extension.
    fullDescription = null;
}

/**
 * Returns the human readable description of this filter. For
 * example: "JPEG and GIF Image Files (.jpg, .gif)"
 */
public String getDescription() {
    // The built text is cached until an extension, the description or the list flag changes.
    if(fullDescription == null) {
        if (description == null || isExtensionListInDescription()) {
            // With description "Images" and extensions jpg and gif this builds "Images (.jpg,
            // .gif)". The order follows Hashtable enumeration, not the order the extensions were
            // added.
            fullDescription = (description == null) ? "(" : description + " (";
            // build the description from the extension list
            Enumeration extensions = filters.keys();
            if(extensions.hasMoreElements()) {
                fullDescription += "." + (String) extensions.nextElement();
                while (extensions.hasMoreElements()) {
                    fullDescription += ", ." + (String) extensions.nextElement();
                }
            }
            fullDescription += ")";
        } else {
            // A description is given and the list is switched off, so the description is shown as
            // is.
            fullDescription = description;
        }
    }
    return fullDescription;
}

/**
 * Returns the extension portion of the file's name .
 *
 * @see accept
 */
public String getExtension(File f) {
    return JsSystem.getFileExtension(f);
}

/**
 * Returns whether the extension list (.jpg, .gif, etc) should
 * show up in the human readable description.
 *
 * Only relevent if a description was provided in the constructor
 * or using setDescription();
 */
public boolean isExtensionListInDescription() {
    return useExtensionsInDescription;
}

/**
 * Sets the human readable description of this filter. For
 * example: filter.setDescription("Gif and JPG Images");
 *
 * @see setExtensionListInDescription
 * @see isExtensionListInDescription
 */
public void setDescription(String description) {
    this.description = description;
    fullDescription = null;
}

/**
 * Determines whether the extension list (.jpg, .gif, etc) should
 * show up in the human readable description.
 *
 * Only relevent if a description was provided in the constructor
 * or using setDescription();
 *
 * @see getDescription
 * @see setDescription
 * @see isExtensionListInDescription
 */
public void setExtensionListInDescription(boolean b) {
    useExtensionsInDescription = b;
    fullDescription = null;
}
}
