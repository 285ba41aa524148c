/*
 * Checks the pluglet class loader. A class compiled at run time into a folder is found through a
 * document URL inside that folder, while JvPluglet still resolves to the test's own class. A null
 * base finds only what the parent finds.
 */
package jive.pluglet;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JvPlugletClassLoaderTest {
    @TempDir Path dir;

    @Test
    void loadsFromTheFolderOfADocumentUrlWithJiveClassesFromTheParent() throws Exception {
        Path site = Files.createDirectory(dir.resolve("site"));
        Path src = Files.writeString(dir.resolve("Plug.java"), "public class Plug extends jive.pluglet.JvPluglet {}");
        // The compile needs JvPluglet on its class path, so the location the loaded jive classes
        // came from is passed as -cp.
        String jive = new File(JvPluglet.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", jive, "-d", site.toString(), src.toString()));

        // The URL names a file in the folder rather than the folder itself, and index.map is never
        // written.
        JvPlugletClassLoader loader = new JvPlugletClassLoader(new URL(site.toUri().toURL(), "index.map"));
        Object plug = loader.loadClass("Plug").getConstructor().newInstance();

        assertInstanceOf(JvPluglet.class, plug);
        // The same Class object proves the parent supplies JvPluglet, which is why the plug passes
        // the instance check above.
        assertSame(JvPluglet.class, loader.loadClass("jive.pluglet.JvPluglet"));
    }

    @Test
    void aNullBaseUsesOnlyTheParent() throws Exception {
        JvPlugletClassLoader loader = new JvPlugletClassLoader(null);

        assertSame(JvPluglet.class, loader.loadClass("jive.pluglet.JvPluglet"));
        // Plug exists only in the temp folder, so with no base its lookup fails.
        assertThrows(ClassNotFoundException.class, () -> loader.loadClass("Plug"));
    }
}
