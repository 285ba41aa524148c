package jive.lang;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Storage class for collection of parameters.
 */
public class JvParameters implements Serializable, Cloneable {
    /**
     * Version indicator as UID.
     */
    static final long serialVersionUID = 600550456104816666L;
    /**
     * Collection of <code>JvParameter</code> items.
     */
    protected transient Strings params = new Strings();
    /**
     * Name of parameters.
     */
    protected transient String name = "";
    
    
    /**
     * Adds a <code>JvParameter</code> instance.
     *
     * @param p instance to add
     */
    public void add(JvParameter p) {
        // Stored under the parameter's name at the time of adding; an existing entry with that
        // name is not checked for.
        params.addObject(p.getName(),p);
    }
    
    /**
     * Deletes all given items.
     */
    public void clear() {
        params.clear();
    }
    
    /**
     * Clones this instance including a clone of the
     * parameter item list.
     * 
     * @return cloned instance
     */
    public Object clone() {
        try {
            JvParameters obj = (JvParameters)super.clone();
            // Gives the clone its own list object; the name is a shared immutable String.
            obj.params = (Strings)this.params.clone();
            return obj;
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
    
    /**
     * Gets certain parameter item.
     *
     * @param index index of item
     * @return parameter item found on given index
     */
    public JvParameter get(int index) {
        return (JvParameter)params.getObject(index);
    }
    
    /**
     * Gets certain parameter item.
     *
     * @param name name of parameter to find
     * @return <code>JvParameter</code> instance on found item
     *  otherwise null
     */
    public JvParameter get(String name) {
        JvParameter item = null;
        // A null name throws. Matching compares trimmed current names in a linear scan, and the
        // first match wins when names repeat.
        String pname = name.trim();
        String tname;
        int cnt = params.getSize();
        for (int i = 0;i < cnt;i++) {
            item = (JvParameter)params.getObject(i);
            tname = item.getName().trim();
            if (pname.equals(tname)) {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Gets number of parameter items in this storage.
     *
     * @return number of items
     */
    public int getCount() {
        return params.getSize();
    }
    
    /**
     * Gets name of parameter collection.
     *
     * @return collection name
     */
    public String getName() {
        return name;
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
        // Read order must match writeObject: collection name, then the parameter list.
        name = in.readUTF();
        params = (Strings)in.readObject();
    }
    
    /**
     * Deletes parameter item.
     *
     * @param name name of parameter to delete
     */
    public void remove(String name) {
        JvParameter item = get(name);
        if (item != null) {
            // Only the first parameter with that name is removed.
            params.remove(item);
        }
    }
    
    /**
     * Sets name of parameter collection.
     *
     * @param name name to set
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Sets value for certain parameter. If no parameter is found
     * a new <code>JvParameter</code> instance is added using given name and value.
     *
     * @param name name of parameter
     * @param value value of parameter
     */
    public void setValue(String name,String value) {
        JvParameter item = get(name);
        if (item != null) {
            item.setValue(value);
        }
        else {
            // Created through the default constructor, which consumes a default parameter name
            // before setName replaces it.
            JvParameter p = new JvParameter();
            p.setName(name);
            p.setValue(value);
            add(p);
        }
    }
    
    /**
     * Writes this object into a stream.
     * 
     * @param out object stream
     * @exception IOException on i/o failure
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Both fields are transient, so these two values are the whole stored form. writeUTF
        // throws on a null name or one over 65535 encoded bytes.
        out.writeUTF(name);
        out.writeObject(params);
    }
}
