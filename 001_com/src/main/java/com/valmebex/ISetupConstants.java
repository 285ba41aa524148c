/*
 * Keys under which setup pages store and read values through the owner's setParameter and
 * getParameter calls.
 */
package com.valmebex;

public interface ISetupConstants
{
  static final String INSTALL_FOLDER = "install.folder";
  static final String INSTALL_DRIVE  = "install.drive";
  static final String INSTALL_JAR    = "install.jar";
  static final String PRODUCT_FOLDER = "product.folder";
}
