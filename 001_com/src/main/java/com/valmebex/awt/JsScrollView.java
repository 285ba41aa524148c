/*
 * Shows a component inside a viewport, with horizontal and/or vertical scroll bars. Moving a bar
 * sets that axis of the viewport's view position. An inner JsPanel with JvCastleLayout fills this
 * component's centre. It holds the viewport in the centre, the horizontal bar to the south and the
 * vertical bar to the east.
 */
package com.valmebex.awt;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import jive.awt.JvCastleLayout;
import jive.awt.event.JvChangeEvent;
import jive.awt.event.JvChangeListener;

public class JsScrollView extends JsComponent implements AdjustmentListener, JvChangeListener {

   /**
    * Values outside 1 to 3 fall back to BOTH in the constructor.
    */
   public final static int BOTH       = 1;
   public final static int VERTICAL   = 2;
   public final static int HORIZONTAL = 3;

   protected int        bars          = BOTH;
   protected JsComponent pane;
   protected JsViewport viewPort;
   /**
    * Stays null when that bar is not requested, so it never matches an event source.
    */
   protected JsScrollBar hScroll      = null;
   protected JsScrollBar vScroll      = null;

   private JsScrollView() {}

   public JsScrollView(JsComponent comp, int scrollBars) {

      this();

      bars = (scrollBars >= BOTH && scrollBars <= HORIZONTAL) ? scrollBars : BOTH;

      pane      = comp;

      viewPort = new JsViewport();  // Our clipping region

      setLayout(new BorderLayout());

      viewPort.add(pane);

      viewPort.addChangeListener(this);

      Container container = new JsPanel();

      container.setLayout(new JvCastleLayout());

      add("Center", container);

      container.add("Center", viewPort);

      if (bars == BOTH || bars == HORIZONTAL) {
         hScroll = new JsScrollBar(0);
         hScroll.setViewport(viewPort);
         hScroll.addAdjustmentListener(this);
         container.add("South", hScroll);
      }

      if (bars == BOTH || bars == VERTICAL) {
         vScroll = new JsScrollBar(1);
         vScroll.setViewport(viewPort);
         vScroll.addAdjustmentListener(this);
         container.add("East", vScroll);
      }
   }

   public void adjustmentValueChanged(AdjustmentEvent event) {

      // Ignores adjustment events from anything other than a JsScrollBar.
      if (!(event.getSource() instanceof JsScrollBar)) {
         return;
      }

      JsScrollBar source = (JsScrollBar) event.getSource();

      if (source.equals(hScroll)) {
         // Reads the view position, replaces only x, and writes it back, so the vertical offset is
         // kept.
         Point view = viewPort.getViewPosition();
         view.x = event.getValue();
         viewPort.setViewPosition(view);
      }

      if (source.equals(vScroll)) {
         Point view = viewPort.getViewPosition();
         view.y = event.getValue();
         viewPort.setViewPosition(view);
      }
   }

   /**
    * Lays out the pane and the viewport before this component's own children.
    */
   public void doLayout() {
      pane.doLayout();
      viewPort.doLayout();
      super.doLayout();
   }

   /**
    * Change events from the viewport are received but not acted on.
    */
   public void stateChanged(JvChangeEvent e) {}
}
