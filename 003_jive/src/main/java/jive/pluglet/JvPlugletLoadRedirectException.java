package jive.pluglet;

import java.net.URL;

/**
  JvPlugletLoadRedirectException is an <code>java.io.IOException</code> that
  occurs as the result of a load redirection request.

  @see jive.pluglet.JvPlugletIOException
  */
  public
class JvPlugletLoadRedirectException extends JvPlugletIOException {
    private URL target;

  /**
    Construct a JvPlugletLoadRedirectException object.
    The key is used as the error message.
    @param key the key of the message
    @param source the source URL
    @param target the target URL
  */
  public JvPlugletLoadRedirectException(String key, URL source, URL target)
  {
    // The source URL travels as the inherited arg, and the target is kept separately for
    // getTarget.
    super(key, source);
    this.target = target;
  }

  /**
   * the target URL of the redirect
   */
  public URL getTarget() {
    return target;
  }
}
