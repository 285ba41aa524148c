/*
 * Header section type, adding nothing to what it inherits from JvDxfSection.
 */
package jive.dxf;

public class JvDxfHeaderSection extends JvDxfSection {

    public JvDxfHeaderSection() {
        super();
    }
}
