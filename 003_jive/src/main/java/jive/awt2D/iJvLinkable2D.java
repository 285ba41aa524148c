/*
 * Reads and sets the URL string this object links to.
 */
package jive.awt2D;

public interface iJvLinkable2D {
	public String getLinkURL();

	public void setLinkURL(String url);
}
