/*
 * Draws a clock as either an analog face or a digital time string, choosing by the look object it
 * holds, and keeps it ticking with a background thread. That thread starts on the first paint,
 * replaces the shared calendar once a second and asks for a repaint, and painting reads that
 * calendar. For the analog look, the background, case and ticks are painted into an off-screen
 * image only when needed. On each tick only the hands are erased and redrawn on that image, which
 * is then copied to the screen. Changes to bounds, zoom or scale unit clear inited so the next
 * paint re-runs init, and only text color, time zone, local-time flag and look are serialized,
 * with all other state rebuilt by initVars.
 */
package jive.widgets.clock;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

import jive.awt2D.JvConnectableWidget;
import jive.awt2D.JvDimension2D;
import jive.awt2D.JvFont2D;
import jive.awt2D.JvGraphics2D;
import jive.awt2D.JvRectangle2D;
import jive.awt2D.iJvCreatable2D;
import jive.awt2D.iJvScaleManager2D;
import jive.awt2D.iJvWidgetCreator2D;
import jive.util.JvPrint;
import jive.widgets.editors.JvBoundEditor;

public class JvClockWidget extends JvConnectableWidget implements iJvCreatable2D, Runnable, Serializable {
    static final long serialVersionUID = -6350702448501377777L;

    private static final String base = "clock";
    /**
     * Shared by all instances; each constructor takes the next value, so default names run clock0,
     * clock1 and so on.
     */
    private static int nameCounter = 0;
    /**
     * Radians per minute or second step, 2π/60; HOUR is the step per hour, 2π/12.
     */
    static final double MINSEC = 0.104719755;
    static final double HOUR = 0.523598776;
    
    // transient data members
    private transient volatile Thread clockThread = null;
    private transient Image[] images = new Image[2];
    private transient boolean isPainted = false;
    private transient int x1, y1;
    private transient int xPoints[] = new int[3];
    private transient int yPoints[] = new int[3];
    /**
     * Replaced as a whole by the clock thread each second and read by painting, hence volatile.
     */
    private transient volatile Calendar cal;
    private transient sweep sweep;
    private transient hour minuteHand, hourHand;
    /**
     * Previous hand positions, used to erase only what moved; init sets them to -1 before the
     * first draw.
     */
    private transient double lastHour;
    private transient int lastMinute, lastSecond;
    private transient Image offScrImage;
    private transient Graphics offScrGC;
    private transient MediaTracker tracker;
    /**
     * minDimension is the side of the square clock face in pixels; originX and originY are its
     * top-left corner, which centres the face in the widget.
     */
    private transient int minDimension, originX, originY;
    private transient double tzDifference = 0.0;
    private transient boolean localOnly = true;
    /**
     * Pixel size of the widget after zoom, set by calcSize.
     */
    private transient int width = 200, height = 200;

    private transient Color sweepColor = new Color(255, 0, 0);
    private transient Color minuteColor = new Color(192, 192, 192);
    private transient Color hourColor = new Color(255, 255, 255);
    private transient Color caseColor = new Color(0, 0, 0);
    private transient Color trimColor = new Color(192, 192, 192);

    private transient String logoString = null;
    private transient boolean inited = false;
    private transient JvDimension2D imageSize = null;
    private transient Rectangle clipRect = null;

    private transient iJvScaleManager2D scale = null;
    private transient double scaleFactor;

    transient String timeString = "00:00:00";
    transient JvDimension2D textSize = null;
    transient int hour = 0;
    transient int minute = 0;
    transient int second = 0;
    transient int AM_PM = 0;

    /**
     * Only these four fields are written by writeObject.
     */
    private Color  fieldTextColor;
    private boolean  fieldUseLocalTime;
    private iJvClockWidgetLook fieldLook;
    private TimeZone fieldTimeZone;

    public JvClockWidget() {
        super();
        fieldTextColor = new Color(255, 255, 255);
        fieldUseLocalTime = false;
        fieldLook = new JvAnalogClockLook();
        fieldTimeZone = TimeZone.getDefault();
        // Each instance gets a distinct default name from the shared counter.
        fieldName = new StringBuffer(base).append(nameCounter++).toString();
        initVars();
    }

    public JvRectangle2D __getBounds() {
        JvRectangle2D r = super.getBounds();
        if (imageSize == null) return r;
        r.width = imageSize.width;
        r.height = imageSize.height;
        return r;
    }

