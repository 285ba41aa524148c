/*
 * Holds one polyline vertex: its point, start and end widths (codes 40 and 41), bulge (42) and
 * tangent direction (50). readWidget reads codes after the common properties and stops at the next
 * marker-0 record without consuming it, so the caller sees the following VERTEX or SEQEND.
 */
package jive.dxf;

public class JvDxfVertex extends JvDxfWidget
{
	protected JvCoords3D	coords = new JvCoords3D(1);
	protected double		startWidth = 0.0;
	protected double		endWidth = 0.0;
	protected double		bulge = 0.0;
	protected double		tangentDirection = 0.0;

	public JvCoords3D getPoints()
	{
		return this.coords;
	}

	public boolean is3D()
	{
		if(this.coords != null) return this.coords.is3D();
		return false;
	}

	protected void readWidget(JvDxfReader read)
	{
		JvDxfRecord r;
		r = read.readPos();
		read.incPos();
		while(r.marker != 0)
		{
			switch(r.marker)
			{
				case JvDxfRecord.X0:
					this.coords.set(r.getDoubleValue(), 0, 0);
					break;

				case JvDxfRecord.Y0:
					this.coords.set(r.getDoubleValue(), 1, 0);
					break;

				case JvDxfRecord.Z0:
					this.coords.set(r.getDoubleValue(), 2, 0);
					break;

				case 40:
					this.startWidth = r.getDoubleValue();
					break;

				case 41:
					this.endWidth = r.getDoubleValue();
					break;

				case 42:
					this.bulge = r.getDoubleValue();
					break;

				case 50:
					this.tangentDirection = r.getDoubleValue();
					break;

				case 70:
				case 71:
				case 72:
				case 73:
				// These codes raise no invalid-marker message, though non-integer text still
				// prints a parse error.
				case 74:
					// flag values are parsed but not kept
					r.getIntegerValue().intValue();
					break;

				default:
					// Any other code is reported and otherwise ignored.
					System.err.println(new StringBuffer("VERTEX").append(" : ").append("marker type invalid - ").append(r.marker).toString());
					break;
			}
			r = read.readPos();
			if(r.marker != 0) read.incPos();
		}
		
	}

}
