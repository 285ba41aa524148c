package jive.lang;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectInputValidation;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Generic object class for application with a name,
 * parameters (<code>JvParameter</code> instances) and options.
 */
public class JvObject implements Serializable, ObjectInputValidation, iJvData, iJvBean {
    /**
     * Version indicator as UID.
     */
    static final long serialVersionUID = 600550456104811111L;
    /**
     * Base name for default object names.
     */
    private static final String base = "object";
    /**
     * Global index counter for default object names.
     */
    private static int nameCounter = 0;
    /**
     * Jive version identifier.
     */
    protected transient long jiveVersionUID = 1;
    /**
     * Collection of parameters (<code>JvParameter</code> instances).
     */
    protected transient JvParameters parameters = new JvParameters();
    /**
     * Manages property changes.
     */
    protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
    /**
     * Manages veto able property changes.
     */
    protected transient VetoableChangeSupport vetoPropertyChange = new VetoableChangeSupport(this);
    /**
     * Name of object.
     */
    protected transient String fieldName = "";
    /**
     * Additional options.
     */
    protected transient Strings options = new Strings();
    
    
    /**
     * Default constructor. Creates a new instance and assigns
     * default name.
     */
    public JvObject() {
        super();
        // The static counter is shared by all instances and subclasses and is not synchronized;
        // names run object0, object1 and so on.
        fieldName = new StringBuffer(base).append(nameCounter++).toString();
    }
    
    /**
     * Adds new parameter object.
     */
    public void addParameter() {
        parameters.add(new JvParameter());
    }
    
    /**
     * Adds new parameter object.
     * 
     * @param name parameter name
     * @param value parameter value
     */
    public void addParameter(String name, String value) {
        parameters.add(new JvParameter(name, value));
    }
    
    /**
     * Adds a property change listener.
     * 
     * @param l change listener to add
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        propertyChange.addPropertyChangeListener(l);
    }
    
    /**
     * Adds a vetoable change listener.
     * 
     * @param l listener to add
     */
    public synchronized void addVetoableChangeListener(VetoableChangeListener l) {
        vetoPropertyChange.addVetoableChangeListener(l);
    }
    
    /**
     * Clones this instance.
     * Copies parameters and options deeply.
     * 
     * @return cloned instance
     */
    public Object clone() {
        try {
            // super.clone copies fields shallowly, so each mutable field is replaced below to keep
            // the clone from sharing state with the original.
            JvObject obj = (JvObject)super.clone();
            obj.parameters = (JvParameters)this.parameters.clone();
            // Listeners are not carried over; the clone starts with empty supports whose event
            // source is the clone itself.
            obj.propertyChange = new PropertyChangeSupport(obj);
            obj.vetoPropertyChange = new VetoableChangeSupport(obj);
            // The clone gets a fresh default name rather than the original's.
            obj.fieldName = new StringBuffer(base).append(nameCounter++).toString();
            obj.options = (Strings)this.options.clone();
            return obj;
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
    
    /**
     * Fires a property change.
     * 
     * @param name property name
     * @param oldValue old property value
     * @param newValue updated property value
     */
    public void firePropertyChange(String name, Object oldValue, Object newValue) {
        propertyChange.firePropertyChange(name, oldValue, newValue);
    }
    
    /**
     * Fires a veto able property change.
     * 
     * @param name property name
     * @param oldValue old property value
     * @param newValue updated property value
     * @exception PropertyVetoException on violation of a change constraint of this property
     */
    public void fireVetoableChange(String name, Object oldValue, Object newValue)
        throws PropertyVetoException {
        vetoPropertyChange.fireVetoableChange(name, oldValue, newValue);
    }
    
    /**
     * Retrieves name of this object.
     * 
     * @return object name
     */
    public String getName() {
        return fieldName;
    }
    
    /**
     * Gets a certain parameter definition object.
     * 
     * @param index parameter index (0..<getParameterCount())
     * @return parameter object
     */
    public JvParameter getParameter(int index) {
        return parameters.get(index);
    }
    
    /**
     * Gets a certain parameter definition object.
     * 
     * @param name name of parameter
     * @return parameter object
     */
    public JvParameter getParameter(String name) {
        return parameters.get(name);
    }
    
    /**
     * Retrieves number of parameter objects.
     * 
     * @return parameter count
     */
    public int getParameterCount() {
        return parameters.getCount();
    }
    
    /**
     * Gets property change support. If this seems to be
     * uninitialized, it is done by this method.
     * 
     * @return property change support
     */
    protected PropertyChangeSupport getPropertyChange() {
        // Recreates the support if it is null; the other methods use the field directly.
        if (propertyChange == null) {
            propertyChange = new PropertyChangeSupport(this);
        }
        return propertyChange;
    }
    
    /**
     * Called on validation of deserialized object to
     * process own validation functions.
     */
    protected void onValidate() {
    }
    
    /**
     * Reads instance fields from an instance saved in
     * stream.
     * 
     * @param in stream containing object
     * @exception IOException on i/o failure
     * @exception ClassNotFoundException on unknown class
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Priority 100 runs validateObject once the whole object graph is read; a registration
        // failure is only printed and reading continues.
        try { in.registerValidation(this,100); } catch (Exception e) { System.out.println(e.toString()); }
        
        // Every field is transient, so this is the entire stored state; the read order must match
        // writeObject exactly.
        jiveVersionUID = in.readLong();
        fieldName = in.readUTF();
        parameters = (JvParameters)in.readObject();
        options = (Strings)in.readObject();
        // Listener supports are never serialized, so a read object starts with no listeners.
        propertyChange = new PropertyChangeSupport(this);
        vetoPropertyChange = new VetoableChangeSupport(this);
    }
    
    /**
     * Deletes a certain parameter object.
     * 
     * @param name name of parameter to delete
     */
    public void removeParameter(String name) {
        parameters.remove(name);
    }
    
    /**
     * Removes a property change listener.
     * 
     * @param l listener to remove
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        propertyChange.removePropertyChangeListener(l);
    }
    
    /**
     * Removes a vetoable change listener.
     * 
     * @param l listener to remove
     */
    public synchronized void removeVetoableChangeListener(VetoableChangeListener l) {
        vetoPropertyChange.removeVetoableChangeListener(l);
    }
    
    /**
     * Sets name of this object.
     * 
     * @param name new name value
     */
    public void setName(String name) {
        String s = fieldName;
        // A null name throws before anything changes; the stored name is trimmed and listeners
        // receive the trimmed value.
        fieldName = name.trim();
        firePropertyChange("name",s,fieldName);
    }
    
    /**
     * Called on validation of deserialized object.
     * 
     * @exception InvalidObjectException
     */
    public void validateObject() throws InvalidObjectException {
        // Reached through the validation registered in readObject; subclasses hook in through
        // onValidate.
        onValidate();
    }
    
    /**
     * Writes this object into a stream by writing instance fields.
     * 
     * @param out stream to receive values
     * @exception IOException on i/o failure
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Written in the order readObject reads: version, name, parameters, options. writeUTF
        // fails for a name over 65535 encoded bytes.
        out.writeLong(jiveVersionUID);
        out.writeUTF(fieldName);
        out.writeObject(parameters);
        out.writeObject(options);
    }
}
