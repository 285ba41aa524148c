/*
 * Top-level DXF parser. readStream loads the whole input into a JvDxfReader, and read then walks
 * groups made of a SECTION record, a marker-2 name record, the section body and an ENDSEC record
 * until it reaches an EOF record. The entities, header, tables and blocks sections are kept in
 * fields that stay null when absent.
 */
package jive.dxf;

import java.io.BufferedReader;

public class JvDxfFile extends JvDxfObject {
    // file sections
    JvDxfHeaderSection header = null;
    JvDxfTablesSection tables = null;
    JvDxfBlocksSection blocks = null;
    JvDxfEntitySection entity = null;

    public JvDxfFile() {
        super();
    }

    public JvDxfBlocksSection getBlocks() {
        return blocks;
    }

    public JvDxfEntitySection getEntity() {
        return entity;
    }

    public JvDxfHeaderSection getHeader() {
        return header;
    }

    public JvDxfTablesSection getTables() {
        return tables;
    }

    /**
     * Parsing stops at the first top-level record that is not SECTION, or when ENDSEC is missing.
     * A section type that appears twice keeps the later one.
     */
    protected void readImpl(JvDxfReader reader) {
        JvDxfRecord record = reader.readPos();
        reader.incPos();
        while (!record.EOF()) {
            if (record.SECTION()) {
                record = reader.readPos();
                reader.incPos();
                switch (record.marker) {
                case 2:
                    // section type: 0 entities, 1 header, 2 tables, 3 blocks
                    switch (JvDxfRecord.checkType(record.value)) {
                    case 0:
                        entity = new JvDxfEntitySection();
                        entity.read(reader);
                        break;
                    case 1:
                        header = new JvDxfHeaderSection();
                        header.read(reader);
                        break;
                    case 2:
                        tables = new JvDxfTablesSection();
                        tables.read(reader);
                        break;
                    case 3:
                        blocks = new JvDxfBlocksSection();
                        blocks.read(reader);
                        break;
                    default:
                        // The body of an unsupported section is skipped up to its ENDSEC.
                        System.err.println("SECTION TYPE " + record.value + " NOT SUPPORTED");
                        // Stops on ENDSEC or EOF without consuming it, so the ENDSEC check below
                        // sees that record.
                        while (!reader.readPos().ENDSEC() && !reader.readPos().EOF()) {
                            reader.incPos();
                        }
                    }
                    break;
                // The record after the name is then expected to be ENDSEC; if it is not, the check
                // below ends parsing.
                default:
                    System.err.println("NAME OF SECTION  NOT FOUND - " + record.toString());
                    break;
                }
                // check ENDSEC
                record = reader.readPos();
                reader.incPos();
                if (!record.ENDSEC()) {
                    System.err.println("ENDSEC NOT FOUND");
                    break;
                }
                // Moves to the record after ENDSEC, which the loop then tests for EOF or for the
                // next SECTION.
                record = reader.readPos();
                reader.incPos();
            } else // end if IS SECTION
            {
                System.err.println("SECTION NOT FOUND");
                return;
            }
        } // end while
    }

    /**
     * Any exception while loading or parsing is printed and swallowed, including the one thrown
     * when records run out before an EOF record. Sections assigned before the exception stay set.
     */
    public void readStream(BufferedReader r) {
        try {
            JvDxfReader reader = new JvDxfReader(r);
            read(reader);
            reader = null;
        } catch (Exception e) {
            System.err.println(e.toString());
        }
    }
}
