/*
 * Callback contract for receiving a bean chosen as the current selection.
 */
package jive.studio2D;

public interface iJvSelectBean {
	public void selectBean(Object bean);
}
