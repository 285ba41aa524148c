/*
 * Tables section whose inherited reading skips every record up to ENDSEC.
 */
package jive.dxf;

public class JvDxfTablesSection extends JvDxfSection
{


	public JvDxfTablesSection()
	{
	}
}
