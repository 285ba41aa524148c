/*
 * SOLID entity read exactly like a trace: four corners and thickness.
 */
package jive.dxf;

public class JvDxfSolidWidget extends JvDxfTraceWidget
{
	public JvDxfSolidWidget()
	{
	}

}
