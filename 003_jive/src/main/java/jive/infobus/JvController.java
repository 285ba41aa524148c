/*
 * Acts as an InfoBus data controller that keeps its own lists of Jive data consumers and producers
 * and joins a bus by name. Joining goes through an InfoBusMemberSupport holder. When that holder
 * reports a new "InfoBus" value, propertyChange moves the controller's registration from the old
 * bus to the new one. Bus lookups are declined, so the bus falls through to other controllers.
 * Only the version, name and bus name are serialized. After deserialization, validateObject
 * rebuilds the holder and rejoins the bus.
 */
package jive.infobus;

import java.awt.datatransfer.DataFlavor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectInputValidation;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import javax.infobus.InfoBus;
import javax.infobus.InfoBusDataConsumer;
import javax.infobus.InfoBusDataController;
import javax.infobus.InfoBusDataProducer;
import javax.infobus.InfoBusMember;
import javax.infobus.InfoBusMemberSupport;
import javax.infobus.InfoBusMembershipException;

/**
 * The IV infobus controller<br>
 * all producers & all consumers should add them
 * to this controller with:
 * addDataProducer(xxx)
 * addDataConsumer(xxx)
 * 
 */
@SuppressWarnings({"serial"})
public class JvController implements InfoBusDataController, InfoBusMember, PropertyChangeListener, Serializable, iJvInfoBusBean, ObjectInputValidation {
    static final long serialVersionUID = 2841338435966575664L;
    // Written and read first in the custom stream format, ahead of the two names.
    protected transient long jiveVersionUID = 1L;
    // Rebuilt in validateObject after deserialization, because it is transient.
    protected transient InfoBusMemberSupport ibHolder;
    
    protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
    protected transient JvConsumers consumers = null;
    protected transient JvProducers producers = null;
    protected transient String fieldInfoBusName = "";
    protected transient String fieldName = "";
    
    
    public JvController() {
        super();
    
        // Registering as listener on the holder routes its "InfoBus" changes to propertyChange,
        // which re-registers this object as a data controller.
        ibHolder = new InfoBusMemberSupport(this);
        ibHolder.addInfoBusPropertyListener(this);
        consumers = new JvConsumers();
        producers = new JvProducers();
    }
    
    public void _start() {
        for (int i = 0, l1 = consumers.getSize(); i < l1; i++) {
            consumers.get(i);
        }
        for (int i = 0, l1 = producers.getSize(); i < l1; i++) {
            producers.get(i);
        }
    }
    
    public void _stop() {
        for (int i = 0, l1 = consumers.getSize(); i < l1; i++) {
            consumers.get(i);
        }
        for (int i = 0, l1 = producers.getSize(); i < l1; i++) {
            producers.get(i);
        }
    }
    
    // Objects that are not iJvDataConsumer are dropped by registerDataConsumer, but the change
    // hook still runs.
    public void addDataConsumer(InfoBusDataConsumer idc) {
        registerDataConsumer(idc);
        onConsumersListChange();
    }
    
    
    public void addDataProducer(InfoBusDataProducer idp)           {    
        registerDataProducer(idp);
        onProducersListChange();
    }
    
    // Listeners passed here and to the vetoable variant are not recorded. The controller's own
    // listener goes straight onto ibHolder in the constructor.
    public void addInfoBusPropertyListener(PropertyChangeListener listener) { }
    
    public void addInfoBusVetoableListener(VetoableChangeListener listener) { }
    
