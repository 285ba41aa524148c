/*
 * Resource bundle mapping the display name "AutoCAD DXF" to the DXF import filter's class name.
 */
package jive.filters2D;

import java.util.ListResourceBundle;

public class JvFilerBundle2D extends ListResourceBundle {

  static final Object [][] contents = {
    {"AutoCAD DXF","jive.filters2D.JvDxfImportFilter2D"},
  };

  public Object [][] getContents() {
    return contents;
  }
}
