/*
 * Represents a named InfoBus data item tied to one producer and fans out value-changed and revoked
 * events to registered listeners through DataItemChangeManagerSupport. Items can carry a full name
 * of the form producer name + "." + sub-name. A full-named item listens to its producer, rebuilds
 * its name when the producer is renamed, and reports the rename as a property change on the
 * producer. lock and unlock batch change notifications. A custom stream format saves the names and
 * flag, while the producer and listener support are transient and rebuilt or reassigned after
 * reading.
 */
package jive.infobus;

import java.awt.datatransfer.DataFlavor;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.infobus.DataItem;
import javax.infobus.DataItemChangeListener;
import javax.infobus.DataItemChangeManager;
import javax.infobus.DataItemChangeManagerSupport;
import javax.infobus.InfoBus;
import javax.infobus.InfoBusDataProducer;
import javax.infobus.InfoBusEvent;
import javax.infobus.InfoBusEventListener;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusMember;
import javax.infobus.InfoBusPropertyMap;

import jive.lang.iJvBean;
import jive.lang.iJvPropertyOwner;

/**
 *JvDataItem -> final XXX DataItem
 */
@SuppressWarnings({"serial"})
public abstract class JvDataItem implements InfoBusEventListener, DataItem, DataItemChangeManager, InfoBusPropertyMap, Serializable {
    static final long serialVersionUID = 7713002717142999718L;

    protected transient DataItemChangeManagerSupport changeSupport;
    // the represented iJvDataProducer object
    protected transient iJvDataProducer producer = null;
    protected String name = "...";
    protected String producerName = "";
    protected String subName = "";
    protected boolean withFullName = false;
    protected String propertyName = "";
    protected transient boolean locked = false;



    // name automate
    private static final String base = "iv-data-item-";
    // Shared by all instances and bumped once per unnamed item, so the first gets
    // "iv-data-item-0", the next "iv-data-item-1", and so on.
    private static int ai_next_name = 0;

    /**
     * Initalizes the <code>Object</code> on which the method is used.
     * @param name
     * @param producer
     * @param with_full_name
     * @param default_property -> the default property name e.g. "DATA"
     */
    public JvDataItem(String name, iJvDataProducer producer, boolean with_full_name, String default_property) {
        // A null name is treated like an empty one, so both get a generated name.
        if (null == name) {
            name = "";
        }
        if (name.equals("")) {
            this.name = base + (ai_next_name++);
        } else {
            this.name = name;
        }
        this.changeSupport = new DataItemChangeManagerSupport(this);

        this.producer = producer;
        this.withFullName = with_full_name;

        // The producer must also implement iJvBean and iJvPropertyOwner here, or the casts throw.
        // Example: producer named "grid" and name "rows" give "grid.rows" with subName "rows".
        if (with_full_name) {
            // build long names
            producerName = ((iJvBean)this.producer).getName();
            subName = this.name;
            propertyName = default_property;
            this.name = producerName + "." + subName;
            ((iJvPropertyOwner)this.producer).addPropertyChangeListener(this);
        }
    }

    /**
     * Initalizes the <code>Object</code> on which the method is used.
     * @param name
     * @param producer
     */
    public JvDataItem(String name, iJvDataProducer producer) {
        this(name, producer, false, null);
    }

    /**
     * Initalizes the <code>Object</code> with a generated name.
     * @param producer
     */
    public JvDataItem(iJvDataProducer producer) {
        this(null, producer, false, null);
    }

    // Removing first keeps a listener from being registered twice and moves it to the end of the
    // notification order.
    public void addDataItemChangeListener(DataItemChangeListener ditemchangelsn) {
        // re-Add at the end
        changeSupport.removeDataItemChangeListener(ditemchangelsn);
        changeSupport.addDataItemChangeListener(ditemchangelsn);
    }

    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    // Tells listeners the item is revoked when the object is garbage-collected.
    protected void finalize() throws Throwable {
        fireRevoked();
    }

    // The producer must implement InfoBusMember and InfoBusDataProducer. Returns quietly when no
    // bus is attached or the name is null or empty. A null flavor array is announced.
    public final void fireAvailable() {
        InfoBus info_bus;
        DataFlavor[] flavor = null;
        if (producer == null) {
            System.err.println("ERROR" + this.toString() + " :: fireAvailable() - producer is NULL");
            return;
        }
        info_bus = ((InfoBusMember)producer).getInfoBus();
        if (info_bus == null) {
            return;
        }
        if (name == null) {
            return;
        }
        if (name.equals("")) {
            return;
        }
        info_bus.fireItemAvailable(this.name, flavor, (InfoBusDataProducer)producer);
    }

