/*
 * Places components in equal-width columns and fixed-height rows, filling left to right and then
 * top to bottom. A cols value of 0 or less puts every component in one row. Both size queries just
 * return the container's current size. The constructor and setters reject a rowHeight and cols
 * that are both 0 or less.
 */
package com.valmebex.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public class JsTableLayout implements LayoutManager, Serializable {
   int hgap;
   int vgap;
   int rowHeight;
   int cols;

   /**
    * Defaults to rows 16 pixels high, one column and no gaps.
    */
   public JsTableLayout() {
      this(16, 1, 0, 0);
   }

   public JsTableLayout(int rowHeight, int cols) {
      this(rowHeight, cols, 0, 0);
   }

   public JsTableLayout(int rowHeight, int cols, int hgap, int vgap) {
      // One of the two may be 0 or less, but not both.
      if (rowHeight <= 0 && cols <= 0) {
         throw new IllegalArgumentException(
               "rowHeight and cols cannot both be zero");
      }
      this.rowHeight = rowHeight;
      this.cols = cols;
      this.hgap = hgap;
      this.vgap = vgap;
   }

   public void addLayoutComponent(String name, Component comp) {
   }

   public int getColumns() {
      return cols;
   }

   public int getHgap() {
      return hgap;
   }

   public int getRowHeight() {
      return rowHeight;
   }

   public int getVgap() {
      return vgap;
   }

   public void layoutContainer(Container parent) {

      synchronized (parent.getTreeLock()) {

         Insets  insets   = parent.getInsets();
         Dimension d      = parent.getSize();
         // x holds the current row's top, y the column index within the row
         int     n        = parent.getComponentCount(),
                 c        = cols > 0 ? cols : Math.max(n, 1),
                 x        = insets.top,
                 y        = 0,
                 w        = (d.width - insets.left - insets.right) / c;

         // c is cols, or the component count when cols is 0 or less. Math.max keeps c at least 1,
         // so the width division is defined even with no components.
         for (int i = 0; i < n; i++) {
            // When the row is full, drop down by one row plus vgap and restart at column 0.
            if (y == c) {
               x = x + rowHeight + vgap;
               y = 0;
            }
            // For example, width 300, no insets, cols 3 and hgap 0 give w = 100. The fourth
            // component then lands at x 0, one row down.
            parent.getComponent(i).setBounds(insets.left + y * (w + hgap), x, w, rowHeight);
            y++;
         }
      }
   }

   public Dimension minimumLayoutSize(Container parent) {
      synchronized (parent.getTreeLock()) {
         // Asks for whatever size the container already has.
         return new Dimension(parent.getSize());
      }
   }

   public Dimension preferredLayoutSize(Container parent) {
      synchronized (parent.getTreeLock()) {
         return new Dimension(parent.getSize());
      }
   }

   public void removeLayoutComponent(Component comp) {
   }

   public void setColumns(int cols) {
      // Checks the new cols against the current rowHeight.
      if (rowHeight <= 0 && cols <= 0) {
         throw new IllegalArgumentException(
               "rowHeight and cols cannot both be zero");
      }
      this.cols = cols;
   }

   public void setHgap(int hgap) {
      this.hgap = hgap;
   }

   public void setRowHeight(int rowHeight) {
      if (rowHeight <= 0 && cols <= 0) {
         throw new IllegalArgumentException(
               "rowHeight and cols cannot both be zero");
      }
      this.rowHeight = rowHeight;
   }

   public void setVgap(int vgap) {
      this.vgap = vgap;
   }

   public String toString() {
      return getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap
            + ",rowHeight=" + rowHeight + ",cols=" + cols + "]";
   }
}
