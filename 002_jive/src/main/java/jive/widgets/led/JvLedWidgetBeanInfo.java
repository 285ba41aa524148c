/*
 * Describes the LED widget class to JavaBeans introspection and builder tools. It names the bean,
 * supplies its icons, declares no events or extra methods, and lists sixteen properties with their
 * accessors and editors. getBeanClass and getBeanDescriptor load the widget class by name and keep
 * it in a static cache that the property builders reuse, alongside lazily filled caches for the
 * String, Color and look parameter types. Each property builder tries an exact public accessor
 * lookup, then a name-and-arity search through findMethod, then name-based introspection, and
 * passes the failures it catches to handleException. getPropertyDescriptors collects their
 * results, and getAdditionalBeanInfo chains the superclass's introspected info so inherited
 * features are described too.
 */
package jive.widgets.led;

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
 * Extends SimpleBeanInfo, so BeanInfo methods not overridden here keep the SimpleBeanInfo
 * defaults, such as null descriptor arrays, which make the Introspector fall back to reflection
 * for those features.
 */
public class JvLedWidgetBeanInfo extends SimpleBeanInfo {

//--------------------------------------
// F I E L D S
//--------------------------------------

// Variables to store classes in bean
static Class beanClassCache = null;
/**
 * Filled on first use by whichever of the six string-valued builders runs first and then reused by
 * the rest. Each builder checks for null and loads the class itself, so the order in which
 * builders run does not matter.
 */
static Class stringClassCache = null;
/**
 * Holds the parameter type for the setters of colorOff, colorOn and fillColor; whichever of those
 * builders runs first fills it.
 */
static Class colorClassCache = null;
/**
 * Holds the type taken by setLook; only lookPropertyDescriptor reads or fills it.
 */
static Class lookClassCache = null;

//--------------------------------------
// M E T H O D S - O V E R R I D E N
//--------------------------------------

public BeanInfo[] getAdditionalBeanInfo() {

  BeanInfo bi = null;

  Class superclass = null;

  try {
    // getBeanDescriptor returns null when the widget class cannot be loaded, so this chained call
    // then throws; the catch turns that into a null result, meaning no additional info.
    superclass = getBeanDescriptor().getBeanClass().getSuperclass();
  } catch (Throwable exc) {return null;}

  // Introspector.getBeanInfo returns the superclass's combined info. An IntrospectionException is
  // ignored, which leaves bi null and makes the method return null.
  try
  {bi = Introspector.getBeanInfo(superclass);}
  catch (IntrospectionException exc) {}

  // The one-element array lets the Introspector merge the superclass's features beneath this
  // class's own. The descriptors given explicitly here take precedence over the chained ones.
  if (bi != null) {
  
    BeanInfo[] bis = new BeanInfo[1];
  
    bis[0] = bi;
  
    return bis;
  
  } else {
  
    return null;
  
  }

}

//--------------------------------------
// M E T H O D S - P U B L I C
//--------------------------------------

public static Class getBeanClass() {

  // Loads the widget class by name only while the cache is empty, and shares beanClassCache with
  // getBeanDescriptor. A missing class is rethrown as NoClassDefFoundError, an Error rather than a
  // checked exception, so every builder that calls this catches Throwable to survive it.
  if (beanClassCache == null) {

    try
    {beanClassCache = Class.forName("jive.widgets.led.JvLedWidget");}
    catch (ClassNotFoundException exc) 
    {throw new NoClassDefFoundError( exc.getMessage());}

  }

  return beanClassCache;

}

/**
 * Gives the same name that getBeanClass and getBeanDescriptor load, without loading the class.
 */
public static String getBeanClassName() {
  
  return "jive.widgets.led.JvLedWidget";

}

public BeanDescriptor getBeanDescriptor() {
  
  BeanDescriptor beanDescriptor = null;

  try {
    
    // Repeats the cache check of getBeanClass. The NoClassDefFoundError thrown inside is caught by
    // the outer Throwable catch, so a missing class yields a null descriptor instead of an error.
    Class beanClass = beanClassCache;

    if (beanClass == null) {

      try
      {beanClass = Class.forName("jive.widgets.led.JvLedWidget");}
      catch (ClassNotFoundException exc) 
      {throw new NoClassDefFoundError( exc.getMessage());}

      beanClassCache = beanClass;

    }

    beanDescriptor = new BeanDescriptor(beanClass);

    // These set the name and short description that builder tools show for the bean as a whole.
    // They are skipped if the descriptor could not be created.
    beanDescriptor.setDisplayName("Led");
    beanDescriptor.setShortDescription("Led widget");
    
  }catch (Throwable exc) {}

  // Null when the class could not be loaded; getAdditionalBeanInfo depends on its own catch to
  // absorb that.
  return beanDescriptor;

}

public EventSetDescriptor[] getEventSetDescriptors() {

  try {

    // An empty array, unlike null, tells the Introspector that the bean has no event sets at all,
    // so listener methods on the widget are not discovered by reflection.
    return new EventSetDescriptor[] {};
  
  } catch (Throwable exc) {

    // The error is dropped, and the null result makes the Introspector analyse events by
    // reflection instead.
    handleException(exc);

    return null;

  }

}

public java.awt.Image getIcon(int iconType) {
  
  java.awt.Image image = null;
  
  // The four BeanInfo icon constants differ, so these independent checks match at most one case.
  // Any other iconType leaves image null, meaning no icon.
  if (iconType == BeanInfo.ICON_COLOR_16x16)
    image = loadImage("/jive/widgets/led/JvLedWidgetColor16.gif");

  if (iconType == BeanInfo.ICON_MONO_16x16)
    image = loadImage("/jive/widgets/led/JvLedWidgetMono16.gif");

  if (iconType == BeanInfo.ICON_COLOR_32x32)
    image = loadImage("/jive/widgets/led/JvLedWidgetColor32.gif");

  if (iconType == BeanInfo.ICON_MONO_32x32)
    image = loadImage("/jive/widgets/led/JvLedWidgetMono32.gif");
  
  return image;
  
}

public MethodDescriptor[] getMethodDescriptors() {

  try {

    // An empty array declares that no methods are exposed through method descriptors; null would
    // instead make the Introspector list the public methods by reflection.
    return new MethodDescriptor[] {};
  
  } catch (Throwable exc) {

    handleException(exc);

    return null;

  }

}

public PropertyDescriptor[] getPropertyDescriptors() {
                                                    

  try {

    // The builders run in alphabetical order of property name, and each one catches its own
    // failures. An entry here is therefore null when its property could not be described at all,
    // and the outer catch only sees errors that escape those builders.
    return new PropertyDescriptor[] {colorOffPropertyDescriptor() ,
                                     colorOnPropertyDescriptor() ,
                                     fillColorPropertyDescriptor() ,
                                     heightPropertyDescriptor() ,
                                     hintPropertyDescriptor() ,
                                     infoBusNamePropertyDescriptor() ,
                                     inputCenterPropertyDescriptor() ,
                                     inputOnPropertyDescriptor() ,
                                     lookPropertyDescriptor() ,
                                     namePropertyDescriptor() ,
                                     onPropertyDescriptor() ,
                                     outputMouseClickPropertyDescriptor() ,
                                     visiblePropertyDescriptor() ,
                                     widthPropertyDescriptor() ,
                                     xPropertyDescriptor() ,
                                     yPropertyDescriptor() };

  } catch (Throwable exc) {

    // Returning null here would make the Introspector discover properties by reflection instead.
    handleException(exc);

    return null;

  }

}

/**
 * Receives the Throwables caught by the descriptor methods. Its body is empty, so each failure is
 * dropped and the caller carries on with its fallback path.
 */
private void handleException(Throwable exc) {
  
}

public PropertyDescriptor colorOffPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      // getMethod finds only a public method, declared or inherited, that takes exactly no
      // parameters. If that throws, findMethod searches for the same name with arity 0 and may
      // return null.
      try {getMethod = getBeanClass().getMethod("getColorOff", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getColorOff", 0);}
  
      Method setMethod = null;
      
      try {
      
        // The Color type is taken from colorClassCache when present and otherwise loaded by name
        // and stored there for the other color builders.
        Class colorClass = colorClassCache;
      
        if (colorClass == null) {
      
          try
          {colorClass = Class.forName("java.awt.Color");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          colorClassCache = colorClass;
      
        }      
      
        // The exact lookup needs setColorOff(Color). If it fails, findMethod picks the first
        // public one-argument setColorOff that getMethods lists, whatever its parameter type.
        setMethod = getBeanClass().getMethod("setColorOff", new Class[] {colorClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setColorOff", 1);}
  
      // This constructor accepts a null getter or setter but throws IntrospectionException when
      // the two disagree on the type. In that case the catch below rebuilds the descriptor from
      // naming conventions alone.
      propertyDescriptor = new PropertyDescriptor("colorOff", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       // This constructor looks for isColorOff or getColorOff and for setColorOff on the bean
       // class. If those are missing it throws, the outer catch takes over, and the method returns
       // null.
       propertyDescriptor = new PropertyDescriptor("colorOff",getBeanClass());
       
    }
    
    // Marks the property as firing PropertyChangeEvents when it changes; the flag is only declared
    // here and is not checked against the widget.
    propertyDescriptor.setBound(true);
    // The editor is loaded by name after setBound has run. If the class is missing, the outer
    // catch still lets the bound descriptor be returned, just without an editor.
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor colorOnPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      // Uses the same three-step lookup as colorOffPropertyDescriptor, here for getColorOn and
      // setColorOn(Color).
      try {getMethod = getBeanClass().getMethod("getColorOn", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getColorOn", 0);}
  
      Method setMethod = null;
      
      try {
      
        Class colorClass = colorClassCache;
      
        if (colorClass == null) {
      
          try
          {colorClass = Class.forName("java.awt.Color");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          colorClassCache = colorClass;
      
        }      
      
        setMethod = getBeanClass().getMethod("setColorOn", new Class[] {colorClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setColorOn", 1);}
  
      // A getter and setter that disagree on the type make this throw; the fallback below then
      // relies on the names alone.
      propertyDescriptor = new PropertyDescriptor("colorOn", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("colorOn",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor fillColorPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      // Uses the same lookup sequence for getFillColor and setFillColor(Color).
      try {getMethod = getBeanClass().getMethod("getFillColor", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getFillColor", 0);}
  
      Method setMethod = null;
      
      try {
      
        Class colorClass = colorClassCache;
      
        if (colorClass == null) {
      
          try
          {colorClass = Class.forName("java.awt.Color");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          colorClassCache = colorClass;
      
        }      
      
        setMethod = getBeanClass().getMethod("setFillColor", new Class[] {colorClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setFillColor", 1);}
  
      propertyDescriptor = new PropertyDescriptor("fillColor", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("fillColor",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
    // The display name and description are set after the editor lookup, so a missing editor class
    // also leaves them unset. Tools then show the programmatic name fillColor.
    propertyDescriptor.setDisplayName("Fill color");
    propertyDescriptor.setShortDescription("Fill color");

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor heightPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getHeight", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getHeight", 0);}
  
      Method setMethod = null;
      
      // Width, height, x and y take a primitive double, so the setter is looked up with
      // double.class and needs no cached class.
      try {setMethod = getBeanClass().getMethod("setHeight", new Class[] {double.class});}
      catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setHeight", 1);}
  
      propertyDescriptor = new PropertyDescriptor("height", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("height",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    // JvDoubleEditor is loaded by name separately in each numeric builder; no cache holds editor
    // classes.
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor hintPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getHint", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getHint", 0);}
  
      Method setMethod = null;
      
      try {
      
        // String is taken from stringClassCache, shared by the six string-valued builders, and
        // loaded only while that cache is empty.
        Class stringClass = stringClassCache;
      
        if (stringClass == null) {
      
          try
          {stringClass = Class.forName("java.lang.String");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          stringClassCache = stringClass;
      
        }      
      
        setMethod = getBeanClass().getMethod("setHint", new Class[] {stringClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setHint", 1);}
  
      propertyDescriptor = new PropertyDescriptor("hint", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("hint",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    // The string editor is loaded by name here and again in each of the other string-valued
    // builders.
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor infoBusNamePropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getInfoBusName", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getInfoBusName", 0);}
  
      Method setMethod = null;
      
      try {
      
        Class stringClass = stringClassCache;
      
        if (stringClass == null) {
      
          try
          {stringClass = Class.forName("java.lang.String");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          stringClassCache = stringClass;
      
        }      
      
        setMethod = getBeanClass().getMethod("setInfoBusName", new Class[] {stringClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setInfoBusName", 1);}
  
      propertyDescriptor = new PropertyDescriptor("infoBusName", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("infoBusName",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    // Expert properties are meant for expert users, so builder tools may list them only in an
    // advanced view. The flag is set last, so it is lost whenever the editor lookup fails.
    propertyDescriptor.setExpert(true);

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor inputCenterPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getInputCenter", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getInputCenter", 0);}
  
      Method setMethod = null;
      
      try {
      
        Class stringClass = stringClassCache;
      
        if (stringClass == null) {
      
          try
          {stringClass = Class.forName("java.lang.String");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          stringClassCache = stringClass;
      
        }      
      
        // The exact setter lookup requires a single String parameter.
        setMethod = getBeanClass().getMethod("setInputCenter", new Class[] {stringClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setInputCenter", 1);}
  
      propertyDescriptor = new PropertyDescriptor("inputCenter", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("inputCenter",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    // The description states the value type as POINT, but the setter is looked up with a String
    // parameter and edited with the string editor.
    propertyDescriptor.setShortDescription("Input value of center point (type : POINT)");
    propertyDescriptor.setExpert(true);

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor inputOnPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getInputOn", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getInputOn", 0);}
  
      Method setMethod = null;
      
      try {
      
        Class stringClass = stringClassCache;
      
        if (stringClass == null) {
      
          try
          {stringClass = Class.forName("java.lang.String");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          stringClassCache = stringClass;
      
        }      
      
        setMethod = getBeanClass().getMethod("setInputOn", new Class[] {stringClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setInputOn", 1);}
  
      propertyDescriptor = new PropertyDescriptor("inputOn", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("inputOn",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    // Although the text says BOOLEAN, this property is looked up and edited as a String, unlike
    // the on property, whose setter takes a boolean.
    propertyDescriptor.setShortDescription("Input value for state of the led (type : BOOLEAN)");
    propertyDescriptor.setExpert(true);

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor lookPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getLook", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getLook", 0);}
  
      Method setMethod = null;
      
      try {
      
        Class lookClass = lookClassCache;
      
        if (lookClass == null) {
      
          // The look type is loaded by name from this package and cached in lookClassCache for
          // later calls.
          try
          {lookClass = Class.forName("jive.widgets.led.iJvLedWidgetLook");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          lookClassCache = lookClass;
      
        }      
      
        setMethod = getBeanClass().getMethod("setLook", new Class[] {lookClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setLook", 1);}
  
      propertyDescriptor = new PropertyDescriptor("look", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("look",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    // This editor comes from the widget's own package, unlike the shared editors in
    // jive.beans.editors and jive.beans2D.editors used by the other properties.
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.widgets.led.JvLedLookEditor"));
    propertyDescriptor.setShortDescription("look of the led");

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor namePropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      // getMethod also searches inherited public methods, so a getName or setName(String) declared
      // on a superclass satisfies the exact lookup.
      try {getMethod = getBeanClass().getMethod("getName", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getName", 0);}
  
      Method setMethod = null;
      
      try {
      
        Class stringClass = stringClassCache;
      
        if (stringClass == null) {
      
          try
          {stringClass = Class.forName("java.lang.String");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          stringClassCache = stringClass;
      
        }      
      
        setMethod = getBeanClass().getMethod("setName", new Class[] {stringClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setName", 1);}
  
      propertyDescriptor = new PropertyDescriptor("name", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("name",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    propertyDescriptor.setShortDescription("name of object");

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor onPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      // Because getOn is passed in explicitly, the descriptor accepts a get-prefixed boolean
      // getter. Only the naming-convention fallback below would try isOn before getOn.
      try {getMethod = getBeanClass().getMethod("getOn", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getOn", 0);}
  
      Method setMethod = null;
      
      // The exact lookup needs setOn with a primitive boolean; a Boolean parameter would only be
      // found through findMethod.
      try {setMethod = getBeanClass().getMethod("setOn", new Class[] {boolean.class});}
      catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setOn", 1);}
  
      propertyDescriptor = new PropertyDescriptor("on", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("on",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
    propertyDescriptor.setShortDescription("ON / OFF led state");

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor outputMouseClickPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getOutputMouseClick", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getOutputMouseClick", 0);}
  
      Method setMethod = null;
      
      try {
      
        Class stringClass = stringClassCache;
      
        if (stringClass == null) {
      
          try
          {stringClass = Class.forName("java.lang.String");}
          catch (ClassNotFoundException exc) 
          { throw new NoClassDefFoundError(exc.getMessage()); }
      
          stringClassCache = stringClass;
      
        }      
      
        setMethod = getBeanClass().getMethod("setOutputMouseClick", new Class[] {stringClass});
      
      } catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setOutputMouseClick", 1);}
  
      // The setter is looked up with a String parameter even though the description below names
      // BOOLEAN as the output type.
      propertyDescriptor = new PropertyDescriptor("outputMouseClick", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("outputMouseClick",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    propertyDescriptor.setShortDescription("Output value for MouseClick event (type : BOOLEAN)");
    // Like the other expert flags, this is skipped when an earlier step in this block throws.
    propertyDescriptor.setExpert(true);

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor visiblePropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getVisible", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getVisible", 0);}
  
      Method setMethod = null;
      
      // setVisible is looked up with a primitive boolean, as for the on property.
      try {setMethod = getBeanClass().getMethod("setVisible", new Class[] {boolean.class});}
      catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setVisible", 1);}
  
      propertyDescriptor = new PropertyDescriptor("visible", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("visible",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    // The boolean editor is loaded by name, as in onPropertyDescriptor.
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor widthPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getWidth", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getWidth", 0);}
  
      Method setMethod = null;
      
      // Uses the same double-based setter lookup as height, x and y.
      try {setMethod = getBeanClass().getMethod("setWidth", new Class[] {double.class});}
      catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setWidth", 1);}
  
      propertyDescriptor = new PropertyDescriptor("width", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("width",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor xPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      // The getter must take no parameters; an inherited public getX also satisfies the lookup.
      try {getMethod = getBeanClass().getMethod("getX", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getX", 0);}
  
      Method setMethod = null;
      
      try {setMethod = getBeanClass().getMethod("setX", new Class[] {double.class});}
      catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setX", 1);}
  
      propertyDescriptor = new PropertyDescriptor("x", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("x",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

public PropertyDescriptor yPropertyDescriptor() {

  PropertyDescriptor propertyDescriptor = null;

  try {

    try {

      Method getMethod = null;
      
      try {getMethod = getBeanClass().getMethod("getY", new Class[] {});}
      catch (Throwable exc) {handleException(exc); getMethod = findMethod(getBeanClass(),"getY", 0);}
  
      Method setMethod = null;
      
      try {setMethod = getBeanClass().getMethod("setY", new Class[] {double.class});}
      catch (Throwable exc) {handleException(exc); setMethod = findMethod(getBeanClass(),"setY", 1);}
  
      // When both accessors are null, the constructor yields a descriptor with no read or write
      // method instead of throwing.
      propertyDescriptor = new PropertyDescriptor("y", getMethod, setMethod);

    } catch (Throwable exc) {

       handleException(exc);

       propertyDescriptor = new PropertyDescriptor("y",getBeanClass());
       
    }
    
    propertyDescriptor.setBound(true);
    propertyDescriptor.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));

  } catch (Throwable exc) {handleException(exc);}

  return propertyDescriptor;

}

/**
 * Scans only public methods, including inherited ones, and returns the first whose name and
 * parameter count match, ignoring parameter types. getMethods returns methods in no set order, so
 * if two overloads share a name and arity, which one is picked is not defined; for example name
 * setX with size 1 would match either setX(double) or a setX(int).
 */
public static Method findMethod(Class clas,String name,int size) {

try {

  Method[] methods = clas.getMethods();

  for (int i=0;i<methods.length;i++) {

    Method m = methods[i];

    // A size of 0 matches only no-argument methods, which is what the getter fallbacks pass.
    if (m.getParameterTypes().length == size && m.getName().equals(name))
      return m;

  }

  // The callers pass this null on to PropertyDescriptor, which takes it to mean that accessor is
  // absent.
  return null;

} catch (Throwable tt) {

  // Any Throwable, for example from a null clas, also yields null instead of propagating.
  return null;

}

}
}
