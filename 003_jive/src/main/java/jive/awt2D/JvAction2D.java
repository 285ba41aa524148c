/*
 * Wraps one of six action codes, 0 to 5, set either by number or by its text name in stringValues,
 * where the index of a name equals its code. setValue rejects out-of-range numbers. Equality and
 * hashing use the code alone, and getValueAsText maps the code back to its name.
 */
package jive.awt2D;

import java.io.Serializable;

public class JvAction2D implements Serializable
{
	static final long serialVersionUID= 6700139003965908073L;

  public final static int NONE= 0;
  public final static int BROWSER_HOME= 1;
  public final static int BROWSER_BACK= 2;
  public final static int BROWSER_FORWARD= 3;
  public final static int BROWSER_NEXT= 4;
  public final static int BROWSER_RELOAD= 5;
  /**
   * Exclusive upper bound checked by setValue; it must stay equal to stringValues.length so that
   * getValueAsText never indexes past the array.
   */
  final static int LAST= 6;

  private int value= 0;

  public final static String[] stringValues =
  {
    "none",
    "browser.goHome",
    "browser.goBack",
    "browser.goForward",
    "browser.goNext",
    "browser.reload"
  };

  public JvAction2D ( int value ) { setValue(value); }
  public JvAction2D ( String textValue ) { setValueAsText(textValue); }

  public boolean equals ( Object o )
  {
    if ( o instanceof JvAction2D )
      if ( ( (JvAction2D) o).getValue() == value ) return true;
    return false;
  }

  public int hashCode () { return value; }

  /**
   * Returns a copy, so callers cannot change the names used for lookup.
   */
  public final static String[] getStringValues()
  {
    String[] string = new String[ stringValues.length ];
    for (int i= 0; i < stringValues.length ; i++ ) string[i] = stringValues[i];
    return string;
  }

  /**
   * Returns -1 for an unknown name, and isThis(String) then compares that against a code that is
   * never negative, so the answer is false.
   */
  private int getTextValueIndex ( String textValue )
  {
    for ( int i = 0; i < stringValues.length ; i++ )
      if ( stringValues[i].equals( textValue ) ) return i;
    return -1;
  }

  public int getValue () { return value; }
  public String getValueAsText ()
  {
    return stringValues[value];
  }

  public boolean isThis ( int value ) { if ( this.value == value ) return true; return false; }
  public boolean isThis ( String textValue )
  { return isThis( getTextValueIndex(textValue) ); }

  public void setValue ( int value )
  {
    if ( ( value < 0 ) || ( value >= LAST ) ) throw new IllegalArgumentException ( "invalid OPERATION flag" );
    this.value= value;
  }

  /**
   * Sets the code to the index of the matching name; for example, browser.goBack sets 2. An
   * unknown name matches nothing and leaves the value unchanged, which through the String
   * constructor means 0, none.
   */
  public void setValueAsText(  String value )
  {
    for ( int i = 0; i < stringValues.length ; i++ )
      if ( stringValues[i].equals( value ) ) setValue( i );
  }

  public String toString() { return getClass().getName() + "[AritjmeticOperation= " + value + "]"; }
};
