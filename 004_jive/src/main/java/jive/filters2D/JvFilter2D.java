/*
 * Resolves import filters: getFilterClassName looks a display name up in JvFilerBundle2D, and
 * getFilter instantiates the named class through its public no-argument constructor.
 */
package jive.filters2D;

import java.lang.reflect.Constructor;
import java.util.ResourceBundle;

import jive.awt2D.iJvImportFilter2D;

public class JvFilter2D {

  public static final iJvImportFilter2D getFilter(String s) {

    iJvImportFilter2D filter = null;

    try {
      Constructor con = Class.forName(s).getConstructor(null);
      Object obj = con.newInstance(null);
      if (obj instanceof iJvImportFilter2D)
        filter = (iJvImportFilter2D)obj;
    }
    catch (Throwable te) {
      System.err.println(te.toString());
    }

    return filter;
  }

  public static final String getFilterClassName(String s) {
    return ResourceBundle.getBundle("jive.filters2D.JvFilerBundle2D").getString(s);
  }
}