    /**
     * Converts the widget bounds to pixels with the owner's current scale and remembers the zoom
     * so onDrawAnalog can detect a later change; clearing inited makes the next paint re-run init
     * and rebuild the off-screen image at the new size.
     */
    private void calcSize() {
        scale = getOwner().getContent().getScale();
        scaleFactor = scale.getZoom();
        JvRectangle2D r = this.getBounds();
        int w = scale.translateCut(r.width);
        int h = scale.translateCut(r.height);
        width = w;
        height = h;

        inited = false;
        isPainted = false;
    }

    /**
     * The copy gets no clock thread, default transient state and no scale, so its first paint
     * recalculates size and starts its own thread; its look is cloned and bound to the copy so the
     * two widgets don't share one look.
     */
    public Object clone() {
        JvClockWidget c = (JvClockWidget)super.clone();
        c.clockThread = null;
        c.initVars();
        c.scale = null;
        try {
            c.fieldLook = (iJvClockWidgetLook)fieldLook.clone();
            c.fieldLook.setWidget(c);
        } catch(CloneNotSupportedException cnse) { System.err.println(cnse); }
        return c;
    }

    /**
     * Paints the static face into the off-screen image: background, case, face disk inset by 5
     * percent, trim rings and 60 tick marks. The Graphics argument is not used; all drawing goes
     * to offScrGC.
     */
    private void drawAnalogClock(Graphics g) {
        offScrGC.setColor(fieldFillColor);
        offScrGC.fillRect(0, 0, width, height);

        //draw the clock case
        offScrGC.setColor(caseColor);
        offScrGC.fillOval(originX + 1, originY + 1, minDimension - 2, minDimension - 2);

        offScrGC.setColor(fieldColor);
        offScrGC.fillOval(originX + size(5), originY + size(5), minDimension - size(10), minDimension - size(10));

        offScrGC.setColor(trimColor);
        offScrGC.drawOval(originX + 1, originY + 1, minDimension - 2, minDimension - 2);
        offScrGC.drawOval(originX + size(5), originY + size(5), minDimension - size(10), minDimension - size(10));

        // draw hour divisions
        offScrGC.setColor(fieldTextColor);
        for (int i = 0; i < 60; i++) {
            int xCut, yCut, xUncut, yUncut;
            // Minute 0 and every fifth minute get a long tick from 40 to 44 percent of the face;
            // the rest start at 42 percent. With minDimension 200 that is 80 to 88 pixels from the
            // centre versus 84 to 88.
            if (i == 0 || (i > 4 && i % 5 == 0)) {
                xCut = (int) (x1 + size(40) * Math.sin(i * MINSEC));
                yCut = (int) (y1 + size(40) * Math.cos(i * MINSEC));
            } else {
                xCut = (int) (x1 + size(42) * Math.sin(i * MINSEC));
                yCut = (int) (y1 + size(42) * Math.cos(i * MINSEC));
            }
            xUncut = (int) (x1 + size(44) * Math.sin(i * MINSEC));
            yUncut = (int) (y1 + size(44) * Math.cos(i * MINSEC));

            offScrGC.drawLine(xCut, yCut, xUncut, yUncut);
        }
        isPainted = true;
    }

    /**
     * onDrawAnalog passes the off-screen graphics here. The old second hand is painted over in the
     * face color, and the minute and hour hands only when their value changed; then markers and
     * hands are drawn at the calendar time. Angles are value times step, e.g. 15 minutes gives 15
     * × 2π/60 = π/2, pointing to three.
     */
    private void drawAnalogTime(Graphics g) {
        // erase the previous sweep position by drawing it in the face color
        double omS = lastSecond * MINSEC; // omega in seconds...

        sweep.draw(fieldColor, omS, g);

        if (getMinutes() != lastMinute) {
            minuteHand.unDraw(fieldColor, lastMinute * MINSEC, g);
        }

        if (get_hours() != lastHour) {
            hourHand.unDraw(fieldColor, lastHour * HOUR, g);
        }


        // Draw 3, 6, 9 and 12 rectangles
        g.setColor(fieldTextColor);
        // Bars at nine, three and six o'clock; twelve is marked by the triangle set up in init.
        g.fillRect(originX + size(12), y1 - size(1), size(10), size(2));
        g.fillRect(x1 + size(28), y1 - size(1), size(10), size(2));
        g.fillRect(x1 - size(1), originY + minDimension - size(22), size(2), size(10));

        g.fillPolygon(xPoints, yPoints, 3);

        // fill in other hour markers
        for (int i = 1; i < 12; i += 3) {
            for (int j = i; j < i + 2; j++) {
                int x = (int) (x1 + Math.sin(j * HOUR) * size(35));
                int y = (int) (y1 - Math.cos(j * HOUR) * size(35));
                g.fillRect(x - size(1), y - size(1), size(2), size(2));
            }
        }

        // Print Minute and Hour hands.
        lastHour = get_hours();
        hourHand.draw(hourColor, lastHour * HOUR, g);
        lastMinute = getMinutes();
        minuteHand.draw(minuteColor, lastMinute * MINSEC, g);

        //Draw the connector between the minute hand and the sweep
        g.setColor(minuteColor);
        g.fillOval(x1 - size(4), y1 - size(4), size(8), size(8));

        //Draw sweep hand
        g.setColor(sweepColor);
        g.fillOval(x1 - size(3), y1 - size(3), size(6), size(6));

        lastSecond = getSeconds();
        double omS2 = lastSecond * MINSEC; // omega in seconds...
        sweep.draw(sweepColor, omS2, g);

        // place a circle in the center of the clock case
        g.setColor(trimColor);
        g.fillOval(x1 - size(1), y1 - size(1), size(2), size(2));
    }

