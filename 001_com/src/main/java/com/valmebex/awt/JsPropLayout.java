/*
 * Lays out components in a grid where each column width and row height is a share of the space,
 * proportional to integer weights. setRows and setCols keep the raw weights (iRows, iCols) and
 * their normalized fractions (fRows, fCols) in step. layoutContainer uses the fractions, while the
 * size methods use the raw weights. Components fill cells row by row, at index row * nCols + col.
 */
package com.valmebex.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * A proportional table layout. Row heights and column widths are divided in
 * proportion to the given row and column weights.
 */
public class JsPropLayout extends JsAbstractLayout implements LayoutManager,
      Serializable {

   /**
    * Raw weights, divided by in the size methods. The default single weight makes one cell cover
    * the whole area.
    */
   int[]   iRows = { 100 };
   int[]   iCols = { 100 };

   /**
    * Each weight divided by the sum of its array, so each array adds up to 1.
    */
   float[] fRows = { 1 };
   float[] fCols = { 1 };

   public JsPropLayout() {}

   /**
    * Constructs a new PropLayout with the specified row and column weights.
    */
   public JsPropLayout(int[] rows, int[] cols) {
      setRows(rows);
      setCols(cols);
   }

   /**
    * Constructs a new PropLayout with the specified row and column weights,
    * horizontal gap and vertical gap.
    */
   public JsPropLayout(int[] rows, int[] cols, int hgap, int vgap) {
      super(hgap, vgap);
      setRows(rows);
      setCols(cols);
   }

   /**
    * Constructs a new PropLayout with the specified row weights and number of
    * even columns.
    */
   public JsPropLayout(int[] rows, int cols) {
      setRows(rows);
      setCols(cols);
   }

   /**
    * Constructs a new PropLayout with the specified number of even rows and
    * column weights.
    */
   public JsPropLayout(int rows, int[] cols) {
      setRows(rows);
      setCols(cols);
   }

   /**
    * Constructs a new PropLayout with the specified number of even rows and
    * columns.
    */
   public JsPropLayout(int rows, int cols) {
      setRows(rows);
      setCols(cols);
   }

   public int[] getCols() {
      return iCols;
   }

   public int[] getRows() {
      return iRows;
   }

   /**
    * Lays out the specified container.
    */
   public void layoutContainer(Container target) {

      int nComps    = target.getComponentCount(),
          nRows     = iRows.length,
          nCols     = iCols.length,
          i         = 0,
          tox       = 0,
          toy       = 0,
          wc        = 0,
          wr        = 0;

      // With no components there is nothing to place.
      if (nComps == 0) {
         return;
      }

      Insets      insets = target.getInsets();

      wc = target.getSize().width - (insets.left + insets.right);
      wr = target.getSize().height - (insets.top + insets.bottom);

      tox = insets.left;
      for (int col = 0; col < nCols; col++) {

         // Columns are visited outermost, but cells are still indexed row-major. For example, with
         // wc 300 and weights {1, 2}, the fractions are 1/3 and 2/3, so the widths are 100 - hgap
         // and 200 - hgap. The gap is added back when tox advances.
         int wo = (int) (wc * fCols[col]) - hgap;

         toy = insets.top;
         for (int row = 0; row < nRows; row++) {

            // Cells with no matching component stay empty. Components past nRows * nCols get no
            // bounds.
            i = row * nCols + col;
            int ho = (int) (wr * fRows[row]) - vgap;
            if (i < nComps) {
               target.getComponent(i).setBounds(tox, toy, wo, ho);
            }
            toy += ho + vgap;
         }
         tox += wo + hgap;
      }
   }

   /**
    * Returns the minimum layout size of the specified container.
    */
   public Dimension minimumLayoutSize(Container parent) {

      Insets  insets = parent.getInsets();

      int     wt     = 0,
              ht     = 0,
              nComps = parent.getComponentCount(),
              nRows  = iRows.length,
              nCols  = iCols.length,
              i      = 0;

      float   wm    = 0f,
              hm    = 0f,
              mh    = 0f,
              mw    = 0f;

      // Finds the largest size per weight unit needed by any component. For example, a component
      // 60 wide in a column of weight 2 needs 30 per unit. That figure is then scaled by every
      // weight so every component fits its cell.
      for (int row = 0; row < nRows; row++) {
         // Stops at the component count, matching the row-major fill used by layoutContainer.
         for (int col = 0; col < nCols && i < nComps; col++, i++) {

            Component   c  = parent.getComponent(i);
            Dimension   pd = c.getMinimumSize();

            mw = (float) pd.width / (float) iCols[col];
            if (mw > wm)
               wm = mw;
            mh = (float) pd.height / (float) iRows[row];
            if (mh > hm)
               hm = mh;
         }
      }

      for (int row = 0; row < nRows; row++) {
         // The compound assignment truncates each term to int. For example, hm 12.5 with row
         // weights {1, 1} gives 12 and then 24.
         ht += hm * iRows[row];
      }

      for (int col = 0; col < nCols; col++) {
         wt += wm * iCols[col];
      }

      return new Dimension(insets.left + insets.right + wt, insets.top
            + insets.bottom + ht);
   }

   /**
    * Returns the preferred dimensions for this layout given the components in
    * the specified target container.
    */
   public Dimension preferredLayoutSize(Container parent) {

      Insets  insets = parent.getInsets();

      int     wt     = 0,
              ht     = 0,
              nComps = parent.getComponentCount(),
              nRows  = iRows.length,
              nCols  = iCols.length,
              i      = 0;

      float   wm    = 0f,
              hm    = 0f,
              mh    = 0f,
              mw    = 0f;

      // Same computation as minimumLayoutSize, but from each component's preferred size.
      for (int row = 0; row < nRows; row++) {
         for (int col = 0; col < nCols && i < nComps; col++, i++) {

            Component   c  = parent.getComponent(i);
            Dimension   pd = c.getPreferredSize();

            mw = (float) pd.width / (float) iCols[col];
            if (mw > wm)
               wm = mw;
            mh = (float) pd.height / (float) iRows[row];
            if (mh > hm)
               hm = mh;
         }
      }

      for (int row = 0; row < nRows; row++) {
         ht += hm * iRows[row];
      }

      for (int col = 0; col < nCols; col++) {
         wt += wm * iCols[col];
      }

      return new Dimension(insets.left + insets.right + wt, insets.top
            + insets.bottom + ht);
   }

   /**
    * The caller's array is stored as is and returned by getCols.
    */
   public void setCols(int[] cols) {

      if (cols == null || cols.length == 0) {
         throw new IllegalArgumentException(
               "cols cannot be null or zero length");
      }

      float total = 0f;

      for (int i = 0; i < cols.length; i++) {
         total += (float) cols[i];
      }

      iCols = cols;

      fCols = new float[cols.length];

      // For example, weights {1, 3} total 4 and give fractions 0.25 and 0.75.
      for (int i = 0; i < cols.length; i++) {
         fCols[i] = (float) cols[i] / total;
      }
   }

   /**
    * Builds equal weights of 1, so 4 columns each get 0.25 of the width.
    */
   public void setCols(int cols) {

      if (cols == 0) {
         throw new IllegalArgumentException("cols cannot set to zero");
      }

      iCols = new int[cols];

      for (int i = 0; i < cols; i++) {
         iCols[i] = 1;
      }

      // Delegates to the array form so the fractions are recomputed.
      setCols(iCols);
   }

   public void setRows(int[] rows) {

      if (rows == null || rows.length == 0) {
         throw new IllegalArgumentException("rows cannot be null or zero length");
      }

      float total = 0f;

      for (int i = 0; i < rows.length; i++) {
         total += (float) rows[i];
      }

      iRows = rows;

      fRows = new float[rows.length];

      for (int i = 0; i < rows.length; i++) {
         fRows[i] = (float) iRows[i] / total;
      }
   }

   /**
    * Builds equal weights of 1 and passes them to setRows(int[]) to compute the fractions.
    */
   public void setRows(int rows) {

      if (rows == 0) {
         throw new IllegalArgumentException("rows cannot set to zero");
      }

      iRows = new int[rows];

      for (int i = 0; i < rows; i++) {
         iRows[i] = 1;
      }
      setRows(iRows);
   }
}
