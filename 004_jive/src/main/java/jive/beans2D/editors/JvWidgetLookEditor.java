/*
 * Property editor that offers a widget look as a choice among bundle keys. The ResourceBundle
 * named by lookBundle maps each key to a class name: getTags lists the keys, setAsText turns a
 * chosen key into an instance of that class, and getAsText maps the current value's class back to
 * its key. Listeners registered through support receive a "look" change from setAsText.
 */
package jive.beans2D.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.util.Enumeration;
import java.util.ResourceBundle;

import jive.awt2D.iJvWidgetLook;

public abstract  class JvWidgetLookEditor
  implements PropertyEditor {

    protected PropertyChangeSupport support;

    /**
     * Base name passed to every ResourceBundle.getBundle call here; subclasses assign the bundle
     * that holds their key-to-class-name entries.
     */
    protected String lookBundle ="<NONE>";
    Object value;


    public JvWidgetLookEditor() {
      support = new PropertyChangeSupport( this );
    }

    public void addPropertyChangeListener ( PropertyChangeListener listener ) {
      support.addPropertyChangeListener(listener);
    }
    /**
     * Builds a look through the class's public no-argument constructor. Returns null for a null or
     * empty name, for an object that is not an iJvWidgetLook, and for any Throwable raised while
     * loading or constructing; such a Throwable is printed instead of thrown.
     */
    private iJvWidgetLook doLook(String className) {
      iJvWidgetLook look = null;
      if (className == null ) {
        return null;
      } else {
          if (className.equals("")) {
              return null;
          }
      }
   try
   {
     Object object = Class.forName(className ).getConstructor(null).newInstance(null);
     if (object instanceof iJvWidgetLook) {
       look= (iJvWidgetLook) object;
     } else {
         System.out.println("NOT CREATED "+object.toString());
     }
   }
   catch (Throwable e)
   {
     System.err.println(e.toString());
   }
     return look;
    }
    public String getAsText() {
      if (value != null) {
          // Null when no bundle entry names the value's class.
          return getKey(value.getClass().getName());
      }
      return "";
    }

    public java.awt.Component getCustomEditor() {
      return null;
    }
    private String getImagePath(String key) {
       return ResourceBundle.getBundle(lookBundle).getString(key);
    }
    /**
     * For a value of class a.b.Look the result is "new a.b.Look()", so the value's class needs a
     * public no-argument constructor.
     */
    public String getJavaInitializationString() {
      return "new " + value.getClass().getName() + "()";
    }

    /**
     * Reverse lookup: walks the bundle keys and returns the first key whose string equals the
     * given class name, or null if none does.
     */
    public String getKey(String value) {
    // 1. Obtenir le bundle complet depuis lookBundle

       String key = null;
       ResourceBundle resources = ResourceBundle.getBundle(lookBundle);
       if (resources == null) {
         System.err.println("GAUGE LOOK BUNDLE IS NULL");
         return null;
       }
          // 1. Obtenir toutes les clefs du bundle

       Enumeration e = resources.getKeys();
        if (e == null) {
          System.err.println("GAUGE LOOK BUNDLE IS EMPTY");
            return null;
        }
        while (e.hasMoreElements()) {
          key=(String) e.nextElement();
          if (value.equals(resources.getString(key))) {
              return key;
          }
        }
        return null;
    }
    public String[] getTags() {
      String keys[]= new String[0];
      // 1. Obtenir le bundle complet depuis lookBundle

      ResourceBundle resources = ResourceBundle.getBundle(lookBundle);
      if (resources == null) {
        System.err.println("GAUGE LOOK BUNDLE IS NULL");
        return null;
      }
      // 1. Obtenir toutes les clefs du bundle

       Enumeration e = resources.getKeys();
       if (e == null) {
         System.err.println("GAUGE LOOK BUNDLE IS EMPTY-1");
           return null;
       }
       // The first pass only counts keys so the array can be sized, and the second pass needs a
       // fresh enumeration from getKeys. A bundle with three keys gives count 3 and a
       // three-element array, while an empty bundle yields null rather than an empty array.
       long count = 0;
           for ( ; e.hasMoreElements() ;count++) {
              e.nextElement() ;
           }
           if (count == 0) {
              System.err.println("GAUGE LOOK BUNDLE IS EMPTY-2");
                return null;
           }
          e = resources.getKeys();
          keys = new String[(int)count];
          count=0;
          while (e.hasMoreElements()) {
            keys[(int)count]=(String) e.nextElement();
            count++;
          }
          return keys;
    }
    public Object getValue() {
      return value;
    }
    public boolean isPaintable() {
      return false;
    }
    public void paintValue(Graphics gfx, Rectangle box) {

    }
    public void removePropertyChangeListener (PropertyChangeListener l) {
      support.removePropertyChangeListener(l);
    }
    public void setAsText(String text) throws IllegalArgumentException {
      Object old = value;
      String classname = null;
        // getString throws MissingResourceException for a key that is absent from the bundle, so
        // no event fires in that case.
        classname = ResourceBundle.getBundle(lookBundle).getString(text);
        iJvWidgetLook o = doLook(classname);
        // A failed instantiation keeps the previous value. The event is still fired, but
        // PropertyChangeSupport suppresses it when old and new are equal and non-null.
        if (o != null) {
          value = o;
        }
      support.firePropertyChange("look", old, value  );
    }
    public void setValue(Object val) {
      value = val;
    }
    public boolean supportsCustomEditor() {
      return false;
    }

  }
