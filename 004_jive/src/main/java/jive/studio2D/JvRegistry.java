/*
 * Stores string values in named sections, each a JvParameters kept in a Strings collection keyed
 * by section name. setValue creates a section on first use, while getSection and getValue only
 * read, returning null when the section or key is absent. Serialization writes the collection
 * through writeObject and readObject rather than the default field mechanism.
 */
package jive.studio2D;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.lang.JvParameter;
import jive.lang.JvParameters;
import jive.lang.Strings;

public class JvRegistry implements Serializable {
    static final long serialVersionUID=999550456104816666L;

    /**
     * Transient, so default serialization skips it; writeObject and readObject carry it instead
     * and must read back exactly the one object that was written.
     */
    private transient Strings sections;

    public JvRegistry() {
	sections=new Strings();
    }

    /**
     * Get-or-create: a name seen for the first time gets a new JvParameters bearing that name and
     * stored under it, so later lookups return that same instance.
     */
    private JvParameters doSection(String name) {
	JvParameters res;
	Object obj;

	obj=sections.getObject(name);
	if(obj!=null) res=(JvParameters)obj;
	else {
	    res=new JvParameters();
	    res.setName(name);
	    sections.addObject(name, res);
	}

	return res;
    }
    
    public JvParameters getSection(String name) {
	JvParameters section;
	Object obj;

	obj=sections.getObject(name);
	if(obj!=null) {
	    section=(JvParameters)obj;
	    return section;
	}
	return null;
    }

    public String getValue(String sect, String key) {
	JvParameters section;
	JvParameter par;
	Object obj;

	obj=sections.getObject(sect);
	if(obj!=null) {
	    section=(JvParameters)obj;
	    par=(JvParameter)section.get(key);
	    if(par!=null) return par.getValue();
	}

	return null;
    }

    private void readObject(ObjectInputStream in) 
	throws IOException, ClassNotFoundException {
	sections=(Strings)in.readObject();
    }

    public void setValue(String sect, String key, String value) {
	JvParameters section=doSection(sect);
	section.setValue(key, value);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
	out.writeObject(sections);
    }

}
