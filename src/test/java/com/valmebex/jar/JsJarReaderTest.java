/*
 * Checks JsJarReader.unpack on zips built in memory. Only entries under the filter prefix are
 * written below the root, and the monitor gets each file's own name and the bytes actually
 * written. An entry whose path leaves the target makes unpack throw without writing it.
 */
package com.valmebex.jar;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsJarReaderTest {
    @TempDir Path dir;

    /**
     * Arguments alternate entry name and UTF-8 text; an odd count throws
     * ArrayIndexOutOfBoundsException at i + 1.
     */
    static byte[] zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    void unpacksOnlyEntriesUnderTheFilterPrefix() throws IOException {
        byte[] jar = zip("product/a.txt", "alpha", "product/sub/b.txt", "beta", "other/c.txt", "gamma");
        String root = dir.toString() + File.separator;
        java.util.List<String> steps = new java.util.ArrayList<>();
        new JsJarReader(root, new ByteArrayInputStream(jar), new String[] {"product"})
            .unpack((name, size) -> steps.add(name + " " + size));

        assertEquals("alpha", Files.readString(dir.resolve("product/a.txt")));
        assertEquals("beta", Files.readString(dir.resolve("product/sub/b.txt")));
        assertFalse(Files.exists(dir.resolve("other")));
        // the monitor is told the bytes really written, not the buffer's size
        assertEquals(java.util.List.of("a.txt 5", "b.txt 4"), steps);
    }

    @Test
    void refusesAnEntryThatWouldLandOutsideTheTarget() throws IOException {
        // "../escaped.txt" below target would resolve to dir/escaped.txt, one level up.
        byte[] jar = zip("../escaped.txt", "evil");
        Path target = Files.createDirectory(dir.resolve("target"));
        JsJarReader reader = new JsJarReader(target.toString() + File.separator, new ByteArrayInputStream(jar), null);

        assertThrows(IOException.class, () -> reader.unpack(null));
        assertFalse(Files.exists(dir.resolve("escaped.txt")));
    }
}
