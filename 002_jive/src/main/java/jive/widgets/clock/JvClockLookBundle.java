/*
 * Maps each clock look name, analog or digital, to the fully qualified class that implements it.
 * getContents returns the shared static array itself.
 */
package jive.widgets.clock;

import java.util.ListResourceBundle;

// ------------------------------------------------------------------------------
//
// JvClockLookBundle
//
// ------------------------------------------------------------------------------
/**
 *
 * Clock look bundle
 *
 */
 
public class JvClockLookBundle extends ListResourceBundle {

  static final Object[][] contents = {
  
	  {"analog", "jive.widgets.clock.JvAnalogClockLook"},
	  {"digital", "jive.widgets.clock.JvDigitalClockLook"},
  
  };

  public JvClockLookBundle() {
  }
  
  public Object[][] getContents() {
  	return contents;
  }
  
}
