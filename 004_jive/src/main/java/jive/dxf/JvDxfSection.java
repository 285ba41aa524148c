package jive.dxf;

public class JvDxfSection extends JvDxfObject
{
	protected int			type = -1;

	public int getType()
	{
		return this.type;
	}

	/**
	 * Consumes the first record unconditionally, then stops on ENDSEC without consuming it.
	 */
	protected void readImpl(JvDxfReader read)
	{
		JvDxfRecord r;
		r = read.readPos();
		read.incPos();
		while(!r.ENDSEC())
		{
			r = read.readPos();
			if(!r.ENDSEC()) read.incPos();
		}
	}

}
