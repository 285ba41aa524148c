/*
 * Checks JvPrint's printf-style output under a non-English default locale.
 */
package jive.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class JvPrintTest {
    @Test
    void formatsLikePrintfWithAPointWhateverTheLocale() {
        Locale before = Locale.getDefault();
        // Germany's comma separator would turn 3.14159 into 3,14; the JVM-wide default is restored
        // in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("3.14", new JvPrint("%.2f").format(3.14159));
            assertEquals("07", new JvPrint("%02d").format(7));
        } finally {
            Locale.setDefault(before);
        }
    }
}
