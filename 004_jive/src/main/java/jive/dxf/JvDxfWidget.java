package jive.dxf;

import java.awt.Color;

public class JvDxfWidget extends JvDxfObject
{
	protected int		type = -1;
	protected String	layerName = null;
	protected String	lineTypeName = null;
	protected int		colorNumber = 0;
	protected boolean	visible = true;

	public JvDxfWidget()
	{
	}

	/**
	 * Color(int) reads the number as packed 0xRRGGBB, not as a palette index, so colour number 1
	 * gives RGB (0,0,1).
	 */
	public Color getColor()
	{
		return new Color(this.colorNumber);
	}

	public int getType()
	{
		return this.type;
	}

	public boolean getVisible()
	{
		return visible;
	}

	/**
	 * Skips to the next marker 0 and leaves it unread.
	 */
	protected final void goEND(JvDxfReader read)
	{
		JvDxfRecord r;
		r = read.readPos();
		read.incPos();
		while(r.marker != 0)
		{
			r = read.readPos();
			if(r.marker != 0) read.incPos();
		}

	}

	public boolean is3D() { return false; }

	/**
	 * The common attributes are read first, in any order. The first other marker ends the loop
	 * without being consumed, so readWidget sees it.
	 */
	protected final void readImpl(JvDxfReader read)
	{
		JvDxfRecord r;
		boolean gook = true;
		while(gook)
		{
			r = read.readPos();
			switch(r.marker)
			{
				case JvDxfRecord.LAYER_NAME:
					layerName = r.value;
					read.incPos();
					break;
				case JvDxfRecord.LINE_TYPE_NAME:
					lineTypeName = r.value;
					read.incPos();
					break;
				case JvDxfRecord.VISIBLE:
					Integer v = r.getIntegerValue();
					// Group 60 value 0 means visible; any other number hides the widget.
					if(v != null) visible = (v.intValue() == 0);
					read.incPos();
					break;
				case JvDxfRecord.COLOR_NUMBER:
					// getIntegerValue never returns null, and unparsable text gives colour 0.
					this.colorNumber = r.getIntegerValue().intValue();
					read.incPos();
					break;
				default:
					gook = false;
					break;
			}

		}
		readWidget(read);
	}

	protected void readWidget(JvDxfReader read)
	{
		JvDxfRecord r;
		r = read.readPos();
		read.incPos();
		while(r.marker != 0)
		{
			r = read.readPos();
			if(r.marker != 0) read.incPos();
		}

	}

}
