package jive.lang;

/**
 * An ordered set of JvParameter entries, reachable both by position and by key, with a count and
 * removal by key.
 */
public interface iJvData {

  /**
  * Add a parameter to this object.
  *
  */

  public void addParameter();

  /**
  * Add a parameter(key equals value) to this object.
  *
  * @param   key   the <code>String</code> being mapped to value.
  * @param   value the <code>String</code> to be associated with key.
  */

  public void addParameter(String key, String value);

  /**
  * Return the <code>JvParameter</code> contained at the given position.
  *
  * @param position The ordinal position of the parameter you want.
  * @return The parameter requested.
  */

  public JvParameter getParameter(int position);

  /**
  * Return the <code>JvParameter</code> mapped to the given key.
  *
  * @param key The key the parameter you want is mapped to.
  * @return The parameter requested.
  */

  public JvParameter getParameter(String key);


  /**
  * Return the number of parameters.
  *
  * @return count
  */

  public int getParameterCount();


  /**
  * Remove the <code>JvParameter</code> mapped to the given key.
  *
  * @param key The key the parameter you want is mapped to.
  */

  public void removeParameter(String key);


}
