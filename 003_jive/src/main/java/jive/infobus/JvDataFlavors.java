package jive.infobus;

import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

/**
 * Container for data flavors
 */
public class JvDataFlavors {
    /**
     * Flavors are kept in insertion order, and duplicates are allowed.
     */
    private Vector items = null;

    /**
     * Predefine DataFlavor for immediate access data
     */
    public static final DataFlavor IB_IMMEDIATE_ACCES =
        new DataFlavor("x-InfoBus/ImmediateAccess", "x-InfoBus/ImmediateAccess");
    
    /**
     * Predefine DataFlavor for any access data
     */
    public static final DataFlavor IB_ANY_ACCESS =
        new DataFlavor("x-InfoBus/AnyAccess", "x-InfoBus/AnyAccess");

    /**
     * Predefine DataFlavor for Jive commands
     */
    public static final DataFlavor JV_COMMAND =
        new DataFlavor("x-Jive/Command", "x-Jive/Command");
    
    /**
     * Constructor<br>
     * It creates a new container object with the<br> 
     * <code>date_flavors</code> list.
     *
     * @param date_flavors -> array of the data flavors to add
     */
    public JvDataFlavors(DataFlavor[] date_flavors) {
        // A null array throws NullPointerException, and an empty one gives an empty container.
        items = new Vector();
        for(DataFlavor df : date_flavors) {
            add(df);
        }
    }

    /**
     * Add one data flavor
     *
     * @param df The data flavor to add
     */
    public void add(DataFlavor df) {
        items.addElement(df);
    }

    /**
     * return the data flavor array
     *
     * @return DataFlavor[]
     */
    public DataFlavor[] get() {
        // Returns a new array on every call, so changing the array leaves the container unchanged.
        DataFlavor[] datat;
        int l = getSize();
        datat = new DataFlavor[l];
        for(int i = 0; i < l; i++) {
            datat[i] = get(i);
        }
        return datat;
    }

    /**
     * return one data flavor of the container
     *
     * @param index integer 
     * @return DataFlavor
     */
    public DataFlavor get(int index) {
        DataFlavor df;
        // An index outside 0..getSize()-1 throws ArrayIndexOutOfBoundsException.
        df = (DataFlavor)items.elementAt(index);
        return df;
    }

    /**
     * Returns the number of DateFlavor in the container.
     *
     * @return integer -> the number elements in the container.
     */
    public int getSize() {
        return items.size();
    }    

    
    
    /**
     * Checks to see if the container contains any DataFavor<br>
     * from <code>date_flavors</code> array as a parameter.<br>
     *
     * @return boolean -> 
     *         <code>true</code> if it contains , "false" otherwise.
     */
    public boolean match(DataFlavor[] date_flavors) {
        // True if any container flavor equals any argument flavor. Container {IB_ANY_ACCESS} and
        // argument {JV_COMMAND, IB_ANY_ACCESS} gives true. An empty container or argument gives
        // false, and a null argument throws.
        boolean found = false;
        int l0 = getSize();
        int l1 = date_flavors.length;

        for (int i = 0; i < l0; i++) {
            for (int r = 0; r < l1; r++) {
                if ( get(i).equals(date_flavors[r]) ) {
                    found = true;
                    // This exits only the inner loop. Scanning continues but cannot change a true
                    // result.
                    break;
                }
            }
        }
        return found;
    }
}
