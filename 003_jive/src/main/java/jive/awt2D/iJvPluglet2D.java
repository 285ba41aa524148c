/*
 * Plug-in unit with a title and an optional form component; it receives content and has init,
 * start and stop lifecycle calls.
 */
package jive.awt2D;

import java.awt.Component;

public interface iJvPluglet2D {
	public Component getForm();
	public String getTitle();	
	public void init();	
	public boolean isForm();	

	public void setContent(iJvContent2D content);	

	public void start();
	public void stop();
}
