/*
 * At 0.5 each channel moves half way to 255, truncated: red 100 + 77.5 gives 177 (0xB1), and alpha
 * 0x80 stays.
 */
package jive.image;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JvLightenFilterTest {
    @Test
    void eachChannelClosesThePercentOfItsDistanceTo255AndAlphaStays() {
        // red 100, green 200, blue 0 at half alpha
        int lighter = new JvLightenFilter(0.5).filterRGB(0, 0, 0x8064C800);

        assertEquals(0x80B1E37F, lighter);
    }
}
