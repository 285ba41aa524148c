/*
 * Describes the lite spline polygon widget to JavaBeans introspection and visual builders: the
 * bean class, its display name, its icons and eleven editable properties, with no event sets or
 * extra methods published. Each property has its own method, which finds the widget's getter and
 * setter by reflection, falls back to a name-and-arity search or to convention-based lookup when
 * exact lookup fails, then marks the property bound and attaches an editor class named as a
 * string. getPropertyDescriptors gathers those results in a fixed order. The widget class and the
 * parameter classes used for setter lookup are loaded by name on first need and cached in static
 * fields shared by all instances. Every caught error goes to handleException, which discards it,
 * so a failed step yields null or a partly configured descriptor instead of an exception.
 */
package jive.widgets.lite;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Extends SimpleBeanInfo, so any BeanInfo query not overridden here, such as the default property
 * or event index, keeps the base class answer.
 */
public class JvLiteSplinePolygonWidgetBeanInfo extends SimpleBeanInfo 
{
  /**
   * Builds the bound color descriptor, whose setter takes java.awt.Color and whose editor is the
   * 2D color editor. It returns null only when the convention-based fallback also fails, and a
   * descriptor without an editor when only the editor class cannot be loaded.
   */
  public PropertyDescriptor
    colorPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getColor = null;
              try
                {
                  // Exact lookup by name and an empty parameter list; getMethod sees only public
                  // methods, inherited ones included.
                  getColor = getBeanClass().getMethod("getColor", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  // When exact lookup throws, any public zero-argument method with this name is
                  // taken instead, or null if there is none.
                  getColor = findMethod(getBeanClass(), "getColor", 0);
                }
              Method setColor = null;
              try
                {
                  // The Color class is loaded by name once and kept in colorClass, which
                  // fillColorPropertyDescriptor reuses.
                  setColor = getBeanClass().getMethod("setColor", new Class[] { colorClass==null?
                        (colorClass=
                        classForName("java.awt.Color")):colorClass });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setColor = findMethod(getBeanClass(), "setColor", 1);
                }

              // Throws IntrospectionException when the two accessors do not fit one property, for
              // example when the getter's return type differs from the setter's parameter type;
              // control then goes to the convention-based fallback below.
              pd = new PropertyDescriptor("color", getColor, setColor);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              // Fallback lets the introspector find the accessors itself by bean naming rules; it
              // throws when no reader exists, which leaves pd null and skips the two steps below.
              pd = new PropertyDescriptor("color", getBeanClass());
            }
          // Bound tells builder tools the widget fires a PropertyChangeEvent when this value
          // changes.
          pd.setBound(true);
          // The editor class is resolved at call time; if it cannot be loaded, the error lands in
          // the outer catch and pd is returned already built and bound but with no editor.
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans2D.editors.JvColorEditor2D"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Same lookup chain as the color descriptor, applied to the fillColor accessors, plus a display
   * name and short description for builder tools.
   */
  public PropertyDescriptor
    fillColorPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getFillColor = null;
              try
                {
                  getFillColor = getBeanClass().getMethod("getFillColor", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getFillColor = findMethod(getBeanClass(), "getFillColor", 0);
                }
              Method setFillColor = null;
              try
                {
                  setFillColor = getBeanClass().getMethod("setFillColor", new Class[] { colorClass==null?
                        (colorClass=
                        classForName("java.awt.Color")):colorClass });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setFillColor = findMethod(getBeanClass(), "setFillColor", 1);
                }

              pd = new PropertyDescriptor("fillColor", getFillColor, setFillColor);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("fillColor", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans2D.editors.JvColorEditor2D"));
          // Only this property gets a display name that differs from its programmatic name; tools
          // show the spaced form while code still uses fillColor.
          pd.setDisplayName("fill color");
          pd.setShortDescription("fill color");
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Scans the class's public methods, inherited ones included, and returns the first whose name
   * and parameter count match. Parameter types are not compared, so with overloads of equal arity
   * the result depends on the order getMethods reports, which is unspecified. Returns null when
   * nothing matches or the scan throws.
   */
  public static 
    Method findMethod(Class beanClass, String methodName, int numParams) 
    {
      try  
        {
          Method[] methods = beanClass.getMethods();
          for (int i = 0; i < methods.length; i++)
            {
              Method method = methods[i];
              if ((method.getParameterTypes().length == numParams) &&
                  method.getName().equals(methodName)) 
                {
                  return method;
                }
            }
        }
      catch (Throwable e)
        {
        }
      return null;
    }
  /**
   * Cached widget Class, filled by getBeanClass or getBeanDescriptor on first use; null until
   * then.
   */
  private static Class 
    widgetClass;
  /**
   * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, which lets it be called
   * inside the cache-filling expressions without a throws clause; the descriptor methods'
   * Throwable catches absorb it.
   */
  private static Class 
    classForName(String className)
    { 
      try 
        { 
          return Class.forName(className); 
        } 
      catch (ClassNotFoundException e) 
        { 
          throw new java.lang.NoClassDefFoundError(e.getMessage()); 
        } 
    }
  /**
   * Lazily loaded parameter type for the color and fillColor setters; null until first needed.
   */
  private static Class 
    colorClass;
  /**
   * Parameter type for setWeight, which is looked up with an Integer object rather than a
   * primitive int.
   */
  private static Class 
    integerClass;
  /**
   * The one place the described class is named; both getBeanClass and getBeanDescriptor load it
   * through this string.
   */
  public static String 
    getBeanClassName()
    {
      return "jive.widgets.lite.JvLiteSplinePolygonWidget";
    }
  /**
   * Loads the widget class on the first call and caches it; a missing class surfaces as
   * NoClassDefFoundError, which each descriptor method catches and swallows.
   */
  public static Class 
    getBeanClass()
    {
      Class theClass = widgetClass;
      if (theClass==null)
        try 
          { 
            theClass = Class.forName(JvLiteSplinePolygonWidgetBeanInfo.getBeanClassName());
          } 
        catch (ClassNotFoundException e) 
          { 
            throw new NoClassDefFoundError(e.getMessage()); 
          }
      // The assignment inside the return stores the class so later calls skip Class.forName.
      return widgetClass = theClass;
    }
  /**
   * Repeats getBeanClass's loading inline; any failure, a missing widget class included, is
   * swallowed and null is returned, in which case the introspector builds a default bean
   * descriptor.
   */
  public BeanDescriptor 
    getBeanDescriptor()
    {
      BeanDescriptor bd = null;
      try
        {
          Class theClass = widgetClass;
          if (theClass==null)
            try 
              { 
                theClass = Class.forName(JvLiteSplinePolygonWidgetBeanInfo.getBeanClassName());
              } 
            catch (ClassNotFoundException e) 
              { 
                throw new NoClassDefFoundError(e.getMessage()); 
              } 
          widgetClass = theClass;
          bd = new BeanDescriptor(theClass);
          bd.setDisplayName("Lite spline polygon");
          bd.setShortDescription("Lite spline polygon widget");
        }
      catch (Throwable e) 
        {
        }
      return bd;
    }
  /**
   * An empty array states that no event sets are published; the null set by the catch would
   * instead hand event discovery back to reflection.
   */
  public EventSetDescriptor[] 
    getEventSetDescriptors()
    {
      EventSetDescriptor[] esd = null;
      try
        {
          esd = new EventSetDescriptor[0];
        }
      catch (Throwable e)
        {
          handleException(e);
          esd = null;
        }
      return esd;
    }
  /**
   * Maps each of the four standard icon kinds to a GIF resource and returns null for any other
   * iconID. loadImage resolves the leading-slash path from the classpath root and returns null
   * when the resource is missing.
   */
  public Image 
    getIcon(int iconID)
    {
      Image icon = null;
      if (iconID == BeanInfo.ICON_COLOR_16x16)
        icon = loadImage("/jive/widgets/JvSplinePolygonWidgetColor16.gif");
      if (iconID == BeanInfo.ICON_MONO_16x16)
        icon = loadImage("/jive/widgets/JvSplinePolygonWidgetMono16.gif");
      if (iconID == BeanInfo.ICON_COLOR_32x32)
        icon = loadImage("/jive/widgets/JvSplinePolygonWidgetColor32.gif");
      if (iconID == BeanInfo.ICON_MONO_32x32)
        icon = loadImage("/jive/widgets/JvSplinePolygonWidgetMono32.gif");

      return icon;
    }
  /**
   * An empty array publishes no methods to builder tools; the null fallback would instead leave
   * method discovery to reflection.
   */
  public MethodDescriptor[] 
    getMethodDescriptors()
    {
      MethodDescriptor[] md = null;
      try
        {
          md = new MethodDescriptor[0];
        }
      catch (Throwable e)
        {
          handleException(e);
          md = null;
        }
      return md;
    }
  /**
   * Collects eleven descriptors in this fixed order. An entry is null when its method could not
   * build even the fallback descriptor, because those methods catch their own errors instead of
   * throwing.
   */
  public PropertyDescriptor[] 
    getPropertyDescriptors()
    {
      PropertyDescriptor[] pd = null;
      try
        {
          pd = new PropertyDescriptor[] { 
            colorPropertyDescriptor(),
            fillColorPropertyDescriptor(),
            heightPropertyDescriptor(),
            hintPropertyDescriptor(),
            namePropertyDescriptor(),
            resolutionPropertyDescriptor(),
            visiblePropertyDescriptor(),
            weightPropertyDescriptor(),
            widthPropertyDescriptor(),
            xPropertyDescriptor(),
            yPropertyDescriptor()
          };
        }
      catch (Throwable e)
        {
          handleException(e);
          pd = null;
        }
      return pd;
    }
  /**
   * Receives every caught lookup error and discards it, so failures show only as fallback lookups,
   * null results or missing editors.
   */
  private void 
    handleException(Throwable t)
    {
    }
  /**
   * Bound height descriptor whose setter is sought with a primitive double parameter and edited
   * with the double editor; the fallback chain matches color's.
   */
  public PropertyDescriptor
    heightPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getHeight = null;
              try
                {
                  getHeight = getBeanClass().getMethod("getHeight", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getHeight = findMethod(getBeanClass(), "getHeight", 0);
                }
              Method setHeight = null;
              try
                {
                  // double.class is the primitive type, so a setHeight taking a Double object
                  // would not match here and would be found only by the arity search.
                  setHeight = getBeanClass().getMethod("setHeight", new Class[] { double.class });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setHeight = findMethod(getBeanClass(), "setHeight", 1);
                }

              pd = new PropertyDescriptor("height", getHeight, setHeight);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("height", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Bound hint descriptor with a String setter and the string editor.
   */
  public PropertyDescriptor
    hintPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getHint = null;
              try
                {
                  getHint = getBeanClass().getMethod("getHint", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getHint = findMethod(getBeanClass(), "getHint", 0);
                }
              Method setHint = null;
              try
                {
                  // Shares the stringClass cache with namePropertyDescriptor; whichever runs first
                  // loads it.
                  setHint = getBeanClass().getMethod("setHint", new Class[] { stringClass==null?
                        (stringClass=
                        classForName("java.lang.String")):stringClass });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setHint = findMethod(getBeanClass(), "setHint", 1);
                }

              pd = new PropertyDescriptor("hint", getHint, setHint);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("hint", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans.editors.JvStringEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Cached String class for the hint and name setter lookups.
   */
  private static Class 
    stringClass;
  /**
   * Bound name descriptor; like hint it takes a String and uses the string editor.
   */
  public PropertyDescriptor
    namePropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getName = null;
              try
                {
                  getName = getBeanClass().getMethod("getName", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getName = findMethod(getBeanClass(), "getName", 0);
                }
              Method setName = null;
              try
                {
                  setName = getBeanClass().getMethod("setName", new Class[] { stringClass==null?
                        (stringClass=
                        classForName("java.lang.String")):stringClass });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setName = findMethod(getBeanClass(), "setName", 1);
                }

              pd = new PropertyDescriptor("name", getName, setName);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("name", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans.editors.JvStringEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Bound resolution descriptor with a primitive int setter and the integer editor.
   */
  public PropertyDescriptor
    resolutionPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getResolution = null;
              try
                {
                  getResolution = getBeanClass().getMethod("getResolution", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getResolution = findMethod(getBeanClass(), "getResolution", 0);
                }
              Method setResolution = null;
              try
                {
                  setResolution = getBeanClass().getMethod("setResolution", new Class[] { int.class });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setResolution = findMethod(getBeanClass(), "setResolution", 1);
                }

              pd = new PropertyDescriptor("resolution", getResolution, setResolution);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("resolution", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans.editors.JvIntEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Bound visible descriptor; the reader is looked up as getVisible and the setter takes a
   * primitive boolean.
   */
  public PropertyDescriptor
    visiblePropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getVisible = null;
              try
                {
                  getVisible = getBeanClass().getMethod("getVisible", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getVisible = findMethod(getBeanClass(), "getVisible", 0);
                }
              Method setVisible = null;
              try
                {
                  setVisible = getBeanClass().getMethod("setVisible", new Class[] { boolean.class });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setVisible = findMethod(getBeanClass(), "setVisible", 1);
                }

              pd = new PropertyDescriptor("visible", getVisible, setVisible);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              // The convention fallback accepts either isVisible or getVisible as the reader.
              pd = new PropertyDescriptor("visible", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans.editors.JvBoolEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Bound weight descriptor whose setter takes an Integer object and whose editor is a spline
   * weight editor from the 2D editor package.
   */
  public PropertyDescriptor
    weightPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getWeight = null;
              try
                {
                  getWeight = getBeanClass().getMethod("getWeight", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getWeight = findMethod(getBeanClass(), "getWeight", 0);
                }
              Method setWeight = null;
              try
                {
                  setWeight = getBeanClass().getMethod("setWeight", new Class[] { integerClass==null?
                        (integerClass=
                        classForName("java.lang.Integer")):integerClass });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setWeight = findMethod(getBeanClass(), "setWeight", 1);
                }

              pd = new PropertyDescriptor("weight", getWeight, setWeight);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("weight", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans2D.editors.JvSplineWeightEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Bound width descriptor with a primitive double setter and the double editor.
   */
  public PropertyDescriptor
    widthPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getWidth = null;
              try
                {
                  getWidth = getBeanClass().getMethod("getWidth", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getWidth = findMethod(getBeanClass(), "getWidth", 0);
                }
              Method setWidth = null;
              try
                {
                  setWidth = getBeanClass().getMethod("setWidth", new Class[] { double.class });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setWidth = findMethod(getBeanClass(), "setWidth", 1);
                }

              pd = new PropertyDescriptor("width", getWidth, setWidth);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("width", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Bound x descriptor with a primitive double setter and the double editor.
   */
  public PropertyDescriptor
    xPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getX = null;
              try
                {
                  getX = getBeanClass().getMethod("getX", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getX = findMethod(getBeanClass(), "getX", 0);
                }
              Method setX = null;
              try
                {
                  setX = getBeanClass().getMethod("setX", new Class[] { double.class });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setX = findMethod(getBeanClass(), "setX", 1);
                }

              pd = new PropertyDescriptor("x", getX, setX);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("x", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
  /**
   * Bound y descriptor with a primitive double setter and the double editor.
   */
  public PropertyDescriptor
    yPropertyDescriptor()
    {
      PropertyDescriptor pd = null;
      try
        {
          try
            {
              Method getY = null;
              try
                {
                  getY = getBeanClass().getMethod("getY", new Class[] { });
                }
              catch (Throwable e0) 
                {
                  handleException(e0);
                  getY = findMethod(getBeanClass(), "getY", 0);
                }
              Method setY = null;
              try
                {
                  setY = getBeanClass().getMethod("setY", new Class[] { double.class });
                }
              catch (Throwable e1) 
                {
                  handleException(e1);
                  setY = findMethod(getBeanClass(), "setY", 1);
                }

              pd = new PropertyDescriptor("y", getY, setY);
            }
          catch (Throwable e2) 
            {
              handleException(e2);
              pd = new PropertyDescriptor("y", getBeanClass());
            }
          pd.setBound(true);
          pd.setPropertyEditorClass(java.lang.Class.forName("jive.beans.editors.JvDoubleEditor"));
        }
      catch (Throwable e3) 
        {
          handleException(e3);
        }

      return pd;
    }
}
