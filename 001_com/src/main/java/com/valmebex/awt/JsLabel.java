/*
 * Draws one line of text, vertically centred, and sizes itself from the text extent measured on
 * the last paint. onPaint stores the measured width and height, getPreferredSize adds a 2-pixel
 * border on each side, and setText triggers a repaint.
 */
package com.valmebex.awt;

import java.awt.Color;
import java.awt.Dimension;

public class JsLabel extends JsComponent {
   String  fieldText  = "";

   /**
    * Measured text size, refreshed by each onPaint. Before the first paint these defaults give a
    * preferred size of 24 by 14.
    */
   int     textWidth  = 20;
   int     textHeight = 10;

   public JsLabel() {
      setDoubleBuffering(true);
   }

   public Dimension getPreferredSize() {
      if (!fieldText.equals("")) {
         return new Dimension(textWidth + 4, textHeight + 4);
      }
      else {
         return new Dimension(100, 32);
      }
   }

   public String getText() {
      if (fieldText == null) {
         try {
            fieldText = new String();
         }
         catch (Throwable e) {
            System.err.println("Exception creating text property.");
         }
      }
      return fieldText;
   }

   public void onPaint(JsGraphics g) {
      g.setFont(font);

      Color  c  = getForeground();
      int    tx = fontMetrics.stringWidth(fieldText);
      int    ty = fontMetrics.getHeight();
      textWidth  = tx;
      textHeight = ty;

      g.setColor(c);
      // Puts the baseline at the bottom of a text box centred in Height. For example, Height 30
      // and textHeight 16 give (30 - 16) / 2 + 16 = 23.
      g.drawString(fieldText, 2, (Height - textHeight) / 2 + textHeight);
   }

   public void setText(String newText) {
      String oldText = fieldText;
      fieldText = newText;
      repaint();
   }
}
