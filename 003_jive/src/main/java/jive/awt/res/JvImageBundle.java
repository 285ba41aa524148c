/*
 * Maps icon names to resource path strings through the standard ListResourceBundle mechanism,
 * where the base class calls getContents and looks keys up in the returned key/value pairs. The
 * values are plain path strings starting with a slash, not loaded images. Most keys end in a color
 * and a 16 or 32 size that match the size in the file name. All entries point into /images.ds
 * except the three jive icon and logo entries, which point into /images.rt.
 */
package jive.awt.res;

import java.util.ListResourceBundle;

public class JvImageBundle extends ListResourceBundle
{
  /**
   * Each row is a key followed by its value, and keys must be unique strings. A key not listed
   * makes getObject throw MissingResourceException unless a parent bundle supplies it. Several
   * keys differ from their file names; for example, open.node.gray.16 maps to
   * node.opened.gray.16.gif, so look entries up by key and not by file name.
   */
  static final Object[][] contents=
  {
    { "group.gray.32", "/images.ds/group.gray.32.gif" },
    { "ungroup.gray.32", "/images.ds/ungroup.gray.32.gif" },
    { "folder.open.gray.32", "/images.ds/folder.open.gray.32.gif" },
    { "folder.close.gray.32", "/images.ds/folder.close.gray.32.gif" },
    { "delete.gray.32", "/images.ds/delete.gray.32.gif" },
    { "connect.gray.32", "/images.ds/connect.gray.32.gif" },
    { "target.gray.32", "/images.ds/target.gray.32.gif" },
    { "zoom.in.gray.32", "/images.ds/zoom.in.gray.32.gif" },
    { "zoom.out.gray.32", "/images.ds/zoom.out.gray.32.gif" },
    { "floppy.gray.32", "/images.ds/floppy.gray.32.gif" },
    { "new.gray.32", "/images.ds/new.gray.32.gif" },
    { "stick.gray.32", "/images.ds/stick.gray.32.gif" },
    { "wheels.gray.32", "/images.ds/wheels.gray.32.gif" },
    { "key.gray.32", "/images.ds/key.gray.32.gif" },
    { "xy.gray.32", "/images.ds/xy.gray.32.gif" },
    { "copy.gray.32", "/images.ds/copy.gray.32.gif" },
    { "minus.gray.16", "/images.ds/minus.gray.16.gif" },
    { "plus.gray.16", "/images.ds/plus.gray.16.gif" },
    { "open.node.gray.16", "/images.ds/node.opened.gray.16.gif" },
    { "close.node.gray.16", "/images.ds/node.closed.gray.16.gif" },
    { "open.layer.gray.16", "/images.ds/open.layer.gray.16.gif" },
    { "close.layer.gray.16", "/images.ds/close.layer.gray.16.gif" },
    { "open.bean.gray.16", "/images.ds/open.bean.gray.16.gif" },
    { "close.bean.gray.16", "/images.ds/close.bean.gray.16.gif" },
    { "open.conn.gray.16", "/images.ds/open.conn.gray.16.gif" },
    { "close.conn.gray.16", "/images.ds/close.conn.gray.16.gif" },
    { "binocular.gray.32", "/images.ds/binocular.gray.32.gif" },
    { "left.arrow.gray.32", "/images.ds/left.arrow.gray.32.gif" },
    { "right.arrow.gray.32", "/images.ds/right.arrow.gray.32.gif" },
    { "jive.icon.32", "/images.rt/jive.icon.32.gif" },
    { "jive.icon.16", "/images.rt/jive.icon.16.gif" },
    { "jive.logo", "/images.rt/jive.logo.gif" },
    { "move.up.gray.16", "/images.ds/move.up.gray.16.gif" },
    { "move.down.gray.16", "/images.ds/move.down.gray.16.gif" },
    { "move.top.gray.16", "/images.ds/move.top.gray.16.gif" },
    { "move.back.gray.16", "/images.ds/move.back.gray.16.gif" },
  };
  /**
   * Returns the shared static array itself rather than a copy, so callers must not modify it.
   */
  public Object[][] getContents() { return contents; }
}
