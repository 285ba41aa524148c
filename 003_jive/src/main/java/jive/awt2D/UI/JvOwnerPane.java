/*
 * Paints a raised 3D border around its owner's bounds, which are extended by 3 pixels on the left
 * and top and by 5 pixels on the right and bottom.
 */
package jive.awt2D.UI;

import java.awt.Rectangle;

import jive.awt.JvGraphics;
import jive.awt.JvPanel;
import jive.awt2D.iJvOwner2D;

public class JvOwnerPane extends JvPanel
{
	protected iJvOwner2D owner = null;

	private JvOwnerPane()
	{
	}

	public JvOwnerPane(iJvOwner2D owner)
	{
		super();
		this.owner = owner;
	}

	protected void onPaint(JvGraphics g)
	{
		Rectangle bounds = owner.getBounds();

		bounds.x -=  3;
		bounds.y -=  3;
		bounds.width += 8;
		bounds.height += 8;

		g.jvDraw3DBorder(bounds, getBackground(), true);
	}
}
