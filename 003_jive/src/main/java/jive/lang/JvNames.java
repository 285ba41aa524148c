package jive.lang;

import java.io.Serializable;

/**
 * Maintenance class for class names. A incrementing index
 * suffix is added to a defined prefix.
 */
public class JvNames implements Serializable {
    /**
     * Version indicator as UID.
     */
    static final long serialVersionUID = -3011415185883071318L;
    /**
     * List of prefixes and corresponding names indices.
     */
    protected Strings names = new Strings();

    /**
     * Gets a new name for a class instance.
     * 
     * @param object reference to instance of class to add
     * @return a unique name of this object
     */
    public String getNext(Object object) {
        // A null object yields an empty name and consumes no counter.
        if (object == null) {
            return "";
        }
        return getNext(getShortClassName(object.getClass()));
    }
    
    /**
     * Gets a new name for a prefix.
     * 
     * @param prefix name prefix
     * @return a unique name
     */
    public String getNext(String prefix) {
        if (prefix == null) {
            return "";
        }
        if (prefix.equals("")) {
            return "";
        }
        Object obj = names.getObject(prefix);
        // The first request for a prefix gets suffix 0, later ones 1, 2 and so on, e.g. Button0,
        // then Button1.
        if (obj == null) {
            obj = new Integer(0);
            names.addObject(prefix,obj);
            return new StringBuffer(String.valueOf(prefix)).append(
                    obj.toString()).toString();
        }
        else {
            Object nobj = new Integer(((Integer)obj).intValue()+1);
            // The counter is replaced in place at the prefix's index.
            int pos = names.indexOfString(prefix);
            names.setObject(nobj,pos);
            return new StringBuffer(String.valueOf(prefix)).append(
                    nobj.toString()).toString();
        }
    }

    /**
     * Determines short name for the given class reference.
     * The short class name excludes package names.
     * 
     * @param cls class reference
     * @return short name
     */
    protected String getShortClassName(Class cls) {
        String lname = cls.getName();
        String shortname = "";
        char[] chars = lname.toCharArray();
        int length = chars.length;
        int pos = length - 1;
        // Scans back to the last dot; with none, pos ends at -1 and the increment makes it 0,
        // keeping the whole name. jive.lang.JvObject gives JvObject.
        for (;pos >= 0;pos--) {
            if (chars[pos] == '.') {
                break;
            }
        }
        pos++;
        for (int i = pos;i < length;i++) {
            shortname = new StringBuffer(String.valueOf(shortname)).append(
                    chars[i]).toString();
        }
        return shortname;
    }
};