    /**
     * Hour plus the fraction from minutes, so the hour hand moves between marks; at 3:30 it
     * returns 3.5, an angle of 3.5 × 2π/12.
     */
    private double get_hours() {
        int hours = getHours();
        int minutes = getMinutes();

        return (double)hours + (double)minutes / (double)60;
    }

    /**
     * For the digital look the width follows the last measured text width, so the widget fits its
     * time string; the height stays as set.
     */
    public JvRectangle2D getBounds() {
        if (fieldLook instanceof JvDigitalClockLook) {
            JvRectangle2D r = super.getBounds();
            if (textSize == null) return r;
            r.width = textSize.width;
            return r;
        } else {
            return super.getBounds();
        }
    }

    public iJvWidgetCreator2D getCreator() {
        return new JvBoundEditor();
    }

    /**
     * Calendar.HOUR counts 0 to 11, so noon and midnight read as 0.
     */
    private int getHours() {
        return cal.get(Calendar.HOUR);
    }

    public iJvClockWidgetLook getLook() { 
        return fieldLook; 
    } 

    private int getMinutes() {
        return cal.get(Calendar.MINUTE);
    }

    private int getSeconds() {
        return cal.get(Calendar.SECOND);
    }

    public Color getTextColor() {
        return fieldTextColor;
    }

    public TimeZone getTimeZone() { 
        return fieldTimeZone; 
    } 

    public boolean getUseLocalTime() {
        return fieldUseLocalTime;
    }

    // initializes the calendar and, for the analog look, the clock geometry
    private void init() {
        // A local-time clock uses the default zone; otherwise the stored time zone is used.
        if (fieldUseLocalTime) {
            cal = Calendar.getInstance();
        } else {
            cal = Calendar.getInstance(fieldTimeZone);
        }

        hour = cal.get(Calendar.HOUR);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);

