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

	private static final Color[] standardColors = { Color.black, Color.red, Color.yellow, Color.green,
		Color.cyan, Color.blue, Color.magenta, Color.black, Color.gray, Color.lightGray };
	private static final float[] shades = { 1.0f, 0.8f, 0.6f, 0.5f, 0.3f };

	/**
	 * The colour number is a DXF palette index: 1-9 are the standard colours (7, white on a dark
	 * screen, draws black on the light map), 10-249 are 24 hues 15 degrees apart, each in five
	 * shades, full on even numbers and pale on odd ones, and 250-255 are greys. Any other number,
	 * such as 256 (by layer), draws black.
	 */
	public Color getColor()
	{
		int n = this.colorNumber;
		if(n >= 0 && n < 10) return standardColors[n];
		if(n >= 10 && n < 250)
			return Color.getHSBColor((n / 10 - 1) / 24.0f, (n % 2 == 0) ? 1.0f : 0.5f, shades[(n % 10) / 2]);
		if(n >= 250 && n < 256) {
			int grey = 51 + (n - 250) * 204 / 5;
			return new Color(grey, grey, grey);
		}
		return Color.black;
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
