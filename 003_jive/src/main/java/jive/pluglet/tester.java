/*
 * Loads a class through a pluglet class loader rooted at a fixed document base, builds an instance
 * with its no-argument constructor via reflection, and prints the instance or any exception.
 */
package jive.pluglet;

import java.awt.Frame;
import java.net.URL;

public class tester extends Frame {

    public tester() {
    }

    public tester(String s) {
	super(s);
    }


    public static void main(String[] args) { 
	try {
	    URL docbase = new URL("http://localhost/2d/site2d/index.map");
	    JvPlugletClassLoader pcl = new JvPlugletClassLoader(docbase);
	    Class pc = pcl.loadClass("jive.apps2D.JvInfo2D");
	    // The empty parameter array selects the public no-argument constructor; if there is none,
	    // getConstructor throws NoSuchMethodException, which the catch below prints.
	    java.lang.reflect.Constructor cons = pc.getConstructor(new Class[]{});
	    Object plug = cons.newInstance(new Object[]{});
	    System.out.println("LOADED - " + plug);
	} catch ( Exception e ) {
	    System.err.println(e);
	}
    }


}
