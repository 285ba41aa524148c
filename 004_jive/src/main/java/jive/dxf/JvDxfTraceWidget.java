/*
 * Holds a TRACE entity's four corner points and its thickness (group code 39); JvDxfSolidWidget
 * reuses it unchanged. readWidget reads codes after the common properties until a marker-0 record,
 * which it leaves unconsumed.
 */
package jive.dxf;

public class JvDxfTraceWidget extends JvDxfWidget
{
	protected JvCoords3D	coords = new JvCoords3D(4);
	protected double		thickness = 0.0;

	public JvDxfTraceWidget()
	{
	}

	public String _toString()
	{
		return "";
	}

	/**
	 * Returns the widget's own coordinate object, not a copy, so changes by a caller alter the
	 * entity.
	 */
	public JvCoords3D getPoints()
	{
		return coords;
	}

	public double getThickness()
	{
		return thickness;
	}

	public boolean is3D()
	{
		if(coords != null) return coords.is3D();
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
				// The second argument of set is the axis and the third the corner: code 22 (Y2)
				// writes axis 1 of corner 2.
				case JvDxfRecord.X0:
					coords.set(r.getDoubleValue(), 0, 0);
					break;

				case JvDxfRecord.Y0:
					coords.set(r.getDoubleValue(), 1, 0);
					break;

				case JvDxfRecord.Z0:
					coords.set(r.getDoubleValue(), 2, 0);
					break;
	
				case JvDxfRecord.X1:
					coords.set(r.getDoubleValue(), 0, 1);
					break;

				case JvDxfRecord.Y1:
					coords.set(r.getDoubleValue(), 1, 1);
					break;

				case JvDxfRecord.Z1:
					coords.set(r.getDoubleValue(), 2, 1);
					break;

				case JvDxfRecord.X2:
					coords.set(r.getDoubleValue(), 0, 2);
					break;

				case JvDxfRecord.Y2:
					coords.set(r.getDoubleValue(), 1, 2);
					break;

				case JvDxfRecord.Z2:
					coords.set(r.getDoubleValue(), 2, 2);
					break;

				case JvDxfRecord.X3:
					coords.set(r.getDoubleValue(), 0, 3);
					break;

				case JvDxfRecord.Y3:
					coords.set(r.getDoubleValue(), 1, 3);
					break;

				case JvDxfRecord.Z3:
					coords.set(r.getDoubleValue(), 2, 3);
					break;

				case 39:
					thickness = r.getDoubleValue();
					break;

				default:
					// Unrecognised codes are reported and skipped; the loop still advances.
					System.err.println(new StringBuffer("TRACE").append(" : ").append("marker type invalid - ").append(r.marker).toString());
					break;

			}
			r = read.readPos();
			if(r.marker != 0) read.incPos();
		}
	}
}
