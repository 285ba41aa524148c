/*
 * Fixed colours shared by the components, such as control for scroll-button faces and text for
 * memo text. The fields are static and not final, so assigning one affects every later paint.
 */
package com.valmebex.awt;

import java.awt.Color;

public class JsSystemColor {
   public static Color control            = new Color(140, 140, 160);
   public static Color text               = new Color( 50,  50,  75);
   public static Color activeCaption      = new Color(178, 102,   0);
   public static Color activeCaptionText  = new Color(238, 232, 170);
   public static Color hintText           = Color.black;
   public static Color hintWindow         = Color.yellow;
   public static Color selectedObject     = Color.red;
}
