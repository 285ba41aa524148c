package jive.dxf;

public class JvDxfSection extends JvDxfObject
{
	protected int			type = -1;

	public int getType()
	{
		return this.type;
	}

	/**
	 * Consumes records up to ENDSEC without consuming it, even when the section is empty.
	 */
	protected void readImpl(JvDxfReader read)
	{
		JvDxfRecord r;
		r = read.readPos();
		if(!r.ENDSEC()) read.incPos();
		while(!r.ENDSEC())
		{
			r = read.readPos();
			if(!r.ENDSEC()) read.incPos();
		}
	}

}
