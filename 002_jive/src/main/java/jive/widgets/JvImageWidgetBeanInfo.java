/*
 * Describes the image widget class to JavaBeans introspection and builder tools. It supplies a
 * display name, four icons and fourteen properties, each with its accessor methods and custom
 * editor, and it declares no events or extra methods. It also returns the superclass's BeanInfo as
 * additional info. The widget class is loaded by name on first use and kept in a static field that
 * getBeanClass and getBeanDescriptor share. Every property method goes through the same three
 * lookup steps, and any throwable goes to handleException, so a failing step returns a null or
 * partly configured descriptor instead of throwing.
 */
package jive.widgets;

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

public class JvImageWidgetBeanInfo extends SimpleBeanInfo {
  /**
   * Holds the widget class once it is loaded. Either getBeanClass or getBeanDescriptor fills it on
   * first use, and both reuse it after that.
   */
  static Class imageWidgetClass;
  /**
   * Holds String.class once it is loaded. The first String-typed setter lookup fills it through
   * the conditional expression in that lookup.
   */
  static Class stringClass;

  /**
   * Builds the boolean autoSize property. First it looks up getAutoSize() and setAutoSize(boolean)
   * by exact signature. If a lookup throws, for example NoSuchMethodException, findMethod takes
   * any public method with that name and argument count. If the three-argument constructor still
   * throws, the two-argument PropertyDescriptor constructor finds isAutoSize or getAutoSize and
   * setAutoSize by bean naming rules. The other property methods repeat this shape.
   */
  public PropertyDescriptor autoSizePropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getAutoSize", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getAutoSize", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              boolean.class
          };
          setMethod = getBeanClass().getMethod("setAutoSize", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setAutoSize", 1);
        }
        // Throws IntrospectionException if the getter and setter types disagree, which sends
        // control to the fallback constructor just below.
        prop = new PropertyDescriptor("autoSize", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        // This constructor can also throw when no accessor matches the naming rules; that
        // exception goes to the outer catch and prop stays null.
        prop = new PropertyDescriptor("autoSize", getBeanClass());
      }
      // Marks the property as bound, so tools expect a PropertyChangeEvent when its value changes.
      prop.setBound(true);
      // The editor is loaded by name. If it is missing, the exception skips the display name and
      // description and reaches the outer catch, and the descriptor is returned without them.
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
      prop.setDisplayName("Enable/disable resizing of Image");
      prop.setShortDescription("auto Size Image");
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the brightness property with a double setter and the double editor.
   */
  public PropertyDescriptor brightnessPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getBrightness", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getBrightness", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              double.class
          };
          setMethod = getBeanClass().getMethod("setBrightness", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setBrightness", 1);
        }
        prop = new PropertyDescriptor("brightness", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("brightness", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
      // The range in this text is shown to the user only; nothing in this class checks the value.
      prop.setShortDescription("Brightness of the  image. Must be between -1.0 and 1.0. \n  If value is 0.0 then brightness without changes.");
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Scans cls.getMethods(), which lists public methods including inherited ones, and returns the
   * first one whose parameter count equals args and whose name matches. Because the order of
   * getMethods is unspecified, same-arity overloads give an arbitrary pick: findMethod(c, "setX",
   * 1) would match setX(double) or setX(int) if both existed. No match gives null, and so does any
   * throwable, such as a null cls.
   */
  public static Method findMethod(Class cls, String methodName, int args) {
    try {
      Method methList[] = cls.getMethods();
      for (int i = 0; i < methList.length; i++) {
        Method meth = methList[i];
        Class argTypes[] = meth.getParameterTypes();
        // The arity test runs before the name test; swapping them gives the same result.
        if (argTypes.length != args) {
          continue;
        }
        if (meth.getName().equals(methodName)) {
          return meth;
        }
      }
      return null;
    }
    catch (Throwable ex) {
    }
    return null;
  }

  /**
   * Hands the superclass's BeanInfo to the Introspector so inherited features can be merged with
   * the ones declared here.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    Class superClass = null;
    BeanInfo superBeanInfo = null;
    try {
      // If getBeanDescriptor returned null because the widget class could not load, the
      // NullPointerException is caught here and null is returned.
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();

    }
    catch (Throwable ex) {
      return null;
    }
    try {
      // On IntrospectionException, superBeanInfo stays null and the method returns null instead of
      // an array.
      superBeanInfo = Introspector.getBeanInfo(superClass);
    }
    catch (IntrospectionException E) {
    }
    if (superBeanInfo != null) {
      BeanInfo additional[] = new BeanInfo[1];
      additional[0] = superBeanInfo;
      return additional;
    }
    else {
      return null;
    }
  }

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so callers
   * can use this inside expressions such as the String-class conditionals. Because that is an
   * Error, the catch(Throwable) blocks still catch it.
   */
  static Class classForName(String className) {
    Class clas;
    try {
      clas = Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return clas;
  }

  /**
   * Loads the widget class on the first call and returns the cached class after that. A failed
   * load throws NoClassDefFoundError, which the property methods catch.
   */
  public static Class getBeanClass() {
    Class clas = imageWidgetClass;
    if (clas == null) {
      clas = imageWidgetClass = classForName(getBeanClassName());
    }
    return clas;
  }

  public static String getBeanClassName() {
    return "jive.widgets.JvImageWidget";
  }

  /**
   * Repeats the lazy load of getBeanClass directly. A load failure is caught and null is returned,
   * which in turn makes getAdditionalBeanInfo return null.
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bean = null;
    try {
      Class cls = imageWidgetClass;
      if (cls == null) {
        cls = imageWidgetClass = classForName(getBeanClassName());
      }
      bean = new BeanDescriptor(cls);
      bean.setDisplayName("Image");
      bean.setShortDescription("Image widget");
    }
    catch (Throwable ex) {
    }
    return bean;
  }

  /**
   * Returning an empty array instead of null tells the Introspector that the bean has no event
   * sets. A null would ask it to find them by reflection.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      EventSetDescriptor events[] = new EventSetDescriptor[]
          {
      };
      return events;
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return null;
  }

  /**
   * Maps each of the four BeanInfo icon kinds to a GIF resource. The paths start with "/", so
   * loadImage resolves them from the classpath root. Any other kind, or a missing resource, gives
   * null.
   */
  public java.awt.Image getIcon(int iconKind) {
    Image image = (Image) null;
    if (iconKind == BeanInfo.ICON_COLOR_16x16) {
      image = loadImage("/jive/widgets/JvImageWidgetColor16.gif");
    }
    if (iconKind == BeanInfo.ICON_MONO_16x16) {
      image = loadImage("/jive/widgets/JvImageWidgetMono16.gif");
    }
    if (iconKind == BeanInfo.ICON_COLOR_32x32) {
      image = loadImage("/jive/widgets/JvImageWidgetColor32.gif");
    }
    if (iconKind == BeanInfo.ICON_MONO_32x32) {
      image = loadImage("/jive/widgets/JvImageWidgetMono32.gif");
    }
    return image;
  }

  /**
   * An empty array means no methods are published beyond what the Introspector adds from the
   * additional BeanInfo; null would mean automatic analysis.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    try {
      MethodDescriptor methods[] = new MethodDescriptor[]
          {
      };
      return methods;
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return null;
  }

  /**
   * Tools list the properties in this array's order. Each element comes from a method that catches
   * its own failures, so one bad property becomes a null entry and the whole array still returns.
   * The catch here handles only throwables that escape those calls.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor props[] = new PropertyDescriptor[]
          {
          autoSizePropertyDescriptor(),
          brightnessPropertyDescriptor(),
          heightPropertyDescriptor(),
          hintPropertyDescriptor(),
          imagePathPropertyDescriptor(),
          infoBusNamePropertyDescriptor(),
          inputCenterPropertyDescriptor(),
          linkURLPropertyDescriptor(),
          namePropertyDescriptor(),
          outputMouseClickPropertyDescriptor(),
          visiblePropertyDescriptor(),
          widthPropertyDescriptor(),
          xPropertyDescriptor(),
          yPropertyDescriptor()
      };
      return props;
    }
    catch (Throwable ex) {

      handleException(ex);
    }
    return null;
  }

  /**
   * Every catch block in this class calls this method. Its body is empty, so the throwable is
   * dropped.
   */
  private void handleException(Throwable ex) {
  }

  /**
   * Builds the height property with a double setter. No display name is set, so tools show the
   * name "height".
   */
  public PropertyDescriptor heightPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getHeight", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getHeight", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              double.class
          };
          setMethod = getBeanClass().getMethod("setHeight", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setHeight", 1);
        }
        prop = new PropertyDescriptor("height", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("height", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the String-typed hint property with the string editor.
   */
  public PropertyDescriptor hintPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getHint", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getHint", 0);
        }
        Method setMethod = null;
        try {
          // The conditional loads String.class only while stringClass is null and stores it. Later
          // lookups in this and the other String properties reuse it.
          Class[] paramClasses = new Class[]
              {
              (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
          };
          setMethod = getBeanClass().getMethod("setHint", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setHint", 1);
        }
        prop = new PropertyDescriptor("hint", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("hint", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the String-typed imagePath property, edited with the file-path editor.
   */
  public PropertyDescriptor imagePathPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getImagePath", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getImagePath", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
          };
          setMethod = getBeanClass().getMethod("setImagePath", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setImagePath", 1);
        }
        prop = new PropertyDescriptor("imagePath", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("imagePath", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvFilePathEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the String-typed infoBusName property.
   */
  public PropertyDescriptor infoBusNamePropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getInfoBusName", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getInfoBusName", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
          };
          setMethod = getBeanClass().getMethod("setInfoBusName", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setInfoBusName", 1);
        }
        prop = new PropertyDescriptor("infoBusName", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("infoBusName", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      // Expert properties are kept out of a tool's basic view.
      prop.setExpert(true);
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the String-typed inputCenter property, marked expert and given a description.
   */
  public PropertyDescriptor inputCenterPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getInputCenter", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getInputCenter", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
          };
          setMethod = getBeanClass().getMethod("setInputCenter", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setInputCenter", 1);
        }
        prop = new PropertyDescriptor("inputCenter", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("inputCenter", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      prop.setShortDescription("input value of center point (type : POINT)");
      prop.setExpert(true);
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the String-typed linkURL property. Like imagePath, it uses the file-path editor.
   */
  public PropertyDescriptor linkURLPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getLinkURL", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getLinkURL", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
          };
          setMethod = getBeanClass().getMethod("setLinkURL", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setLinkURL", 1);
        }
        prop = new PropertyDescriptor("linkURL", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("linkURL", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvFilePathEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the String-typed name property with the string editor.
   */
  public PropertyDescriptor namePropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getName", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getName", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
          };
          setMethod = getBeanClass().getMethod("setName", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setName", 1);
        }
        prop = new PropertyDescriptor("name", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("name", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the String-typed outputMouseClick property, marked expert.
   */
  public PropertyDescriptor outputMouseClickPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getOutputMouseClick", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getOutputMouseClick", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))
          };
          setMethod = getBeanClass().getMethod("setOutputMouseClick", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setOutputMouseClick", 1);
        }
        prop = new PropertyDescriptor("outputMouseClick", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("outputMouseClick", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      prop.setExpert(true);
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the boolean visible property. The first two lookup steps ask only for getVisible; only
   * the naming-rule fallback would also accept isVisible.
   */
  public PropertyDescriptor visiblePropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getVisible", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getVisible", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              boolean.class
          };
          setMethod = getBeanClass().getMethod("setVisible", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setVisible", 1);
        }
        prop = new PropertyDescriptor("visible", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("visible", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the width property with a double setter and the double editor.
   */
  public PropertyDescriptor widthPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getWidth", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getWidth", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              double.class
          };
          setMethod = getBeanClass().getMethod("setWidth", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setWidth", 1);
        }
        prop = new PropertyDescriptor("width", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("width", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the x property with a double setter and the double editor.
   */
  public PropertyDescriptor xPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getX", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getX", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              double.class
          };
          setMethod = getBeanClass().getMethod("setX", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setX", 1);
        }
        prop = new PropertyDescriptor("x", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("x", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }

  /**
   * Builds the y property with a double setter and the double editor.
   */
  public PropertyDescriptor yPropertyDescriptor() {
    PropertyDescriptor prop = null;
    try {
      try {
        Method getMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
          };
          getMethod = getBeanClass().getMethod("getY", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          getMethod = findMethod(getBeanClass(), "getY", 0);
        }
        Method setMethod = null;
        try {
          Class[] paramClasses = new Class[]
              {
              double.class
          };
          setMethod = getBeanClass().getMethod("setY", paramClasses);
        }
        catch (Throwable ex) {
          handleException(ex);
          setMethod = findMethod(getBeanClass(), "setY", 1);
        }
        prop = new PropertyDescriptor("y", getMethod, setMethod);
      }
      catch (Throwable ex) {
        handleException(ex);
        prop = new PropertyDescriptor("y", getBeanClass());
      }
      prop.setBound(true);
      prop.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    }
    catch (Throwable ex) {
      handleException(ex);
    }
    return prop;
  }
}