        // The digital look needs only the calendar, so geometry, hands and off-screen image are
        // set up only here.
        if (fieldLook instanceof JvAnalogClockLook) {

            lastHour = -1;
            lastMinute = -1;
            lastSecond = -1;

            x1 = width / 2;
            y1 = height / 2;

            // the clock will be as large as possible centered in the widget
            // minDimension is the smaller of width or height
            minDimension = Math.min(width, height);
            // E.g. width 300, height 200: minDimension 200, originX 50, originY 0, centre (150,
            // 100).
            originX = (width - minDimension) / 2;
            originY = (height - minDimension) / 2;

            // triangle marking twelve o'clock
            xPoints[1] = x1 - size(2);
            xPoints[2] = x1 + size(2);
            xPoints[0] = x1;
            // The triangle's base sits 38 percent of the face above the centre and its tip 27
            // percent above, pointing inward.
            yPoints[1] = y1 - size(38);
            yPoints[2] = y1 - size(38);
            yPoints[0] = y1 - size(27);

            // Second and minute hands reach 40 percent of the face, the hour hand 25 percent; hour
            // shapes need exactly six points because their initiallizePoints fills indices 0 to 5.
            sweep = new sweep(x1, y1, size(40), 3);
            minuteHand = new hour(x1, y1, size(40), size(4), 6);
            hourHand = new hour(x1, y1, size(25), size(5), 6);

            // The off-screen image is rebuilt on every init, so its size always matches width and
            // height (at least one pixel: a clock being created starts at zero size).
            offScrImage = this.createImage(Math.max(width, 1), Math.max(height, 1));
            offScrGC = offScrImage.getGraphics();
        }
    }

    /**
     * Restores transient defaults: a clone gets its own arrays instead of sharing them, and a
     * deserialized object gets its colors and sizes back, since deserialization doesn't run field
     * initializers.
     */
    private void initVars() {
        images = new Image[2];
        isPainted = false;
        xPoints = new int[3];
        yPoints = new int[3];
        tzDifference = 0.0;
        localOnly = true;
        width = 200;
        height = 200;

        sweepColor = new Color(255, 0, 0);
        minuteColor = new Color(192, 192, 192);
        hourColor = new Color(255, 255, 255);
        caseColor = new Color(0, 0, 0);
        trimColor = new Color(192, 192, 192);
        logoString = null;
        inited = false;
        imageSize = null;
        clipRect = null;
    }

    /**
     * Dispatches on the look type; with a null or any other look nothing is drawn.
     */
    protected void onDraw(JvGraphics2D g) {
        if (fieldLook != null) {
            if (fieldLook instanceof JvAnalogClockLook) { 
                onDrawAnalog(g); 
                return; 
            } 
        
            if (fieldLook instanceof JvDigitalClockLook) {
                onDrawDigital(g); 
                return; 
            } 
        } 
    } 

    protected void onDrawAnalog(JvGraphics2D g) {
        // Recomputes the pixel size on the first paint, when the scale unit changes, or when the
        // zoom differs from the remembered one.
        if (scale != null) {
            // check if scale has changed
            iJvScaleManager2D manager = getOwner().getContent().getScale();
            if (manager.getUnitName().equals(scale.getUnitName())) {
                if (manager.getZoom() != scaleFactor) {
                    calcSize();
                }
            } else {
                calcSize();
            }
        } else {
            calcSize();
        }

        // init runs before start because the thread and the drawing code both use the calendar it
        // creates; start does nothing if a thread is already running.
        if (! inited) {
            init();
            inited = true;
            start();
        }

        clipRect = g.getClipRect(getBounds());
        Graphics graphics = g.getGraphics();
        JvRectangle2D r = getBounds();
        // The face is repainted only after something cleared isPainted; otherwise the existing
        // image is reused and only the hands are updated.
        if (!isPainted)
            drawAnalogClock(graphics);
        drawAnalogTime(offScrGC);
        g.drawImage(offScrImage, r.x, r.y, fieldOwner);
        imageSize = g.getImageSize(offScrImage, fieldOwner);
    }

    /**
     * Builds a 12-hour string from the current calendar, e.g. hour 3, minute 7, second 9 in the
     * afternoon gives "03:07:09 PM".
     */
    protected void onDrawDigital(JvGraphics2D g) {
        if (! inited) {
            init();
            inited = true;
            start();
        }

        AM_PM = cal.get(Calendar.AM_PM);
        hour = cal.get(Calendar.HOUR);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);

        JvPrint lead = new JvPrint("%02d");
        String h = lead.format(hour);
        String m = lead.format(minute);
        String s = lead.format(second);
        timeString = new StringBuffer(h).append(":").append(m).append(":").append(s).toString();
    
        if (AM_PM == Calendar.AM) {
            timeString = new StringBuffer(timeString).append(" AM").toString();
        } else {
            timeString = new StringBuffer(timeString).append(" PM").toString();
        }

        JvRectangle2D r = getBounds();
        // The font height equals the widget height, so the text scales with the bounds.
        g.setFont(new JvFont2D("dialog", Font.PLAIN, r.height));
        textSize = g.getStringSize(timeString);
        // Fetched again because getBounds now uses the freshly measured textSize for the width.
        r = getBounds();

        Color bgcolor = fieldFillColor;
        g.setColor(bgcolor);
        g.fillRect(r.x, r.y, r.width, r.height);
        
        g.setColor(fieldTextColor);
        g.drawString(timeString, r.x, r.y);

    } 

    /**
     * Reads the fields in the order writeObject wrote them, rebinds the look to this widget and
     * restores transient defaults; the thread starts on the first paint.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        fieldTextColor = (Color) stream.readObject(); 
        fieldTimeZone = (TimeZone) stream.readObject();
        fieldUseLocalTime = stream.readBoolean();
        fieldLook = (iJvClockWidgetLook) stream.readObject();

        if (fieldLook != null) {
            fieldLook.setWidget(this); 
        }
        initVars();
    }

    /**
     * Stops the clock thread when the widget leaves its container.
     */
    public void removeNotify() {
        super.removeNotify();
        stop();
    }
 
    /**
     * Runs at minimum priority and loops while this thread is still the one stored in clockThread;
     * stop clears that field, ending the loop at the next check. Each pass takes a fresh calendar,
     * so a changed time zone or local-time flag shows within a second.
     */
    public void run() {
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        while ( clockThread == Thread.currentThread()) {
            if (fieldUseLocalTime) {
                cal = Calendar.getInstance();
            } else {
                cal = Calendar.getInstance(fieldTimeZone);
            }
            this.repaint();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {}
        }
    }

    /**
     * An analog clock is forced square using the smaller side, e.g. 300 by 200 becomes 200 by 200;
     * a copy is changed, so the caller's rectangle stays as passed.
     */
    public void setBounds(JvRectangle2D r) {
        if (fieldLook instanceof JvAnalogClockLook) {
            // since the clock look is the analog one, it must keep itself
            // square.
            JvRectangle2D r2 = new JvRectangle2D(r);
            if (r2.width != r2.height) {
                // default to use smaller dimension for analog clock
                if (r2.width > r2.height) {
                    r2.width = r2.height;
                } else {
                    r2.height = r2.width;
                }
            }
            super.setBounds(r2);
            calcSize();
            isPainted = false;
            this.repaint();
        } else {
            super.setBounds(r);
        }
    } 
 
    /**
     * Clearing isPainted makes the next paint redraw the face with the new color.
     */
    public void setColor(Color color) {
        isPainted = false;
        super.setColor(color);
    } 

    public void setFillColor(Color color) {
        isPainted = false;
        super.setFillColor(color);
    } 

    // Replaces the look as a whole and forces re-initialisation on the next paint
    public void setLook(iJvClockWidgetLook look) {
        // look must be non-null, since setWidget is called on it; the property change fires before
        // the look is bound.
        iJvClockWidgetLook old = fieldLook;
        fieldLook = look;
        firePropertyChange("look", old, fieldLook);
        fieldLook.setWidget(this);
        offScrImage = null;
        inited = false;
        isPainted = false;
        this.repaint();
    }

    public void setTextColor(Color textColor) {
        Color old = fieldTextColor;
        fieldTextColor = textColor;
        isPainted = false;
        this.repaint();
        firePropertyChange("textColor", old, fieldTextColor);
    }

    /**
     * Only the stored zone changes; when local time is off, the running thread picks it up on its
     * next pass.
     */
    public void setTimeZone(TimeZone tz) {
        TimeZone old = fieldTimeZone;
        fieldTimeZone = tz;
        firePropertyChange("timeZone", old, fieldTimeZone);
    }

    public void setUseLocalTime(boolean truth) {

        boolean oldTruth = fieldUseLocalTime;
        fieldUseLocalTime = truth;

        firePropertyChange("useLocalTime", new Boolean(oldTruth), new Boolean(fieldUseLocalTime));

        // Switching to local time also replaces the stored zone with the default zone.
        if (fieldUseLocalTime)
            fieldTimeZone = TimeZone.getDefault();

        isPainted = false;
        inited = false;
        this.repaint();
    }

    /**
     * Converts a percentage of the face size to pixels, truncating; with minDimension 200,
     * size(40) is 80 and size(1) is 2.
     */
    private int size(int i) {
        return (int) ((double) i / 100.0 * minDimension);
    }

    /**
     * Creates a thread only when none is stored, so repeated calls from paint don't start extra
     * threads.
     */
    public void start() {
        if (clockThread == null) {
            clockThread = new Thread(this);
            clockThread.start();
        }
    }

    public void stop() {
        if (clockThread != null) {
            // The field is cleared before the interrupt so the run loop fails its identity check
            // even if it wakes early; clearing inited makes the next paint re-run init and start a
            // new thread.
            Thread t = clockThread;
            clockThread = null;
            t.interrupt();
            inited = false;
            isPainted = false;
        }
    }

    /**
     * Writes only the persistent properties; the order must match readObject.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeObject(fieldTextColor);
        stream.writeObject(fieldTimeZone);
        stream.writeBoolean(fieldUseLocalTime);
        stream.writeObject(fieldLook);
    } 
}
