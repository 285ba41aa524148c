/*
 * Supplies JavaBeans introspection metadata for JvLiteArcWidget, so a builder tool can list its
 * twelve editable properties, show a display name, description and icons, and learn that it
 * declares no event sets or methods. getPropertyDescriptors calls one descriptor method per
 * property. Each of those resolves the accessor pair by reflection against getBeanClass, first by
 * exact signature and then through findMethod by name and argument count, marks the property bound
 * and attaches an editor class loaded by name. Failures go to handleException, whose body is
 * empty, so a failed lookup shows up only as a missing editor or a null descriptor. The class
 * keeps no fields, so each request rebuilds its descriptors from scratch.
 */
package jive.widgets.lite;

import java.awt.Color;
import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Extends SimpleBeanInfo, so anything not overridden here, such as the default property index,
 * keeps that class's defaults.
 */
public class JvLiteArcWidgetBeanInfo extends SimpleBeanInfo {

  /**
   * Builds the double-valued arcAngle descriptor. Every property method below repeats this chain:
   * exact getMethod lookup, then findMethod, then the name-and-class PropertyDescriptor
   * constructor; if even that throws, the outer catch leaves result null and null is returned.
   */
  public PropertyDescriptor arcAnglePropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          // An empty parameter array asks for the no-argument getter; getMethod throws
          // NoSuchMethodException when it is absent, which sends control to the fallback.
          getter = getBeanClass().getMethod("getArcAngle", args);
        }
        catch (Throwable t) {
          handleException(t);

          // The fallback matches only name and argument count, so it also accepts a getArcAngle
          // with another return type, and yields null if nothing matches.
          getter = findMethod(getBeanClass(),"getArcAngle",0);
        }

        Method setter = null;

        try {
          // Double.TYPE is the primitive double class, so only setArcAngle(double) matches here,
          // not setArcAngle(Double).
          Class[] args = { Double.TYPE };

          setter = getBeanClass().getMethod("setArcAngle", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setArcAngle",1);
        }

        // A null getter or setter is accepted, giving a write-only or read-only property; if the
        // constructor rejects the pair, for example because their types disagree, the catch below
        // retries by naming convention.
        result = new PropertyDescriptor("arcAngle",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        // This constructor finds isArcAngle or getArcAngle plus setArcAngle on its own, and throws
        // IntrospectionException when either side is missing.
        result = new PropertyDescriptor("arcAngle",getBeanClass());
      }

      // Marks the property bound so tools expect a PropertyChangeEvent on change; it runs before
      // the editor lookup, so a later failure still leaves it set.
      result.setBound(true);

      // The editor is loaded by name at run time; if the class is missing, ClassNotFoundException
      // goes to the outer catch and the descriptor is returned without an editor.
      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvDoubleEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * Same chain as arcAnglePropertyDescriptor for the double borderWidth, plus a short description.
   */
  public PropertyDescriptor borderWidthPropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getBorderWidth", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getBorderWidth",0);
        }

        Method setter = null;

        try {
          Class[] args = { Double.TYPE };

          setter = getBeanClass().getMethod("setBorderWidth", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setBorderWidth",1);
        }

        result = new PropertyDescriptor("borderWidth",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("borderWidth",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvDoubleEditor")));

      // Runs after the editor lookup, so if that lookup throws, this description is never set.
      result.setShortDescription("width of line");
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * The setter is matched on java.awt.Color exactly, and the editor comes from
   * jive.beans2D.editors rather than jive.beans.editors.
   */
  public PropertyDescriptor colorPropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getColor", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getColor",0);
        }

        Method setter = null;

        try {
          Class[] args = { Color.class };

          setter = getBeanClass().getMethod("setColor", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setColor",1);
        }

        result = new PropertyDescriptor("color",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("color",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans2D.editors.JvColorEditor2D")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * Color-typed like colorPropertyDescriptor, with the same editor, plus a display name and
   * description.
   */
  public PropertyDescriptor fillColorPropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getFillColor", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getFillColor",0);
        }

        Method setter = null;

        try {
          Class[] args = { Color.class };

          setter = getBeanClass().getMethod("setFillColor", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setFillColor",1);
        }

        result = new PropertyDescriptor("fillColor",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("fillColor",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans2D.editors.JvColorEditor2D")));

      // Both strings are set after the editor lookup, so a missing editor class also drops them
      // and tools fall back to the programmatic name fillColor.
      result.setDisplayName("fill color");
      result.setShortDescription("fill color");
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * Scans the public methods, inherited ones included, and returns the first whose name and
   * parameter count match. getMethods returns methods in no fixed order, so with two overloads of
   * the same arity either may be picked. A null class makes getMethods throw, which the empty
   * catch turns into null, the same result as no match.
   */
  public static Method findMethod(Class beanClass,String name,int methodArgs) {
    try {
      Method[] methods = beanClass.getMethods();

      for (int n = 0;n < methods.length;n++) {
        Method m = methods[n];

        if (m.getParameterTypes().length == methodArgs &&
            m.getName().equals(name)) {
          return m;
        }
      }
    }
    catch (Throwable t) {
    }

    return null;
  }

  /**
   * Static, so findMethod calls and every descriptor method reach the bean class without needing
   * state from this instance.
   */
  public static Class getBeanClass() {
    return JvLiteArcWidget.class;
  }

  /**
   * Names the same class as getBeanClass, as a fully qualified string.
   */
  public static String getBeanClassName() {
    return "jive.widgets.lite.JvLiteArcWidget";
  }

  /**
   * Gives tools the widget's display name and one-line description; a failure is swallowed and
   * null is returned, leaving the bean descriptor to default introspection.
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor result = null;

    try {
      // Uses the class literal directly rather than getBeanClass; both give JvLiteArcWidget.
      Class beanClass = JvLiteArcWidget.class;

      result = new BeanDescriptor(beanClass);

      result.setDisplayName("LiteArc");
      result.setShortDescription("Lite Arc widget");
    }
    catch(Throwable e) {
    }

    return result;
  }

  /**
   * An empty array, unlike null, tells introspection that the widget has no event sets, so
   * listener methods on the class are not offered; the trailing null is reached only if building
   * the array throws.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      return new EventSetDescriptor[] {
      };
    }
    catch(Throwable t) {
      handleException(t);
    }

    return null;
  }

  /**
   * Each of the four standard icon kinds maps to its own GIF; the leading slash makes the path
   * absolute on the class path. Any other kind, or a resource loadImage cannot read, yields null.
   */
  public Image getIcon(int iconKind) {
    Image result = null;

    if (iconKind == ICON_COLOR_16x16) {
      result = loadImage("/jive/widgets/JvAcrWidgetColor16.gif");
    }

    if (iconKind == ICON_MONO_16x16) {
      result = loadImage("/jive/widgets/JvAcrWidgetMono16.gif");
    }

    if (iconKind == ICON_COLOR_32x32) {
      result = loadImage("/jive/widgets/JvAcrWidgetColor32.gif");
    }

    if (iconKind == ICON_MONO_32x32) {
      result = loadImage("/jive/widgets/JvAcrWidgetMono32.gif");
    }

    return result;
  }

  /**
   * An empty array declares that no methods are exposed to tools, instead of letting introspection
   * list the public ones.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    try {
      return new MethodDescriptor[] {
      };
    }
    catch(Throwable t) {
      handleException(t);
    }

    return null;
  }

  /**
   * Fixes the order tools receive the properties, alphabetical by name. Each descriptor method
   * catches its own errors, so a failed property contributes a null element rather than being left
   * out, and the array still has twelve entries.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      return new PropertyDescriptor[] {
        arcAnglePropertyDescriptor(),
        borderWidthPropertyDescriptor(),
        colorPropertyDescriptor(),
        fillColorPropertyDescriptor(),
        heightPropertyDescriptor(),
        hintPropertyDescriptor(),
        namePropertyDescriptor(),
        startAnglePropertyDescriptor(),
        visiblePropertyDescriptor(),
        widthPropertyDescriptor(),
        xPropertyDescriptor(),
        yPropertyDescriptor()
      };
    }
    catch(Throwable t) {
      handleException(t);
    }

    return null;
  }

  /**
   * Has an empty body, so every exception passed in is dropped and each caller carries on with its
   * next fallback step.
   */
  private void handleException(Throwable t) {
  }

  /**
   * Height, width, x and y each follow the arcAngle chain with a primitive double setter and the
   * double editor.
   */
  public PropertyDescriptor heightPropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getHeight", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getHeight",0);
        }

        Method setter = null;

        try {
          Class[] args = { Double.TYPE };

          setter = getBeanClass().getMethod("setHeight", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setHeight",1);
        }

        result = new PropertyDescriptor("height",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("height",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvDoubleEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * String-valued; the exact lookup requires setHint(String), and the string editor is attached.
   */
  public PropertyDescriptor hintPropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getHint", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getHint",0);
        }

        Method setter = null;

        try {
          Class[] args = { String.class };

          setter = getBeanClass().getMethod("setHint", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setHint",1);
        }

        result = new PropertyDescriptor("hint",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("hint",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvStringEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * getName and setName may come from a superclass, since both getMethod and findMethod search
   * inherited public methods.
   */
  public PropertyDescriptor namePropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getName", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getName",0);
        }

        Method setter = null;

        try {
          Class[] args = { String.class };

          setter = getBeanClass().getMethod("setName", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setName",1);
        }

        result = new PropertyDescriptor("name",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("name",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvStringEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * Double-valued, with the same lookup chain and editor as arcAngle.
   */
  public PropertyDescriptor startAnglePropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getStartAngle", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getStartAngle",0);
        }

        Method setter = null;

        try {
          Class[] args = { Double.TYPE };

          setter = getBeanClass().getMethod("setStartAngle", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setStartAngle",1);
        }

        result = new PropertyDescriptor("startAngle",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("startAngle",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvDoubleEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * The getter is sought as getVisible, not isVisible. If no getVisible exists, getter stays null
   * and a write-only descriptor is built from setVisible alone; the isVisible form is tried only
   * if that constructor throws.
   */
  public PropertyDescriptor visiblePropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getVisible", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getVisible",0);
        }

        Method setter = null;

        try {
          // Boolean.TYPE selects the primitive boolean parameter, so setVisible(Boolean) would not
          // match this step.
          Class[] args = { Boolean.TYPE };

          setter = getBeanClass().getMethod("setVisible", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setVisible",1);
        }

        result = new PropertyDescriptor("visible",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("visible",getBeanClass());
      }

      result.setBound(true);

      // Boolean properties get the bool editor instead of the double or string one used elsewhere.
      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvBoolEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * Width follows the same chain as height, with the double editor.
   */
  public PropertyDescriptor widthPropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getWidth", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getWidth",0);
        }

        Method setter = null;

        try {
          Class[] args = { Double.TYPE };

          setter = getBeanClass().getMethod("setWidth", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setWidth",1);
        }

        result = new PropertyDescriptor("width",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("width",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvDoubleEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * Horizontal coordinate, resolved through getX and setX(double).
   */
  public PropertyDescriptor xPropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getX", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getX",0);
        }

        Method setter = null;

        try {
          Class[] args = { Double.TYPE };

          setter = getBeanClass().getMethod("setX", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setX",1);
        }

        result = new PropertyDescriptor("x",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("x",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvDoubleEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

  /**
   * Vertical coordinate, resolved through getY and setY(double); like the others, it returns null
   * only if even the fallback constructor fails.
   */
  public PropertyDescriptor yPropertyDescriptor() {
    PropertyDescriptor result = null;

    try {
      try {
        Method getter = null;

        try {
          Class[] args = {};

          getter = getBeanClass().getMethod("getY", args);
        }
        catch (Throwable t) {
          handleException(t);

          getter = findMethod(getBeanClass(),"getY",0);
        }

        Method setter = null;

        try {
          Class[] args = { Double.TYPE };

          setter = getBeanClass().getMethod("setY", args);
        }
        catch (Throwable t) {
          handleException(t);

          setter = findMethod(getBeanClass(),"setY",1);
        }

        result = new PropertyDescriptor("y",
          getter,
          setter);
      }
      catch (Throwable t) {
        handleException(t);

        result = new PropertyDescriptor("y",getBeanClass());
      }

      result.setBound(true);

      result.setPropertyEditorClass((Class.forName("jive.beans.editors.JvDoubleEditor")));
    }
    catch(Throwable t) {
      handleException(t);
    }

    return result;
  }

}
