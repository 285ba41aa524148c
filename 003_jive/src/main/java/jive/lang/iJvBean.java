/*
 * Contract for an object whose name can be read and changed.
 */
package jive.lang;

public interface iJvBean {

  public String getName();

  public void setName(String name);

}
