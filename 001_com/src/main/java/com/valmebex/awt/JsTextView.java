/*
 * Builds a scrollable text display by making a memo the single view of a viewport, with one scroll
 * bar placed south and one east of it. Scroll bar adjustments come back through
 * adjustmentValueChanged, which copies the bar value into one coordinate of the viewport's view
 * position. setText replaces the memo text and then lays out the memo, the viewport and both bars,
 * in that order.
 */
package com.valmebex.awt;

import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import jive.awt.JvAlignment;
import jive.awt.JvCastleLayout;
import jive.awt.event.JvChangeEvent;
import jive.awt.event.JvChangeListener;

/**
 * A scrollable text view: a memo inside a viewport with horizontal and vertical scroll bars.
 */
public class JsTextView extends JsComponent implements JvChangeListener, AdjustmentListener {
    JsMemo memo;
    JsViewport viewPort;
    JsScrollBar vScroll, hScroll;

    /** Constructs a new JsTextView object.*/
    public JsTextView() {
        LayoutManager layout;
        JvAlignment align;

        viewPort = new JsViewport();
        layout = new JvCastleLayout();
        setLayout(layout);
        align = new JvAlignment(3);
        memo = new JsMemo(0, "", align);
        // Adding to the viewport goes through its addImpl override, which replaces any existing
        // child, so the memo becomes its only view.
        viewPort.add(memo);
        viewPort.addChangeListener(this);
        add("Center", viewPort);
        hScroll = new JsScrollBar(0);
        hScroll.setViewport(viewPort);
        hScroll.addAdjustmentListener(this);
        vScroll = new JsScrollBar(1);
        vScroll.setViewport(viewPort);
        vScroll.addAdjustmentListener(this);
        add("South", hScroll);
        add("East", vScroll);
    }

    private JsTextView(LayoutManager manager) {
        super(manager);
    }

    /**
     * Handles the scrolling.
     * @param event the scroll bar adjustment event
     */
    public final void adjustmentValueChanged(AdjustmentEvent event) {
        Point point;
        JsScrollBar scrollBar;

        if (event.getSource() instanceof JsScrollBar) {
            scrollBar = (JsScrollBar) event.getSource();
            // Only the coordinate belonging to the source bar changes. getViewPosition builds a
            // new Point, so editing it moves nothing until setViewPosition is called.
            if (scrollBar.equals(hScroll)) {
                point = viewPort.getViewPosition();
                point.x = event.getValue();
                viewPort.setViewPosition(point);
            }
            if (scrollBar.equals(vScroll)) {
                point = viewPort.getViewPosition();
                point.y = event.getValue();
                viewPort.setViewPosition(point);
            }
        }
    }

    public void setText(String text) {
        memo.setLabel(text);
        // The memo is laid out before the viewport because the viewport layout sizes the view from
        // the memo's preferred size and resets out-of-range offsets to zero.
        memo.doLayout();
        viewPort.doLayout();
        vScroll.doLayout();
        hScroll.doLayout();
    }

    public void stateChanged(JvChangeEvent event) {
    }
}
