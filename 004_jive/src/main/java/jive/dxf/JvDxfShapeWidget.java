/*
 * SHAPE entity that keeps only common properties; the inherited readWidget skips its remaining
 * records.
 */
package jive.dxf;

public class JvDxfShapeWidget extends JvDxfWidget
{
	public JvDxfShapeWidget()
	{
	}

}
