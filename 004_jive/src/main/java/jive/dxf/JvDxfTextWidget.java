/*
 * Holds a TEXT entity's insertion point, height, rotation and string. JvDxfWidget's reading fills
 * the common properties first and then calls readWidget here, which maps group codes until the
 * next marker-0 record.
 */
package jive.dxf;

public class JvDxfTextWidget extends JvDxfWidget
{
	protected JvCoords3D	coords = new JvCoords3D(1);
	protected double		height = 0.0;
	protected double		rotation = 0.0;
	protected String		text = "";

	public JvDxfTextWidget()
	{
	}

	public String getText()
	{
		return text;
	}

	public double getX()
	{
		return coords.get(0, 0);
	}

	public double getY()
	{
		return coords.get(1, 0);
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
		// Each record after the first is consumed only when its marker is nonzero, so the marker-0
		// record that starts the next entity stays for the caller.
		while(r.marker != 0)
		{
			switch(r.marker)
			{
				case JvDxfRecord.X0:
					coords.set(r.getDoubleValue(), 0, 0);
					break;

				case JvDxfRecord.Y0:
					coords.set(r.getDoubleValue(), 1, 0);
					break;

				case JvDxfRecord.Z0:
					coords.set(r.getDoubleValue(), 2, 0);
					break;

				case 40:
					height = r.getDoubleValue();
					break;

				case 1:
					text = r.value;
					break;

				case 50:
					rotation = r.getDoubleValue();
					break;

				default:
					System.err.println(new StringBuffer("TEXT").append(" : ").append("marker type invalid - ").append(r.marker).toString());
					break;

			}
			r = read.readPos();
			if(r.marker != 0) read.incPos();
		}
		
	}

}
