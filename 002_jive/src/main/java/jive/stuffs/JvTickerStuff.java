/*
 * Runs a ticker that flips a boolean phase on a background thread and publishes each change to the
 * data item named by outputValue. After switching on it sleeps phase0 ms, after switching off it
 * sleeps phase1 ms. The active property starts and stops that thread, but not at design time. It
 * can be set directly or through the data item named by inputActiveTrigger. addNotify and
 * removeNotify tie the thread to the component being attached. Custom serialization writes the
 * configuration in a fixed order that readObject reads back in the same order.
 */
package jive.stuffs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvBeans2D;
import jive.awt2D.JvStuff;
import jive.infobus.JvDataItem;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;
import jive.infobus.JvInfoBusObject;
import jive.lang.JvObject;

public class JvTickerStuff extends JvStuff implements Runnable, Serializable {
    static final long serialVersionUID = 6700139003965990999L;
    private static final String base = "ticker";
    /**
     * Shared by all instances to give default names ticker0, ticker1 and so on.
     */
    private static int nameCounter = 0;
    protected String fieldInputActiveTrigger = "";
    /**
     * Starts with an empty item name. setInputActiveTrigger renames it.
     */
    protected JvDataItemAdapter da_inputActiveTrigger = new JvDataItemAdapter(fieldInputActiveTrigger, this);
    /**
     * Output item, initially named on.tick with value false.
     */
    protected transient JvImmediateAccess di_outputValue = new JvImmediateAccess("on.tick", this, new Boolean(false), true, "outputValue");
    protected transient Thread thread = null;
    private transient boolean fieldActive = false;
    private transient int fieldPhase0 = 1000;
    private transient int fieldPhase1 = 1000;
    private transient boolean fieldPhaseOn = false;
    /**
     * Last phase value published. flush compares against it to skip repeats.
     */
    private transient boolean oldPhaseOn = fieldPhaseOn;
    /**
     * Chosen while holding the lock but used after it is released, so the sleep does not block the
     * synchronized setters.
     */
    transient int delay;

/**
* construct a JvTickerStuff object
*/
    public JvTickerStuff() {
        fieldName = new StringBuffer(base).append(nameCounter++).toString();
    }

    public void addNotify() {
        super.addNotify();
        // At design time the thread is never started, so the ticker does not run inside a builder
        // tool.
        if (JvBeans2D.isDesignTime())
            return;
        if (fieldActive)
            start();
        else
            stop();
    }

    protected void dataItemAdaptersInit(JvDataItemAdapters dataAdapters) {
        super.dataItemAdaptersInit(dataAdapters);
        dataAdapters.add(da_inputActiveTrigger);
    }

    protected void dataItemsInit(JvDataItems dataItems) {
        super.dataItemsInit(dataItems);
        dataItems.add(di_outputValue);
    }

    /**
     * Publishes only when the phase differs from the last value sent. For example, with oldPhaseOn
     * false and fieldPhaseOn true, it sends true and records true, and a second call sends
     * nothing.
     */
    private void flush() {
        if (oldPhaseOn == fieldPhaseOn)
            return;
        oldPhaseOn = fieldPhaseOn;
        dataItems.setValue(((JvDataItem) di_outputValue).getName(), new Boolean(fieldPhaseOn));
    }

/**
* get the value for the active property
*/
    public boolean getActive() {
        return fieldActive;
    }

/**
* get the value for the inputActiveTrigger property
*/
    public String getInputActiveTrigger() {
        return fieldInputActiveTrigger;
    }

/**
* get the value for the outputValue property
*/
    public String getOutputValue() {
        return ((JvDataItem) di_outputValue).getName();
    }

/**
* get the value for the phase0 property
*/
    public int getPhase0() {
        return fieldPhase0;
    }

/**
* get the value for the phase1 property
*/
    public int getPhase1() {
        return fieldPhase1;
    }

/**
* get the value for the phaseOn property
*/
    public boolean getPhaseOn() {
        return fieldPhaseOn;
    }

    public void onAdapterValueChanged(JvDataItemAdapter da) {
        // Reacts only when the trigger item can be read as an immediate value. Its boolean then
        // drives setActive.
        if (da.getAsImmediateAccess(fieldInputActiveTrigger) != null)
            setActive(da.getAsboolean(fieldInputActiveTrigger));
    }

    protected void onValidate() {
        super.onValidate();
    }

    public void pause() {
        if (thread != null && thread.isAlive())
            thread.suspend();
        if (thread != null && thread.isAlive())
            thread.suspend();
    }