    protected final void fireChanged() {
        // While locked, changes are dropped rather than queued. unlock then fires one change for
        // the whole batch.
        if (locked) {
            return;
        }
        if (producer == null) {
            return;
        }
        if (name == null) {
            return;
        }
        if (name.equals("")) {
            return;
        }

        changeSupport.fireItemValueChanged(this, null);
    }

    public final void fireRevoked() {
        if (name == null) {
            return;
        }
        if (name.equals("")) {
            return;
        }
        // The item passes itself both as the changed item and as the event source.
        changeSupport.fireItemRevoked(this, this);
    }

    public Object get(Object obj) {
        return null;
    }

    public String getName() {
        return name;
    }

    // Only "NAME" is recognized, case-insensitively. Any other key returns the string "null", not
    // a null reference.
    public Object getProperty(String s) {
        if ("NAME".equalsIgnoreCase(s)) {
            return name;
        }
        return "null";
    }

    public InfoBusEventListener getSource() {
        return this;
    }

    public void itemRequest(InfoBusItemRequestedEvent info_bus_item_ev) {
        InfoBusEvent info_bus_ev = info_bus_item_ev;
        // Answers a request only when it asks for this item's current name, which is the full name
        // for full-named items.
        if (!info_bus_ev.getDataItemName().equals(name)) {
            return;
        }
        info_bus_item_ev.setDataItem(this);
    }

    /**
     * suspends change notifications until unlock() is called
     */
    public void lock() {
        locked = true;
    }

    /**
     * Rebuilds the long name when the producer's name changes
     */
    public void propertyChange(PropertyChangeEvent pc_ev) {
        // Example: producer "grid" renamed to "table" turns "grid.rows" into "table.rows". The
        // producer then fires propertyName with the old and new names, so its own listeners see
        // the rename.
        if (pc_ev.getSource().equals(producer)) {
            if (pc_ev.getPropertyName().equals("name")) {
                producerName = ((iJvBean)producer).getName();
                String old_name = name;
                name = producerName + "." + subName;
                ((iJvInfoBusBean)producer).firePropertyChange(propertyName, old_name, name);
            }
        }
    }

    // The read order must match writeObject. The producer is not restored and must be reassigned
    // with setProducer, and locked comes back false.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        name = in.readUTF();

        producerName = in.readUTF();
        subName = in.readUTF();
        propertyName = in.readUTF();
        withFullName = in.readBoolean();
        changeSupport = new DataItemChangeManagerSupport(this);
    }

    public void release() {
    }

    public void removeDataItemChangeListener(DataItemChangeListener ditemchangelsn) {
        changeSupport.removeDataItemChangeListener(ditemchangelsn);
    }

    public void setName(String name1) {
        // Revokes under the old name before switching, then announces under the new one. With a
        // full name, subName drops the producer prefix if present: "grid.cols" gives "cols", and
        // plain "cols" stays "cols".
        fireRevoked();
        this.name = name1;
        if (withFullName && name1 != null) {
            String prefix = producerName + ".";
            subName = name1.startsWith(prefix) ? name1.substring(prefix.length()) : name1;
        }
        fireAvailable();
    }

    // Moves the rename listener from the old producer to the new one. It only re-adds the listener
    // for full-named items.
    public void setProducer(iJvDataProducer producer1) {
        if (this.producer != null) {
            ((iJvPropertyOwner)this.producer).removePropertyChangeListener(this);
        }
        this.producer = producer1;
        if (withFullName && this.producer != null) {
            ((iJvPropertyOwner)this.producer).addPropertyChangeListener(this);
        }
    }

    public String toString() {
        String o = null;
        if (producer != null) {
            o = producer.toString();
        } else {
            o = " PRODUCER IS NULL ";
        }
        return this.getClass().getName() + "[" + getName() + "]" + "[for " + o + " ]";
    }

    // Clears the lock and fires one change notice even if nothing changed while locked.
    public void unlock() {
        locked = false;
        fireChanged();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // writeUTF rejects null, so none of these four strings may be null when writing.
        out.writeUTF(name);
        out.writeUTF(producerName);
        out.writeUTF(subName);
        out.writeUTF(propertyName);
        out.writeBoolean(withFullName);
    }
}