    public void addNotify() {
        join();
    }
    
    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        propertyChange.addPropertyChangeListener(l);
    }
    
    private void clearConsumersList() {
        if (consumers != null) {
            consumers.clear();
        }
    }
    
    private void clearProducersList() {
        if (producers != null) {
            producers.clear();
        }
    }
    
    // Each lookup returns false, telling the bus this controller did not handle the request, so
    // the bus goes on to other controllers.
    public boolean findDataItem(String s, DataFlavor[] adf, InfoBusDataConsumer idc, Vector v) { return false; }
    
    public boolean findMultipleDataItems(String s, DataFlavor[] adf, InfoBusDataConsumer idc, Vector v) { return false; }
    
    public boolean fireItemAvailable(String name, DataFlavor[] aflavor, InfoBusDataProducer info_bus_data_producer) {
        return false;
    }
        
    public boolean fireItemRevoked(String s, InfoBusDataProducer idp) { return false; }

    public void firePropertyChange(String s, Object obj, Object obj1) {
        propertyChange.firePropertyChange(s, obj, obj1);
    }
    
    // Returns a new JvConsumers instance built from the field, not the field itself.
    public JvConsumers getConsumersList() {
        JvConsumers j_consumers;
        j_consumers = new JvConsumers(consumers);
        return j_consumers;
    }
    
    public InfoBus getInfoBus() {
        InfoBus info_bus = null;
        if (ibHolder != null) {
            info_bus = ibHolder.getInfoBus();
        }
        return info_bus;
    }
    
    public String getInfoBusName() {
        return fieldInfoBusName;
    }
    
    public String getName() {
        return fieldName;
    }
    
    public JvProducers getProducersList() {
        JvProducers j_producers;
        j_producers = new JvProducers(producers);
        return j_producers;
    }
    
    // Leaves any current bus first, so the holder is not still attached to a previous bus when it
    // joins under fieldInfoBusName. Both failure kinds are printed and swallowed.
    void join() {
        String s1 = "JvController.join - ";

        try {
            leave();
            ibHolder.joinInfoBus(fieldInfoBusName);
        } catch (PropertyVetoException propertyvetoexception) {
            System.out.println(s1 + propertyvetoexception.toString());
        } catch (InfoBusMembershipException infobusmembershipexception) {
            System.out.println(s1 + infobusmembershipexception.toString());
        }
    }
    
    protected void leave() {
        // Only tries to leave while a bus is attached, so calling this repeatedly or before any
        // join does nothing.
        if (getInfoBus() != null)
            try {
                ibHolder.leaveInfoBus();
            } catch (PropertyVetoException propertyvetoexception) {
                System.out.println("LEAVE ERROR in class " + toString() + ": " +
                                   propertyvetoexception.toString());
            } catch (InfoBusMembershipException infobusmembershipexception) {
                System.out.println("LEAVE ERROR in class " + toString() + ": " +
                                   infobusmembershipexception.toString());
            }
    }
    
    // default dummy
    protected void onConsumersListChange() { }
    
    // default dummy
    protected void onProducersListChange() { }
    
    // Reacts only to the holder's "InfoBus" property. For a move from bus A to bus B, it removes
    // itself as controller from A and adds itself to B with priority 6. A null on either side
    // skips that half.
    public void propertyChange(PropertyChangeEvent ev) {
        if (ev.getPropertyName().equals("InfoBus")) {
            Object obj;
            Object obj1;
            obj = ev.getOldValue();
            obj1 = ev.getNewValue();
            if (obj != obj1) {              
                if (obj instanceof InfoBus) {
                    ((InfoBus)obj).removeDataController(this);
                }
                if (obj1 instanceof InfoBus) {
                    try {
                        ((InfoBus)obj1).addDataController(this, 6);
                    } catch (InfoBusMembershipException infobusmembershipexception) {
                        System.out.println("JvController.propertyChange - " + infobusmembershipexception.toString());
                    }                    
                }
            }
        }
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Priority 100 for the callback. validateObject runs once the whole object graph has
            // been read, after the fields below are restored.
            in.registerValidation(this, 100);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
                
        // Transient fields are not restored by the stream, so the support object is recreated
        // here.
        propertyChange = new PropertyChangeSupport(this);        
        // The read order must match writeObject exactly: long, then name, then bus name.
        jiveVersionUID = in.readLong();
        fieldName = in.readUTF();
        fieldInfoBusName = in.readUTF();
    }

    protected void registerDataConsumer(Object o) {
        // Created lazily because the lists are transient and may be absent on a deserialized
        // instance that never ran validateObject.
        if (consumers == null) {
            consumers = new JvConsumers();
        }
        // Silently ignores objects of other types, including null.
        if (o instanceof iJvDataConsumer) {
            iJvDataConsumer idc = (iJvDataConsumer)o;
            consumers.add(idc);
        }
    }
    
    protected void registerDataProducer(Object o) {
        if (producers == null) {
            producers = new JvProducers();
        }
        if (o instanceof iJvDataProducer) {
            iJvDataProducer idp = (iJvDataProducer)o;
            producers.add(idp);
        }
    }
    
    // Does nothing when there is no holder or no attached bus.
    protected void release() { 
        InfoBus info_bus;
        if (ibHolder != null) {
            info_bus = ibHolder.getInfoBus();
            if (info_bus != null) { 
                info_bus.release();
            }
        }
    }
    
    public void removeDataConsumer(InfoBusDataConsumer idc) { 
        unregisterDataConsumer(idc);
        onConsumersListChange();
    }
    
    public void removeDataProducer(InfoBusDataProducer idp) {
        unregisterDataProducer(idp);
        onProducersListChange();
    }
    
    public void removeInfoBusPropertyListener(PropertyChangeListener listener) { }
    
    public void removeInfoBusVetoableListener(VetoableChangeListener listener) { }
    
    public void removeNotify() {
        leave();
    }
    
    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        propertyChange.removePropertyChangeListener(l);
    }
    
    // The vector must not be null. The list is cleared and each element re-registered, so an empty
    // vector leaves no consumers. The change hook fires once after all elements, not per element.
    public void setConsumerList(Vector cons) {
        int l, item;
        Object o;
        l = cons.size();
        clearConsumersList();
        for(int i = 0; i < l; i++) {
            item = i;
            o = cons.elementAt(item);
            registerDataConsumer(o);
        }
        onConsumersListChange();
    }
    
    // Sets the bus on the holder, then pushes the bus name into every registered consumer and
    // producer.
    public void setInfoBus(InfoBus ib)
        throws PropertyVetoException
    {
        ibHolder.setInfoBus(ib);
        updateInfoBusToObjects();
    }
    
    // Fires the "infoBusName" change before rejoining, so listeners see the new name even if the
    // join fails.
    public void setInfoBusName(String ib_name1) {
        String old_ib_name = null;
        old_ib_name = fieldInfoBusName;
        fieldInfoBusName = ib_name1;
        firePropertyChange("infoBusName", (old_ib_name), (fieldInfoBusName));
        join();
    }
    
    
    
    // Only JvInfoBusObject instances receive the name, and only while a bus is attached. Any other
    // object is ignored.
    protected void setInfoBusToObject(Object o) {
        InfoBus info_bus;
        if (o == null) {
            return;
        }
        info_bus = getInfoBus();
        if (info_bus != null && o instanceof JvInfoBusObject) {
            JvInfoBusObject ibo = (JvInfoBusObject)o;
            ibo.setInfoBusName(info_bus.getName());
        }
    }
    
    // Changing the name does not rejoin the bus, unlike setInfoBusName.
    public void setName(String name1) {
        String old_name = null;
        old_name = fieldName;
        fieldName = name1;

        firePropertyChange("name", old_name, fieldName);
    }
    
    // Same as setConsumerList: the vector must be non-null and the hook fires once at the end.
    public void setProducerList(Vector produc) {
        int l, item;
        Object o;
        l = produc.size();
        clearProducersList();
        for(int i = 0; i < l; i++) {
            item = i;
            o = produc.elementAt(item);
            registerDataProducer(o);        
        }
        onProducersListChange();
    }
    
    // Nothing to remove if the list was never created. Objects of other types are ignored.
    protected void unregisterDataConsumer(Object o) {
        iJvDataConsumer idc;
        if (consumers == null) {
            return;
        }
        if (o instanceof iJvDataConsumer) {
            idc = (iJvDataConsumer)o;            
            consumers.remove(idc);
        }
    }
    
    protected void unregisterDataProducer(Object o) {
        iJvDataProducer idp;
        if (producers == null) {
            return;
        }
        if (o instanceof iJvDataProducer) {
            idp = (iJvDataProducer)o;
            producers.remove(idp);
        }
    }
    
    // Consumers are updated first. A producer that is also in the consumer list is skipped, so an
    // object filling both roles is updated once rather than twice.
    private void updateInfoBusToObjects() {
        iJvDataProducer idp;
        iJvDataConsumer idc;
        if (consumers == null) {
            consumers = new JvConsumers();
        }
        if (producers == null) {
            producers = new JvProducers();
        }
        for (int i = 0, l1 = consumers.getSize(); i < l1; i++) {
            idc = consumers.get(i);
            setInfoBusToObject(idc);
        }
        for (int i = 0, l1 = producers.getSize(); i < l1; i++) {
            idp = producers.get(i);
            if (!consumers.contains(idp)) {
                setInfoBusToObject(idp);
            }
        }
    }
    
    
    // Runs after deserialization completes and rebuilds the transient holder the same way the
    // constructor does. It then joins using fieldInfoBusName, which readObject has already
    // restored.
    public void validateObject() throws InvalidObjectException {
        ibHolder = new InfoBusMemberSupport(this);
        ibHolder.addInfoBusPropertyListener(this);
        join();
    }

    
    // This stream format holds only these three values, in this order. The consumer and producer
    // lists are not saved.
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeLong(jiveVersionUID);
        out.writeUTF(fieldName);
        out.writeUTF(fieldInfoBusName);
    }

}
