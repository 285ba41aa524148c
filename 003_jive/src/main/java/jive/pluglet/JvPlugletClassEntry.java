/*
 * Holds a class's bytes as a slice of a shared buffer, given by start and length, along with its
 * name and identities; hashCode and toString use only the name.
 */
package jive.pluglet;

import java.security.Identity;

class JvPlugletClassEntry {

  byte[]	classBuf;
  int		start;
  int		len;
  String	name;
  Identity	ids[];

  JvPlugletClassEntry(byte buf[], int start, int len, String name,
      Identity ids[]){
    this.classBuf = buf;
    this.start = start;
    this.len = len;
    this.name = name;
    this.ids = ids;
  }

  public int hashCode() {
    return(name.hashCode());
  }

  public String toString() {
    String s = "className=" + name;
    return(s);
  }

}