    /**
     * Reads fields in exactly the order writeObject wrote them. It syncs oldPhaseOn so the first
     * flush after loading does not republish an unchanged phase. No thread is restored here, and
     * addNotify restarts it if active.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        fieldPhaseOn = s.readBoolean();
        fieldPhase0 = s.readInt();
        fieldPhase1 = s.readInt();
        fieldActive = s.readBoolean();
        fieldInputActiveTrigger = s.readUTF();
        di_outputValue = (JvImmediateAccess) s.readObject();
        da_inputActiveTrigger = (JvDataItemAdapter) s.readObject();
        oldPhaseOn = fieldPhaseOn;
    }

    public void removeNotify() {
        stop();
        super.removeNotify();
    }

    public void restart() {
        stop();
        start();
    }

    /**
     * If no live thread exists, a new one is started instead.
     */
    public void resume() {
        if (thread != null && thread.isAlive())
            thread.resume();
        else
            start();
    }

    /**
     * Each pass flips the phase and publishes it. With both phases at 1000, the output goes true,
     * waits 1000 ms, goes false, waits 1000 ms, and repeats. A new phase value takes effect at the
     * next flip.
     */
    public void run() {
        while (true) {
            try {
                synchronized (this) {
                    if (fieldPhaseOn) {
                        fieldPhaseOn = false;
                        flush();
                        delay = fieldPhase1;
                    } else {
                        fieldPhaseOn = true;
                        flush();
                        delay = fieldPhase0;
                    }
                }
                // A phase of 0 means no pause. A negative phase makes sleep throw
                // IllegalArgumentException, which this loop does not catch.
                Thread.sleep(delay);
            } catch (InterruptedException ex) {
                // An interrupt calls stop, which clears the thread field and stops the thread that
                // field referenced.
                stop();
            }
        }
    }

/**
* set the value for the active property
*/
    public void setActive(boolean active) {
        boolean oldActive = fieldActive;
        fieldActive = active;
        // The change event fires before the thread is started or stopped.
        firePropertyChange("active", new Boolean(oldActive), new Boolean(active));
        if (JvBeans2D.isDesignTime())
            return;
        if (fieldActive)
            start();
        else
            stop();
    }

/**
* set the value for the inputActiveTrigger property
*/
    public synchronized void setInputActiveTrigger(String inputActiveTrigger) {
        String oldInputActiveTrigger = fieldInputActiveTrigger;
        fieldInputActiveTrigger = inputActiveTrigger;
        firePropertyChange("inputActiveTrigger", oldInputActiveTrigger, inputActiveTrigger);
        // Later trigger values are read from the newly named item.
        da_inputActiveTrigger.setItemName(fieldInputActiveTrigger);
    }

/**
* set the value for the outputValue property
*/
    public synchronized void setOutputValue(String name) {
        String oldName = ((JvDataItem) di_outputValue).getName();
        ((JvDataItem) di_outputValue).setName(name);
        firePropertyChange("outputValue", oldName, name);
    }

/**
* set the value for the phase0 property
*/
    public synchronized void setPhase0(int phase0) {
        int oldPhase0 = fieldPhase0;
        fieldPhase0 = phase0;
        firePropertyChange("phase0", new Integer(oldPhase0), new Integer(fieldPhase0));
    }

/**
* set the value for the phase1 property
*/
    public synchronized void setPhase1(int phase1) {
        int oldPhase1 = fieldPhase1;
        fieldPhase1 = phase1;
        firePropertyChange("phase1", new Integer(oldPhase1), new Integer(fieldPhase1));
    }

/**
* set the value for the phaseOn property
*/
    public synchronized void setPhaseOn(boolean phaseOn) {
        boolean oldPhaseOn = fieldPhaseOn;
        fieldPhaseOn = phaseOn;
        firePropertyChange("phaseOn", new Boolean(oldPhaseOn), new Boolean(fieldPhaseOn));
        // Publishes the new phase only if it differs from the last published value.
        flush();
    }

/**
* start the ticker
*/
    public void start() {
        // Does nothing while a thread is recorded, so repeated calls do not create extra threads.
        if (thread == null) {
            thread = new Thread(this, new StringBuffer(String.valueOf(toString())).append("{ ticker }").toString());
            thread.setPriority(Thread.NORM_PRIORITY);
            thread.start();
        }
    }

/**
* stop the ticker
*/
    public void stop() {
        if (thread != null) {
            thread.stop();
            thread = null;
        }
    }

    /**
     * The field order must match readObject. The thread and delay are not written.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.writeBoolean(fieldPhaseOn);
        s.writeInt(fieldPhase0);
        s.writeInt(fieldPhase1);
        s.writeBoolean(fieldActive);
        s.writeUTF(fieldInputActiveTrigger);
        s.writeObject(di_outputValue);
        s.writeObject(da_inputActiveTrigger);
    }
}
