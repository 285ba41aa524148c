/*
 * Keeps an ordered list of strings, each paired with an optional object at the same index, in two
 * parallel Vectors. Every add and remove touches both vectors, so the indexes stay aligned.
 * Because the vectors are transient, writeObject and readObject serialize them by hand. clone
 * gives the copy its own vectors that share the same elements.
 */
package jive.lang;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class Strings implements Serializable, Cloneable {

  static final long serialVersionUID = -1002135172839046616L;

  /**
   * Invariant: str and obj always have the same size, and entry i of one belongs to entry i of the
   * other.
   */
  protected transient Vector str = new Vector();
  protected transient Vector obj = new Vector();

  public Strings() {
  }

  public Strings(Strings strings) {
    this();
    addStrings(strings);
  }

  public void add(String string) {
    addObject(string, null);
  }

  /**
   * Accepts a null object and duplicate strings; each call appends one new pair.
   */
  public void addObject(String string, Object object) {
    str.addElement(string);
    obj.addElement(object);
  }

  public void addStrings(Strings strings) {
    int n = strings.getSize();
    for(int i = 0; i < n; ++i) {
      addObject(strings.getString(i), strings.getObject(i));
    }
  }

  private void check() {
    if((str == null) || (obj == null)) {
      str = new Vector();
      obj = new Vector();
    }
  }

  public void clear() {
    str.removeAllElements();
    obj.removeAllElements();
  }

  /**
   * Cloning the vectors means adding to or removing from the clone leaves the original's list
   * alone, while the stored strings and objects are shared.
   */
  public Object clone() {
    final Object clone;
    try {
       clone = super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }

    ((Strings) clone).obj = (Vector)obj.clone();
    ((Strings) clone).str = (Vector)str.clone();
    return clone;
  }

  public Object getObject(int index) {
    Object obj = null;
    obj = this.obj.elementAt(index);
    return(obj);
  }

  /**
   * Finds the first equal string; returns null both when it is absent and when its paired object
   * is null.
   */
  public Object getObject(String string) {
    Object obj = null;
    int i = str.indexOf(string);
    if(i >= 0) {
      obj = this.obj.elementAt(i);
    }
    return(obj);
  }

  public int getSize() {
    return(str.size());
  }

  public String getString(int index) {
    Object obj = null;
    obj = (String) (str.elementAt(index));
    return((String)obj);
  }

  public int indexOfObject(Object object) {
    if(obj == null) {
      return(-1);
    }
    return(obj.indexOf(object));
  }

  /**
   * Returns -1 for null or "" even when such an entry was added.
   */
  public int indexOfString(String string) {
    if(string == null) {
      return(-1);
    }
    if(string.equals("")) {
      return(-1);
    }
    return(str.indexOf(string));
  }

  /**
   * Must read in the same order writeObject writes: obj first, then str.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException {
    obj = (Vector) stream.readObject();
    str = (Vector) stream.readObject();
  }

  public void remove(int index) {
    str.removeElementAt(index);
    obj.removeElementAt(index);
  }

  /**
   * Removes only the first pair whose object equals the argument.
   */
  public void remove(Object object) {
    int index = indexOfObject(object);
    if(index >= 0) {
      remove(index);
    }
  }

  /**
   * An out-of-range index is silently ignored, whereas getObject(int) lets Vector throw
   * ArrayIndexOutOfBoundsException.
   */
  public void setObject(Object object, int index) {
    if((index >= 0) && (index < getSize())) {
      obj.setElementAt(object, index);
    }
  }

  public void setString(String string, int index) {
    if((index >= 0) && (index < getSize())) {
      str.setElementAt(string, index);
    }
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.writeObject(obj);
    stream.writeObject(str);
  }

}
