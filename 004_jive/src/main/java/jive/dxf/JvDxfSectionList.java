/*
 * Keeps sections in reading order in a Vector; get returns null for an index outside 0 to size
 * minus one instead of throwing.
 */
package jive.dxf;

import java.util.Vector;

public class JvDxfSectionList
{
	Vector				items = new Vector();

	public void add(JvDxfSection item)
	{
		items.addElement(item);
	}

	public JvDxfSection get(int pos)
	{
		JvDxfSection	ret = null;
		if(pos >= 0 && pos < getSize()) ret = (JvDxfSection)items.elementAt(pos);
		return ret;
	}

	public int getSize()
	{
		return items.size();
	}

}
