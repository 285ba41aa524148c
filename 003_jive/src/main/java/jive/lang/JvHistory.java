package jive.lang;

/**
 * Simple history mechanism for string entries.
 */
public class JvHistory {
    /**
     * Stores history items.
     */
    private Strings items = new Strings();
    /**
     * Index of current position in history list.
     */
    private int pos = -1;

    /**
     * Adds entry to history list.
     *
     * @param name entry name
     * @param value entry value
     */
    public void add(String name,String value) {
        // Entries after the current one (left by back()) are dropped first, so the new entry
        // is the last one. The first entry sets pos to 0; each later entry advances pos by one.
        while (getSize() > pos + 1) {
            items.remove(pos + 1);
        }
        items.addObject(name,value);
        if (pos < 0) {
            pos = 0;
        }
        else {
            ++pos;
        }
    }

    /**
     * Moves history one step back.
     *
     * @return true on success else false
     */
    public boolean back() {
        // Never moves below 0, so the first entry stays reachable.
        if (pos > 0) {
            --pos;
            return true;
        }
        return false;
    }

    /**
     * Tests if history can go back.
     *
     * @return true if can go back else false
     */
    public boolean canBack() {
        // An empty history (pos -1) and the first entry both report false.
        if (pos < 0) {
            return false;
        }
        if (pos > 0)
            return true;
        return false;
    }

    /**
     * Tests if history can go forward.
     *
     * @return true if can go forward else false
     */
    public boolean canForward() {
        if (pos < 0)
            return false;
        if (pos < (getSize() - 1))
            return true;
        return false;
    }

    /**
     * Deletes history entries.
     */
    public void clear() {
        pos = -1;
        items.clear();
    }

    /**
     * Moves history one step forward.
     * @return true on success else false
     */
    public boolean forward() {
        // With an empty history size minus one is -1, so pos stays -1 and false is returned.
        if (pos < (getSize() - 1)) {
            ++pos;
            return true;
        }
        return false;
    }

    /**
     * Gets current history entry.
     * 
     * @return current history entry
     */
    public String get() {
        // Returns the value given to add, not its name; null whenever pos lies outside the list.
        if ((pos >= 0) && (pos < getSize())) {
            return (String)items.getObject(pos);
        }
        return null;
    }

    /**
     * Gets current position in history.
     *
     * @return position within history or negative
     *  value if history is empty
     */
    public int getPos() {
        return pos;
    }

    /**
     * Gets number of items managed by history.
     * 
     * @return number of items
     */
    public int getSize() {
        return items.getSize();
    }
}
