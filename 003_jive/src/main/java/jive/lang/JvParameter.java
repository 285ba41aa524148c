package jive.lang;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Class for storing parameters as name/value pairs.
 **/
public class JvParameter extends JvObject implements Serializable, Cloneable {
    /**
     * Version indicator as UID.
     */
    static final long serialVersionUID = 600550456104811111L;
    /**
     * Base name for default parameter names.
     */
    private static final String base = "parameter";
    /**
     * Global index counter to determine default parameter names.
     */
    private static int nameCounter = 0;
    /**
     * Value of parameter.
     */
    protected transient String fieldValue = "";
    
    /**
     * Constructor of class, instantiates all object with default values.
     */
    public JvParameter() {
        super();
        // The JvObject constructor has already assigned objectN and advanced its counter; this
        // replaces it with parameterN from a separate counter.
        fieldName = new StringBuffer(base).append(nameCounter++).toString();
    }
    
    /**
     * Constructor of class, initializes name and value.
     * @param name parameter name
     * @param value parameter value
     */
    public JvParameter(final String name, final String value) {
        this();
        // Both setters trim, so a null name or value throws.
        setName(name);
        setValue(value);
    }
    
    /**
     * Clones this instance.
     * 
     * @return cloned instance
     */
    public Object clone() {
        JvParameter obj = (JvParameter)super.clone();
        /* own values */
        obj.fieldValue = this.fieldValue;
        // super.clone assigned a fresh name, so the original name is restored; the clone carries
        // the same name and value.
        obj.fieldName = this.fieldName;
        return obj;
    }
    
    /**
     * Retrieves parameter value.
     * 
     * @return parameter value
     */
    public String getValue() {
        return fieldValue;
    }
    
    /**
     * Reads instance fields from an instance saved in stream.
     * 
     * @param in object stream
     * @exception IOException on i/o failure
     * @exception ClassNotFoundException on unknown class
     */
    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // Reads only this class's field; the JvObject part is restored by its own readObject. Must
        // match writeObject.
        this.fieldValue = in.readUTF();
    }
    
    /**
     * Sets value of parameter.
     * 
     * @param value new parameter value
     */
    public void setValue(String value) {
        String s = this.fieldValue;
        this.fieldValue = value.trim();
        firePropertyChange("value",s,fieldValue);
    }
    
    /**
     * Writes this object into a stream by writing instance fields.
     * 
     * @param out object stream
     * @exception IOException on i/o failure
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(this.fieldValue);
    }
}
