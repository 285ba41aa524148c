/*
 * Describes the timer bean to JavaBeans introspection: a bean descriptor with display name and
 * short description, icons by kind, and five bound properties, each paired with a property editor
 * class. Each property's descriptor method resolves the getter and setter on the class returned by
 * getBeanClass, first by exact signature and then through findMethod by name and argument count,
 * and getPropertyDescriptors collects their results. A failure at any step goes to
 * handleException, and the method returns what it has built so far, possibly null.
 * getAdditionalBeanInfo adds the superclass's introspected info so inherited properties are
 * exposed too.
 */
package jive.stuffs;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * The JvTimerStuffBeanInfo class is a BeanInfo class.
 *
 * It is used for describing the attributes
 * of the JvTimerStuff class.
 *
 */

public class JvTimerStuffBeanInfo
extends SimpleBeanInfo
{
  //:)<fold desc="Static fields">
  static Class class$java$lang$String;
  /**
   * Both Class fields are filled on first use (null means not yet loaded) and then reused;
   * class$java$lang$String is filled by the descriptor methods whose setters take a String.
   */
  static Class class$jive$stuffs$JvTimerStuff;
  //</fold>

  //:)<fold desc="Method activePropertyDescriptor">
  public PropertyDescriptor activePropertyDescriptor() {
    // Stays null if even the fallback constructor below throws; that null is returned as is and
    // becomes an element of the getPropertyDescriptors array.
    PropertyDescriptor thePropertyDescriptor = null;
    try {
      try {
        //:)<fold desc="get method">
        Method theReadMethod = null;
        try {
          Class[] theParameters = {
          };
          // Exact lookup of a public no-argument getActive; a NoSuchMethodException lands in the
          // catch, which retries by name and argument count only.
          theReadMethod = getBeanClass().getMethod("getActive", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theReadMethod = findMethod(getBeanClass(), "getActive", 0);
        }
        //</fold>
        //:)<fold desc="set method">
        Method theWriteMethod = null;
        try {
          Class[] theParameters = new Class[1];
          // This setter is looked up with a primitive boolean parameter, while the other
          // properties' setters are looked up with String.
          theParameters[0] = boolean.class;
          theWriteMethod = getBeanClass().getMethod("setActive", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theWriteMethod = findMethod(getBeanClass(), "setActive", 1);
        }//</fold>
        // This constructor throws IntrospectionException when the two methods don't form a valid
        // getter/setter pair, for example a null read method or mismatched types, which sends
        // control to the name-based constructor below.
        thePropertyDescriptor = new PropertyDescriptor("active", theReadMethod, theWriteMethod);
      }
      catch(Throwable e) {
        handleException(e);
        // Lets the Introspector find isActive or getActive and setActive by naming convention; if
        // this throws as well, the outer catch skips every setting that follows.
        thePropertyDescriptor = new PropertyDescriptor("active", getBeanClass());
      }
      // A bound property tells builder tools that the bean fires a property change event when the
      // value changes.
      thePropertyDescriptor.setBound(true);
      // The editor class is loaded by name; if loading fails, the short description on the next
      // line is never set, but the descriptor is still returned, already marked bound.
      thePropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
      thePropertyDescriptor.setShortDescription("Active or paused");
    }
    catch(Throwable e) {
      handleException(e);
    }
    return thePropertyDescriptor;
  }
  //</fold>

  //:)<fold desc="Method findMethod">
  public static Method findMethod(Class theClass, String theName, int theArgCount) {
    // Returns the first public method, inherited ones included, whose name and parameter count
    // match. Parameter types are not compared, so with two overloads of the same arity the pick
    // follows the order getMethods reports. Yields null when nothing matches or the lookup throws.
    Method theMethod = null;
    try {
      Method[] theMethods = theClass.getMethods();
      for(int i = 0; i < theMethods.length; i++) {
        if (theMethods[i].getParameterTypes().length == theArgCount &&
            theMethods[i].getName().equals(theName)) {
          return theMethods[i];
        }
      }
    }
    catch(Throwable e) {
    }
    return theMethod;
  }
  //</fold>

  //:)<fold desc="Method getAdditionalBeanInfo">
  public BeanInfo[] getAdditionalBeanInfo() {
    // Null means no additional info; it is returned when the bean descriptor or its class can't be
    // obtained, or when introspecting the superclass fails.
    BeanInfo[] theResult = null;
    Class theBeanClass = null;
    try {
      theBeanClass = getBeanDescriptor().getBeanClass();
      // Introspecting the superclass lets the Introspector merge inherited properties, events and
      // methods with the ones listed here.
      theBeanClass = theBeanClass.getSuperclass();
    }
    catch(Throwable e) {
      return null;
    }
    BeanInfo theSuperInfo = null;
    try {
      theSuperInfo = Introspector.getBeanInfo(theBeanClass);
    }
    catch(IntrospectionException e) {
    }
    if (theSuperInfo != null) {
      theResult = new BeanInfo[1];
      theResult[0] = theSuperInfo;
    }
    return theResult;
  }
  //</fold>

  //:)<fold desc="Method getBeanClass">
  public static Class getBeanClass() {
    Class theBeanClass;
    try {
      // Loads the class once and caches it in the static field; ClassNotFoundException is rethrown
      // as NoClassDefFoundError, an Error that the descriptor methods' catch of Throwable still
      // absorbs.
      theBeanClass = (class$jive$stuffs$JvTimerStuff == null) ? class$jive$stuffs$JvTimerStuff = Class.forName("jive.stuffs.JvTimerStuff") : class$jive$stuffs$JvTimerStuff;
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return theBeanClass;
  }
  //</fold>

  //:)<fold desc="Method getBeanClassName">
  public static String getBeanClassName() {
    // Same name that getBeanClass loads, returned without loading the class.
    return "jive.stuffs.JvTimerStuff";
  }
  //</fold>

  //:)<fold desc="Method getBeanDescriptor">
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor theResult = null;
    try {
      // Same lazy caching as getBeanClass, written inline.
      Class theBeanClass = class$jive$stuffs$JvTimerStuff;
      if (theBeanClass == null) {
        try {
          theBeanClass = class$jive$stuffs$JvTimerStuff = Class.forName("jive.stuffs.JvTimerStuff");
        }
        catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }
      // Any Throwable here, including the NoClassDefFoundError above, is caught below and leaves
      // the result null, which in turn makes getAdditionalBeanInfo return null.
      theResult = new BeanDescriptor(theBeanClass);
      theResult.setDisplayName("Timer");
      theResult.setShortDescription("Timer stuff");
    }
    catch(Throwable e) {
    }
    return theResult;
  }
  //</fold>

  //:)<fold desc="Method getEventSetDescriptors">
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // An empty array, unlike null, tells the Introspector that the bean has no event sets, so it
      // does not look for any by reflection.
      EventSetDescriptor theEventDescriptors[] = {
      };
      return theEventDescriptors;
    }
    catch(Throwable e) {
      handleException(e);
    }
    return null;
  }
  //</fold>

  //:)<fold desc="Method getIcon">
  public Image getIcon(int theKind) {
    Image theResult = null;
    // The kind constants are distinct, so at most one branch runs; any other kind yields null, as
    // does a missing resource. The paths start with a slash, so loadImage resolves them from the
    // classpath root, not relative to this package.
    if (theKind == BeanInfo.ICON_COLOR_16x16) {
      theResult = loadImage("/jive/stuffs/JvTimerStuffColor16.gif");
    }
    if (theKind == BeanInfo.ICON_MONO_16x16) {
      theResult = loadImage("/jive/stuffs/JvTimerStuffMono16.gif");
    }
    if (theKind == BeanInfo.ICON_COLOR_32x32) {
      theResult = loadImage("/jive/stuffs/JvTimerStuffColor32.gif");
    }
    if (theKind == BeanInfo.ICON_MONO_32x32) {
      theResult = loadImage("/jive/stuffs/JvTimerStuffMono32.gif");
    }
    return theResult;
  }
  //</fold>

  //:)<fold desc="Method getInputPropertyDescriptors">
  public PropertyDescriptor[] getInputPropertyDescriptors() {
    try {
      PropertyDescriptor thePropertyDescriptors[] = {
      };
      return thePropertyDescriptors;
    }
    catch(Throwable e) {
      handleException(e);
    }
    return null;
  }
  //</fold>

  //:)<fold desc="Method getMethodDescriptors">
  public MethodDescriptor[] getMethodDescriptors() {
    try {
      // An empty array makes the Introspector report no methods for this bean instead of
      // reflecting over its public methods.
      MethodDescriptor theMethodDescriptors[] = {
      };
      return theMethodDescriptors;
    }
    catch(Throwable e) {
      handleException(e);
    }
    return null;
  }
  //</fold>

  //:)<fold desc="Method getOutputPropertyDescriptors">
  public PropertyDescriptor[] getOutputPropertyDescriptors() {
    try {
      PropertyDescriptor thePropertyDescriptors[] = {
      };
      return thePropertyDescriptors;
    }
    catch(Throwable e) {
      handleException(e);
    }
    return null;
  }
  //</fold>

  //:)<fold desc="Method getPropertyDescriptors">
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Each entry comes from its own builder, and each builder catches Throwable itself, so a
      // failing property shows up as a null element instead of dropping the whole list.
      PropertyDescriptor thePropertyDescriptors[] = {
        activePropertyDescriptor(),
        infoBusNamePropertyDescriptor(),
        inputActiveTriggerPropertyDescriptor(),
        namePropertyDescriptor(),
        outputTimePropertyDescriptor(),
      };
      return thePropertyDescriptors;
    }
    catch(Throwable e) {
      handleException(e);
    }
    return null;
  }
  //</fold>

  //:)<fold desc="Method handleException">
  private void handleException(Throwable e) {
    // errors are ignored
  }
  //</fold>

  //:)<fold desc="Method infoBusNamePropertyDescriptor">
  public PropertyDescriptor infoBusNamePropertyDescriptor() {
    // Same resolution steps as activePropertyDescriptor, but with a String setter, and the
    // property is flagged expert so builder tools can leave it out of basic views.
    PropertyDescriptor thePropertyDescriptor = null;
    try {
      try {
        //:)<fold desc="get method">
        Method theReadMethod = null;
        try {
          Class[] theParameters = {
          };
          theReadMethod = getBeanClass().getMethod("getInfoBusName", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theReadMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
        }
        //</fold>
        //:)<fold desc="set method">
        Method theWriteMethod = null;
        try {
          Class[] theParameters = new Class[1];
          // Loads java.lang.String into the shared static field on first use; the String-setter
          // lookups in the later descriptor methods reuse it.
          theParameters[0] = (class$java$lang$String == null) ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String;
          theWriteMethod = getBeanClass().getMethod("setInfoBusName", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theWriteMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
        }//</fold>
        thePropertyDescriptor = new PropertyDescriptor("infoBusName", theReadMethod, theWriteMethod);
      }
      catch(Throwable e) {
        handleException(e);
        // Fallback that finds getInfoBusName and setInfoBusName by naming convention on the bean
        // class.
        thePropertyDescriptor = new PropertyDescriptor("infoBusName", getBeanClass());
      }
      thePropertyDescriptor.setBound(true);
      thePropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      thePropertyDescriptor.setExpert(true);
    }
    catch(Throwable e) {
      handleException(e);
    }
    return thePropertyDescriptor;
  }
  //</fold>

  //:)<fold desc="Method inputActiveTriggerPropertyDescriptor">
  public PropertyDescriptor inputActiveTriggerPropertyDescriptor() {
    // Same steps as the other String-setter properties, with a short description added before the
    // expert flag.
    PropertyDescriptor thePropertyDescriptor = null;
    try {
      try {
        //:)<fold desc="get method">
        Method theReadMethod = null;
        try {
          Class[] theParameters = {
          };
          theReadMethod = getBeanClass().getMethod("getInputActiveTrigger", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theReadMethod = findMethod(getBeanClass(), "getInputActiveTrigger", 0);
        }
        //</fold>
        //:)<fold desc="set method">
        Method theWriteMethod = null;
        try {
          Class[] theParameters = new Class[1];
          theParameters[0] = (class$java$lang$String == null) ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String;
          theWriteMethod = getBeanClass().getMethod("setInputActiveTrigger", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theWriteMethod = findMethod(getBeanClass(), "setInputActiveTrigger", 1);
        }//</fold>
        thePropertyDescriptor = new PropertyDescriptor("inputActiveTrigger", theReadMethod, theWriteMethod);
      }
      catch(Throwable e) {
        handleException(e);
        thePropertyDescriptor = new PropertyDescriptor("inputActiveTrigger", getBeanClass());
      }
      thePropertyDescriptor.setBound(true);
      // If the editor class fails to load, both the short description and the expert flag are
      // skipped.
      thePropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      thePropertyDescriptor.setShortDescription("Input value for Active state (type : BOOLEAN)");
      thePropertyDescriptor.setExpert(true);
    }
    catch(Throwable e) {
      handleException(e);
    }
    return thePropertyDescriptor;
  }
  //</fold>

  //:)<fold desc="Method namePropertyDescriptor">
  public PropertyDescriptor namePropertyDescriptor() {
    // No short description and no expert flag are set, so this property stays visible in basic
    // property views.
    PropertyDescriptor thePropertyDescriptor = null;
    try {
      try {
        //:)<fold desc="get method">
        Method theReadMethod = null;
        try {
          Class[] theParameters = {
          };
          theReadMethod = getBeanClass().getMethod("getName", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theReadMethod = findMethod(getBeanClass(), "getName", 0);
        }
        //</fold>
        //:)<fold desc="set method">
        Method theWriteMethod = null;
        try {
          Class[] theParameters = new Class[1];
          theParameters[0] = (class$java$lang$String == null) ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String;
          theWriteMethod = getBeanClass().getMethod("setName", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theWriteMethod = findMethod(getBeanClass(), "setName", 1);
        }//</fold>
        thePropertyDescriptor = new PropertyDescriptor("name", theReadMethod, theWriteMethod);
      }
      catch(Throwable e) {
        handleException(e);
        thePropertyDescriptor = new PropertyDescriptor("name", getBeanClass());
      }
      thePropertyDescriptor.setBound(true);
      thePropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    }
    catch(Throwable e) {
      handleException(e);
    }
    return thePropertyDescriptor;
  }
  //</fold>

  //:)<fold desc="Method outputTimePropertyDescriptor">
  public PropertyDescriptor outputTimePropertyDescriptor() {
    // Same steps as inputActiveTriggerPropertyDescriptor, for the getOutputTime/setOutputTime
    // pair.
    PropertyDescriptor thePropertyDescriptor = null;
    try {
      try {
        //:)<fold desc="get method">
        Method theReadMethod = null;
        try {
          Class[] theParameters = {
          };
          theReadMethod = getBeanClass().getMethod("getOutputTime", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theReadMethod = findMethod(getBeanClass(), "getOutputTime", 0);
        }
        //</fold>
        //:)<fold desc="set method">
        Method theWriteMethod = null;
        try {
          Class[] theParameters = new Class[1];
          theParameters[0] = (class$java$lang$String == null) ? class$java$lang$String = Class.forName("java.lang.String") : class$java$lang$String;
          theWriteMethod = getBeanClass().getMethod("setOutputTime", theParameters);
        }
        catch(Throwable e) {
          handleException(e);
          theWriteMethod = findMethod(getBeanClass(), "setOutputTime", 1);
        }//</fold>
        thePropertyDescriptor = new PropertyDescriptor("outputTime", theReadMethod, theWriteMethod);
      }
      catch(Throwable e) {
        handleException(e);
        thePropertyDescriptor = new PropertyDescriptor("outputTime", getBeanClass());
      }
      thePropertyDescriptor.setBound(true);
      // As above, a failed editor load also skips the description and the expert flag.
      thePropertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      thePropertyDescriptor.setShortDescription("Output value for current time (type : TIME)");
      thePropertyDescriptor.setExpert(true);
    }
    catch(Throwable e) {
      handleException(e);
    }
    return thePropertyDescriptor;
  }
  //</fold>

}
