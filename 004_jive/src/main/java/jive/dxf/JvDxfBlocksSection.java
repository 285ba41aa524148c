/*
 * Type for the blocks section, adding nothing to what it inherits from JvDxfSection.
 */
package jive.dxf;

public class JvDxfBlocksSection extends JvDxfSection {
}
