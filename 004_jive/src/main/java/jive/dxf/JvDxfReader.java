/*
 * Loads an entire DXF text stream at construction as records of two lines each, an integer code
 * line followed by a value line, and then serves them through a cursor. readPos returns the record
 * at the current position, incPos advances the position and resetPos rewinds it to 0. Callers must
 * advance explicitly, so reading the same position twice returns the same record.
 */
package jive.dxf;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

public class JvDxfReader {
    private BufferedReader reader = null;
    private Vector records = null;

    private int pos = 0;

    public JvDxfReader(BufferedReader r) {
        reader = r;
        read();
    }

    public int getPos() {
        return pos;
    }

    /**
     * Null when i is at or past the end. pos only grows from 0, so readPos never passes a negative
     * index.
     */
    private JvDxfRecord getRecord(int i) {
        JvDxfRecord result = null;
        if ((getSize() >= 0) && (i < getSize())) {
            result = (JvDxfRecord) records.elementAt(i);
        }
        return result;
    }

    /**
     * -1 only while records is null, which is before read has run.
     */
    public int getSize() {
        int result = -1;
        if (records != null) {
            result = records.size();
        }
        return result;
    }

    public void incPos() {
        pos++;
    }

    /**
     * Loading stops at the first incomplete pair, I/O error or non-numeric code line, and the
     * lines after it are never read.
     */
    private void read() {
        records = new Vector();
        JvDxfRecord record = readRecord();
        if (record != null) {
            records.addElement(record);
        }
        while (record != null) {
            record = readRecord();
            if (record != null) {
                records.addElement(record);
            }
        }
    }

    public JvDxfRecord readPos() {
        return getRecord(getPos());
    }

    private JvDxfRecord readRecord() {
        String mstr = null;
        String vstr = null;
        JvDxfRecord record = new JvDxfRecord();
        try {
            mstr = reader.readLine();
            vstr = reader.readLine();
            if ((mstr == null) || (vstr == null)) {
                return null;
            }
            // Only the code line is trimmed: the pair "  10" and "1.5" gives marker 10 and value
            // "1.5", while spaces in a value line are kept.
            mstr = trim(mstr);
        } catch (IOException e) {
            System.err.println(
                toString()
                    + " - "
                    + e.toString()
                    + " IN ["
                    + mstr
                    + "] :[ "
                    + vstr
                    + "]");
            return null;
        }
        try {
            record.marker =
                Integer.parseInt(
                    mstr,
                    10);
        } catch (NumberFormatException e) {
            System.err.println(
                toString()
                    + " - "
                    + e.toString()
                    + " IN  ["
                    + mstr
                    + "] :[ "
                    + vstr
                    + "]");
            return null;
        }
        record.value = vstr;
        return record;
    }

    public void resetPos() {
        pos = 0;
    }

    private String trim(String arg) {
        return arg.trim();
    }
}
