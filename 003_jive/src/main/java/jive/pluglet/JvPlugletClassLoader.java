package jive.pluglet;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads pluglet classes: first through the loader of the jive classes, then from the folder of
 * the base URL (a document such as .../index.map stands for its folder). With a null base only
 * the first applies.
 */
public class JvPlugletClassLoader extends URLClassLoader {

    public JvPlugletClassLoader(URL base) throws MalformedURLException {
        // URLClassLoader takes a URL without a trailing '/' for an archive, hence the "./".
        super(base == null ? new URL[0] : new URL[] { new URL(base, "./") },
              JvPlugletClassLoader.class.getClassLoader());
    }
}
