/*
 * Contract for components whose text can be read and replaced.
 */
package jive.awt;

public interface iJvText {
public String getText();
public void setText(String txt);
}
