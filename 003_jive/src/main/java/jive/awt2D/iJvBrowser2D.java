/*
 * Browser contract for moving between pages by URL: back, forward, home, next and reload, with
 * canBack and canForward to check before moving. It also exposes its frame, current pluglet and
 * loaded images, shows status text, and carries a hint.
 */
package jive.awt2D;

import java.awt.Frame;
import java.awt.Image;
import java.net.URL;

public interface iJvBrowser2D extends iJvHint2D {
	public boolean canBack();

	public boolean canForward();

	public Frame getFrame();

	public URL getHome();

	public Image getImage(URL url, String name);

	public URL getPage();

	public iJvPluglet2D getPluglet();

	public void goBack();

	public void goForward();

	public void goHome();

	public void goNext();

	public void reload();

	public void setOwner(iJvOwner2D ijvowner2d);

	public void setPage(URL url);

	public void showStatus(String message);
}
