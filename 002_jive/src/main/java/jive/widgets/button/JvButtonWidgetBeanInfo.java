/*
 * Describes the button widget class to JavaBeans tools: its properties, icons, display name and
 * superclass information, with the class itself loaded by name. getPropertyDescriptors calls
 * twenty-five per-property builders in a fixed order. Each builder asks the bean class for a
 * getter and a setter by exact signature and falls back to findMethod's scan by name and argument
 * count. It then builds a PropertyDescriptor, or falls back to the naming-convention constructor
 * if that is rejected. Next it marks the property bound and attaches an editor class loaded by
 * name. Setter parameter types and the bean class are cached in static fields on first use and
 * shared by all builders, and every error goes to handleException, so a builder yields a partial
 * descriptor or null rather than throwing.
 */
package jive.widgets.button;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 *  Bean info for the button widget.
 */
public class JvButtonWidgetBeanInfo extends SimpleBeanInfo {

  /**
   * Setter parameter type for the "look" property, loaded by name the first time
   * lookPropertyDescriptor runs and reused afterwards; null until then.
   */
  static java.lang.Class lookClass;
  /**
   * Cached String type shared by ten builders (hint, infoBusName, inputCenter, inputPressed,
   * inputValue, name, outputMouseClick, outputPressed, outputValue and text); whichever runs first
   * fills it.
   */
  static java.lang.Class stringClass;
  /**
   * Setter parameter type for the "action" property, resolved by name on first use inside
   * actionPropertyDescriptor.
   */
  static java.lang.Class actionClass;
  /**
   * Cached java.awt.Color type, shared by the colorOn, color and fillColor builders.
   */
  static java.lang.Class colorClass;
  /**
   * Bean class cache, filled by whichever of getBeanClass or getBeanDescriptor runs first; both
   * read and write it with the same null check.
   */
  static java.lang.Class widgetClass;
  /**
   * Setter parameter type for the "font" property, loaded by name on first use in
   * fontPropertyDescriptor.
   */
  static java.lang.Class fontClass;
  /*--------------------------------------------------------------------------------------
   Properties support
  --------------------------------------------------------------------------------------*/
  public PropertyDescriptor actionPropertyDescriptor() {
    // Stays null unless one of the two PropertyDescriptor constructors below succeeds; that null
    // is what the method returns when both fail.
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        // Exact lookup of a public no-argument getAction, inherited ones included; any Throwable
        // here, such as NoSuchMethodException or SecurityException, leads to the looser scan in
        // the catch.
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getAction", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          // findMethod returns null when nothing matches, so getter may stay null; the descriptor
          // constructor then treats the property as write-only, provided a setter is found.
          getter = findMethod(getBeanClass(), "getAction", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          // If the action class cannot be found, the NoClassDefFoundError thrown below is caught
          // by this try's own catch, so the setter is then looked up by name and argument count
          // alone.
          if (actionClass == null)
          {
            try
            {
              actionClass = Class.forName("jive.awt2D.JvAction2D");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = actionClass;
          // getMethod needs the parameter type to match exactly, so a setAction declared with any
          // other parameter type is left to findMethod.
          setter = getBeanClass().getMethod("setAction", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          // When the bean has several public one-argument setAction overloads, this fallback takes
          // whichever one getMethods lists first.
          setter = findMethod(getBeanClass(), "setAction", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("action", getter, setter);
      }
      catch (Throwable t)
      {
        // Reached when the three-argument constructor rejects the pair, for example because the
        // getter's return type and the setter's parameter type differ. The fallback below searches
        // the bean class by convention (getAction/setAction); if it also throws, its exception
        // goes to the outer catch and pd stays null.
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("action", getBeanClass());
      }

      // Declares to tools that the property fires property change events; it is not checked
      // against the bean class.
      pd.setBound(true);
      // Editor loaded by name: if it is missing, the outer catch skips the short description but
      // the already-built, bound descriptor is still returned.
      pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvActionEditor"));
      pd.setShortDescription("Default action for button");
    }
    catch (Throwable t)
    {
      // Receives failures of the fallback constructor and of the editor class lookup; both are
      // dropped.
      handleException(t);
    }

    // Null only when both constructors failed; otherwise a descriptor that may lack its editor and
    // description.
    return pd;
  }

  /**
   * Same staged build as actionPropertyDescriptor, for a boolean "allowAction" property edited
   * with the boolean editor.
   */
  public PropertyDescriptor allowActionPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getAllowAction", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getAllowAction", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          // Boolean.TYPE is the primitive boolean class, so this matches only
          // setAllowAction(boolean); a setAllowAction(Boolean) would be found only by the
          // findMethod fallback.
          setParams[0] = Boolean.TYPE;
          setter = getBeanClass().getMethod("setAllowAction", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setAllowAction", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("allowAction", getter, setter);
      }
      catch (Throwable t)
      {
        // For a boolean property the convention constructor tries isAllowAction before
        // getAllowAction when looking for the reader.
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("allowAction", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
      pd.setShortDescription("allow to fire action with mouse press");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds the "colorOn" property with a java.awt.Color setter and the 2D color editor.
   */
  public PropertyDescriptor colorOnPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getColorOn", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getColorOn", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          // Whichever color builder runs first loads java.awt.Color into colorClass; the other two
          // then skip the lookup.
          if (colorClass == null)
          {
            try
            {
              colorClass = Class.forName("java.awt.Color");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = colorClass;
          setter = getBeanClass().getMethod("setColorOn", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setColorOn", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("colorOn", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("colorOn", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
      pd.setShortDescription("color to highlight ON status");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "color" and, unlike most builders, also sets a display name so tools show "Color"
   * rather than the programmatic name.
   */
  public PropertyDescriptor colorPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getColor", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getColor", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (colorClass == null)
          {
            try
            {
              colorClass = Class.forName("java.awt.Color");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = colorClass;
          setter = getBeanClass().getMethod("setColor", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setColor", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("color", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("color", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
      pd.setDisplayName("Color");
      pd.setShortDescription("Color");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds the boolean "enabled" property; the reader is looked up with the "is" prefix.
   */
  public PropertyDescriptor enabledPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          // A bean offering only getEnabled would leave getter null here, giving a write-only
          // descriptor as long as setEnabled(boolean) exists.
          getter = getBeanClass().getMethod("isEnabled", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "isEnabled", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          // Primitive boolean parameter, matched exactly by getMethod.
          setParams[0] = Boolean.TYPE;
          setter = getBeanClass().getMethod("setEnabled", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setEnabled", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("enabled", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("enabled", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
      pd.setShortDescription("Enable /disable events");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "fillColor" with the shared Color type and sets the display name "Fill color".
   */
  public PropertyDescriptor fillColorPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getFillColor", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getFillColor", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (colorClass == null)
          {
            try
            {
              colorClass = Class.forName("java.awt.Color");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = colorClass;
          setter = getBeanClass().getMethod("setFillColor", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setFillColor", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("fillColor", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("fillColor", getBeanClass());
      }

      // Bound and edited by the same 2D color editor as the other two color properties.
      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvColorEditor2D"));
      pd.setDisplayName("Fill color");
      pd.setShortDescription("Fill color");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Linear scan of the public methods (inherited included) for the first with the given name and
   * parameter count. Example: findMethod(cls, "setText", 1) passes over a public setText(String,
   * int) because its count is 2 and returns setText(String); with no public setText at all it
   * returns null.
   */
  public static java.lang.reflect.Method findMethod(Class cls, String methodName,
                                                    int argCount) {
    try
    {
      // If several methods share the name and argument count, the first one found is returned
      java.lang.reflect.Method methodList[] = cls.getMethods();
      for (int i = 0; i < methodList.length; i++)
      {
        java.lang.reflect.Method method = methodList[i];
        if (method.getParameterTypes().length == argCount && method.getName().equals(methodName))
        {
          return method;
        }
      }
    }
    catch (Throwable ex)
    {
      // Any Throwable, such as a NullPointerException for a null cls, also returns null, so
      // callers cannot tell an error from a method that does not exist.
      return null;
    }

    return null;
  }

  /**
   * Builds the boolean "fixed" property, found through getFixed and setFixed(boolean).
   */
  public PropertyDescriptor fixedPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getFixed", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getFixed", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          setParams[0] = Boolean.TYPE;
          setter = getBeanClass().getMethod("setFixed", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setFixed", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("fixed", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("fixed", getBeanClass());
      }

      // Bound and edited with the boolean editor, like the other boolean properties here.
      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
      pd.setShortDescription("fixed button style");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "font", whose setter takes the library's 2D font type rather than java.awt.Font.
   */
  public PropertyDescriptor fontPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getFont", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getFont", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          // A setFont taking only some other type, for instance an inherited one, is missed by
          // getMethod and left to findMethod, which takes the first public one-argument setFont
          // listed.
          if (fontClass == null)
          {
            try
            {
              fontClass = Class.forName("jive.awt2D.JvFont2D");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = fontClass;
          setter = getBeanClass().getMethod("setFont", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setFont", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("font", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("font", getBeanClass());
      }

      pd.setBound(true);
      // Edited with the 2D font editor that matches the JvFont2D setter type.
      pd.setPropertyEditorClass(Class.forName("jive.beans2D.editors.JvFontEditor2D"));
      pd.setShortDescription("font of label");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Supplies the superclass's introspected information so tools see its features alongside the
   * ones described here; returns null when that cannot be obtained.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    BeanInfo[] additional = null;
    BeanInfo info = null;

    Class superClass = null;
    try
    {
      // getBeanDescriptor returns null when the bean class cannot be loaded; the
      // NullPointerException that follows is caught here and ends the method with null.
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    }
    catch (Throwable t)
    {
      return null;
    }

    try
    {
      // The standard Introspector looks for a BeanInfo class for the superclass or analyses it by
      // reflection; only IntrospectionException is caught, so other errors propagate.
      info = Introspector.getBeanInfo(superClass);
    }
    catch (IntrospectionException ex)
    {
      info = null;
    }

    if (info != null)
    {
      // One-element array holding the superclass information; null is returned instead when
      // introspection failed.
      additional = new BeanInfo[1];
      additional[0] = info;
    }
    else
    {
      additional = null;
    }

    return additional;
  }

  /**
   * Loads the bean class by name on the first call and keeps it in widgetClass; builders call this
   * several times each, so later calls just return the cache. A failed load caches nothing, so the
   * next call tries again.
   */
  public static java.lang.Class getBeanClass() {
    if (widgetClass == null)
    {
      try
      {
        widgetClass = Class.forName(getBeanClassName());
      }
      catch (ClassNotFoundException ex)
      {
        // Turns the checked exception into an Error so no throws clause is needed; the builders'
        // catch Throwable blocks absorb it.
        throw new java.lang.NoClassDefFoundError(ex.getMessage());
      }
    }
    return widgetClass;
  }

  /**
   * Single source of the bean class name, used by both getBeanClass and getBeanDescriptor.
   */
  public static String getBeanClassName() {
    return "jive.widgets.button.JvButtonWidget";
  }

  /*--------------------------------------------------------------------------------------
   BeanInfo support
  --------------------------------------------------------------------------------------*/
  public BeanDescriptor getBeanDescriptor() {
    // Repeats getBeanClass's lazy load inline; the empty catch swallows everything, including the
    // NoClassDefFoundError, so the method returns null instead of throwing, which
    // getAdditionalBeanInfo relies on.
    BeanDescriptor bd = null;

    try
    {
      if (widgetClass == null)
      {
        try
        {
          widgetClass = Class.forName(getBeanClassName());
        }
        catch (ClassNotFoundException ex)
        {
          throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
      }

      // Create the BeanDescriptor
      bd = new BeanDescriptor(widgetClass);

      // Name and tooltip shown by builder palettes for the widget.
      bd.setDisplayName("Button");
      bd.setShortDescription("Button widget");

    }
    catch (Throwable t)
    {
    }

    return bd;
  }

  /**
   * Under the BeanInfo contract null would ask for automatic analysis, so this empty array states
   * that this class itself describes no event sets.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try
    {
      return new EventSetDescriptor[0];
    }
    catch (Throwable t)
    {
      handleException(t);
      return null;
    }

  }

  /**
   * Maps each of the four standard icon kinds to a GIF on the classpath; any other kind gives
   * null.
   */
  public Image getIcon(int iconKind) {
    java.awt.Image img = null;

    // The checks are separate ifs, but the four constants are distinct, so at most one branch
    // assigns img.
    if (iconKind == BeanInfo.ICON_COLOR_16x16)
    {
      // The leading slash makes this an absolute classpath path; SimpleBeanInfo.loadImage returns
      // null if the resource is absent.
      img = loadImage("/jive/widgets/button/JvButtonWidgetColor16.gif");
    }

    if (iconKind == BeanInfo.ICON_MONO_16x16)
    {
      img = loadImage("/jive/widgets/button/JvButtonWidgetMono16.gif");
    }

    if (iconKind == BeanInfo.ICON_COLOR_32x32)
    {
      img = loadImage("/jive/widgets/button/JvButtonWidgetColor32.gif");
    }

    if (iconKind == BeanInfo.ICON_MONO_32x32)
    {
      img = loadImage("/jive/widgets/button/JvButtonWidgetMono32.gif");
    }

    return img;
  }

  /**
   * Empty array, like the event sets: this class describes no methods explicitly rather than
   * asking for automatic analysis with null.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    try
    {
      return new MethodDescriptor[0];
    }
    catch (Throwable t)
    {
      handleException(t);
      return null;
    }

  }

  /**
   * Builds every property descriptor in the order listed, which is the order tools receive them.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try
    {
      // Each builder catches its own errors, so a failing property yields a null element instead
      // of aborting the array; a builder left out of this list contributes nothing here.
      PropertyDescriptor result[] =
      {
        actionPropertyDescriptor(),
        allowActionPropertyDescriptor(),
        colorOnPropertyDescriptor(),
        colorPropertyDescriptor(),
        enabledPropertyDescriptor(),
        fillColorPropertyDescriptor(),
        fixedPropertyDescriptor(),
        fontPropertyDescriptor(),
        heightPropertyDescriptor(),
        hintPropertyDescriptor(),
        infoBusNamePropertyDescriptor(),
        inputCenterPropertyDescriptor(),
        inputPressedPropertyDescriptor(),
        inputValuePropertyDescriptor(),
        lookPropertyDescriptor(),
        namePropertyDescriptor(),
        outputMouseClickPropertyDescriptor(),
        outputPressedPropertyDescriptor(),
        outputValuePropertyDescriptor(),
        pressedPropertyDescriptor(),
        textPropertyDescriptor(),
        visiblePropertyDescriptor(),
        widthPropertyDescriptor(),
        xPropertyDescriptor(),
        yPropertyDescriptor()
      };
      return result;
    }
    catch (Throwable t)
    {
      handleException(t);
      return null;
    }

  }

  // Errors are ignored; callers fall back to defaults
  private void handleException(Throwable t) {

  }

  /**
   * Builds "height" with a primitive double setter and the double editor; no short description is
   * set.
   */
  public PropertyDescriptor heightPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getHeight", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getHeight", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          // Double.TYPE matches only setHeight(double); a setHeight(int) or setHeight(Double)
          // would be reached only through findMethod.
          setParams[0] = Double.TYPE;
          setter = getBeanClass().getMethod("setHeight", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setHeight", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("height", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("height", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds the String "hint" property, edited with the string editor.
   */
  public PropertyDescriptor hintPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getHint", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getHint", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          // String is resolved by name through the shared stringClass cache, so only the first of
          // the ten String builders performs the lookup.
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setHint", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setHint", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("hint", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("hint", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "infoBusName", a String property that is also flagged as expert.
   */
  public PropertyDescriptor infoBusNamePropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getInfoBusName", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getInfoBusName", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setInfoBusName", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setInfoBusName", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("infoBusName", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("infoBusName", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));

      // Expert properties can be hidden by tools in their basic view; the input and output port
      // properties below are flagged the same way.
      pd.setExpert(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "inputCenter"; its description names a POINT type while both the setter lookup and the
   * editor use String.
   */
  public PropertyDescriptor inputCenterPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getInputCenter", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getInputCenter", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setInputCenter", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setInputCenter", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("inputCenter", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("inputCenter", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      // The text in parentheses is the value type documented for the port; the descriptor itself
      // is String-typed.
      pd.setShortDescription("input value of center point (type : POINT)");

      pd.setExpert(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "inputPressed", a String-typed expert property whose description names a BOOLEAN port
   * type.
   */
  public PropertyDescriptor inputPressedPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getInputPressed", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getInputPressed", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setInputPressed", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setInputPressed", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("inputPressed", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("inputPressed", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      pd.setShortDescription("Input value for pressed status (type : BOOLEAN)");

      pd.setExpert(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "inputValue", a String-typed expert property paired in its description with
   * outputValue.
   */
  public PropertyDescriptor inputValuePropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getInputValue", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getInputValue", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setInputValue", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setInputValue", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("inputValue", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("inputValue", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      // Tooltip describing how a press forwards this value to the outputValue port; this class
      // only records that text.
      pd.setShortDescription("Input value, if button pressed then input value will be sent to outputValue port (type : ANY)");

      pd.setExpert(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "look", whose setter takes the button look interface and whose editor lives in the same
   * package.
   */
  public PropertyDescriptor lookPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getLook", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getLook", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          // lookClass is used only here, so the interface is loaded on the first call of this
          // builder.
          if (lookClass == null)
          {
            try
            {
              lookClass = Class.forName("jive.widgets.button.iJvButtonWidgetLook");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = lookClass;
          setter = getBeanClass().getMethod("setLook", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setLook", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("look", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("look", getBeanClass());
      }

      pd.setBound(true);
      // The look editor is loaded by name like every other editor; if it is missing, the
      // description below is skipped and the bound descriptor is still returned.
      pd.setPropertyEditorClass(Class.forName("jive.widgets.button.JvButtonLookEditor"));
      pd.setShortDescription("look of button");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds the String "name" property through getName and setName(String).
   */
  public PropertyDescriptor namePropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getName", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getName", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setName", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setName", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("name", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("name", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      pd.setShortDescription("name of object");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "outputMouseClick", a String-typed expert property whose description names a BOOLEAN
   * port type.
   */
  public PropertyDescriptor outputMouseClickPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getOutputMouseClick", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getOutputMouseClick", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setOutputMouseClick", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setOutputMouseClick", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("outputMouseClick", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("outputMouseClick", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      pd.setShortDescription("output value for MouseClick event (type : BOOLEAN)");

      pd.setExpert(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "outputPressed", a String-typed expert property described as an InfoBus output item
   * name.
   */
  public PropertyDescriptor outputPressedPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getOutputPressed", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getOutputPressed", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setOutputPressed", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setOutputPressed", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("outputPressed", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("outputPressed", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      pd.setShortDescription("InfoBus output data item name for pressed/unpressed event");

      pd.setExpert(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "outputValue", the String-typed expert counterpart of inputValue.
   */
  public PropertyDescriptor outputValuePropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getOutputValue", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getOutputValue", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setOutputValue", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setOutputValue", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("outputValue", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("outputValue", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      pd.setShortDescription("Output value, if button pressed then inputValue will be fired from this port (type : ANY)");

      pd.setExpert(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds the boolean "pressed" property, reading through isPressed.
   */
  public PropertyDescriptor pressedPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("isPressed", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "isPressed", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          setParams[0] = Boolean.TYPE;
          setter = getBeanClass().getMethod("setPressed", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setPressed", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("pressed", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("pressed", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
      // Tooltip for setting the pressed state without firing the action.
      pd.setShortDescription("Set button pressed without any action");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds the String "text" property for the button label.
   */
  public PropertyDescriptor textPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getText", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getText", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          if (stringClass == null)
          {
            try
            {
              stringClass = Class.forName("java.lang.String");
            }
            catch (java.lang.ClassNotFoundException ex)
            {
              throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
          }
          setParams[0] = stringClass;
          setter = getBeanClass().getMethod("setText", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setText", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("text", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("text", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvStringEditor"));
      pd.setShortDescription("text label");
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "visible", reading through getVisible rather than isVisible.
   */
  public PropertyDescriptor visiblePropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          // The explicit lookups use getVisible directly, but the fallback constructor would try
          // isVisible before getVisible.
          getter = getBeanClass().getMethod("getVisible", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getVisible", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          setParams[0] = Boolean.TYPE;
          setter = getBeanClass().getMethod("setVisible", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setVisible", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("visible", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("visible", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvBoolEditor"));
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds "width" with a primitive double setter and the double editor.
   */
  public PropertyDescriptor widthPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getWidth", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getWidth", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          setParams[0] = Double.TYPE;
          setter = getBeanClass().getMethod("setWidth", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setWidth", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("width", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("width", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds the "x" coordinate with a primitive double setter and the double editor.
   */
  public PropertyDescriptor xPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getX", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getX", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          setParams[0] = Double.TYPE;
          setter = getBeanClass().getMethod("setX", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setX", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("x", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("x", getBeanClass());
      }

      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }

  /**
   * Builds the "y" coordinate in the same way as x; it is the last entry in
   * getPropertyDescriptors.
   */
  public PropertyDescriptor yPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try
    {
      try
      {
        // Try to locate a "get" accessor
        java.lang.reflect.Method getter = null;
        try
        {
          Class[] getParams = new Class[0];
          getter = getBeanClass().getMethod("getY", getParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          getter = findMethod(getBeanClass(), "getY", 0);
        }

        // Try to locate a "set" accessor
        java.lang.reflect.Method setter = null;
        try
        {
          Class[] setParams = new Class[1];
          setParams[0] = Double.TYPE;
          setter = getBeanClass().getMethod("setY", setParams);
        }
        catch (Throwable t)
        {
          handleException(t);
          setter = findMethod(getBeanClass(), "setY", 1);
        }

        // Build the Property Descriptor
        pd = new PropertyDescriptor("y", getter, setter);
      }
      catch (Throwable t)
      {
        handleException(t);
        // Use defaults
        pd = new PropertyDescriptor("y", getBeanClass());
      }

      // Bound and edited with the double editor, like height, width and x.
      pd.setBound(true);
      pd.setPropertyEditorClass(Class.forName("jive.beans.editors.JvDoubleEditor"));
    }
    catch (Throwable t)
    {
      handleException(t);
    }

    return pd;
  }
}
