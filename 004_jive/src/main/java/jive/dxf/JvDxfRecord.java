/*
 * Holds one DXF record, a group code in marker and its text in value. Readers test marker-0
 * records for section and sequence names, map names to type numbers with checkType, and turn text
 * into numbers with getters that fall back to zero.
 */
package jive.dxf;

public class JvDxfRecord
{
	public static final int	UNKNOWN	= -1;

	public static final int	ENTITIES= 0;
	public static final int	HEADER	= 1;
	public static final int	TABLES	= 2;
	public static final int	BLOCKS	= 3;
		
	/**
	 * Entity type numbers share values with the group codes below (LINE and X0 are both 10), so a
	 * number must be read as one kind or the other.
	 */
	public static final int LINE		= 10;
	public static final int POINT		= 11;
	public static final int CIRCLE		= 12;
	public static final int ARC			= 13;
	public static final int TRACE		= 14;
	public static final int SOLID		= 15;
	public static final int TEXT		= 16;
	public static final int SHAPE		= 17;
	public static final int POLYLINE	= 18;
	public static final int LINE3D		= 19;
	public static final int FACE3D		= 20;
	public static final int ELLIPSE		= 21;
	public static final int VERTEX		= 30;
	public static final int SEQEND		= 31;

	/**
	 * The tens digit picks the axis (1 X, 2 Y, 3 Z) and the units digit the point, so 23 is Y of
	 * point 3.
	 */
	public static final int X0		= 10;
	public static final int Y0		= 20;
	public static final int Z0		= 30;
	public static final int X1		= 11;
	public static final int Y1		= 21;
	public static final int Z1		= 31;
	public static final int X2		= 12;
	public static final int Y2		= 22;
	public static final int	Z2		= 32;
	public static final int X3		= 13;
	public static final int Y3		= 23;
	public static final int Z3		= 33;

	public static final int VISIBLE		= 60;
	public static final int LAYER_NAME	= 8;
	public static final int LINE_TYPE_NAME = 6;
	public static final int COLOR_NUMBER= 62;

	public int				marker;
	public String			value = "";

	public JvDxfRecord() {}

	public static int checkType(String v)
	{
		// Matching is exact and case-sensitive: "LINE" gives 10, while "line" or null gives
		// UNKNOWN.
		int ret = UNKNOWN;
		if("ENTITIES".equals(v)) ret = ENTITIES;
		else
		if("HEADER".equals(v)) ret = HEADER;
		else
		if("TABLES".equals(v)) ret = TABLES;
		else
		if("BLOCKS".equals(v)) ret = BLOCKS;
		else
		if("LINE".equals(v)) ret = LINE;
		else
		if("POINT".equals(v)) ret = POINT;
		else
		if("CIRCLE".equals(v)) ret = CIRCLE;
		else
		if("ELLIPSE".equals(v)) ret = ELLIPSE;
		else
		if("ARC".equals(v)) ret = ARC;
		else
		if("TRACE".equals(v)) ret = TRACE;
		else
		if("SOLID".equals(v)) ret = SOLID;
		else
		if("TEXT".equals(v)) ret = TEXT;
		else
		if("SHAPE".equals(v)) ret = SHAPE;
		else
		if("POLYLINE".equals(v)) ret = POLYLINE;
		else
		if("3DLINE".equals(v)) ret = LINE3D;
		else
		if("3DFACE".equals(v)) ret = FACE3D;
		else
		if("VERTEX".equals(v)) ret = VERTEX;
		else
		if("SEQEND".equals(v)) ret = SEQEND;

		return ret;
	}


	public boolean ENDSEC()
	{
		boolean ret = false;
		// Only a marker-0 record counts, so ENDSEC as text under another code does not end a
		// section.
		if(this.marker == 0) ret = ("ENDSEC".equals(this.value));
		return ret;
	}

	public boolean EOF()
	{
		boolean ret = false;
		if(this.marker == 0) ret = ("EOF".equals(this.value));
		return ret;
	}

	public Double getDoubleValue()
	{
		Double ret = null;
		try
		{
			// "1.5" gives 1.5; empty or unparsable text prints the exception and yields 0.0, so a
			// bad coordinate reads as zero.
			ret = new Double(value);
		}
		catch(NumberFormatException e)
		{
			System.err.println(e.toString());
			ret = new Double(0.0);
		}
		return ret;
	}

	public Integer getIntegerValue()
	{
		Integer ret = null;
		try
		{
			// "12" gives 12, while "1.5" fails and yields 0.
			ret = new Integer(value);
		}
		catch(NumberFormatException e)
		{
			System.err.println(e.toString());
			ret = new Integer(0);
		}
		return ret;
	}

	public int getType()
	{
		return checkType(this.value);
	}

	public boolean SECTION()
	{
		boolean ret = false;
		if(this.marker == 0) ret = ("SECTION".equals(this.value));
		return ret;
	}

	public boolean SEQEND()
	{
		boolean ret = false;
		if(this.marker == 0) ret = ("SEQEND".equals(this.value));
		return ret;
	}

	public String toString()
	{
		// Marker 8 with value "0" prints as [8] : [0].
		return new StringBuffer("[").append(String.valueOf(marker)).append("]").append(" : ").append("[").append(this.value).append("]").toString();
	}


}
