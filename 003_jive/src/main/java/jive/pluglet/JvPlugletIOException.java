package jive.pluglet;

import java.io.IOException;

/**
  JvPlugletIOException is an <code>java.io.IOException</code> that occurs
  in the jive pluglet package.

  @see		java.io.IOException
  */
  public
class JvPlugletIOException extends IOException {

  protected static String propPrefix = "appletioexception.";
  /** This is the key for the error message */
  protected String key;
  /** This argument to the error message */
  protected Object arg;

  /**
    Construct a JvPlugletIOException object.
    The key is used as the error message.*/
  public JvPlugletIOException(String key) {
    super(key);
    // The key doubles as the message text and stays readable on its own.
    this.key = key;
  }

  /**
    Construct a JvPlugletIOException object with an argument.
    The key is used as the error message. */
  public JvPlugletIOException(String key, Object arg) {
    // The argument is kept only in the field; the message is still just the key.
    this(key);
    this.arg = arg;
  }
}
