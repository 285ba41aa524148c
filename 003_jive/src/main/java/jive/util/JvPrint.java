package jive.util;

import java.util.Locale;

/**
 * printf-style formatting of one number, always with '.' as the decimal point.
 */
public class JvPrint {
    private String format;

    public JvPrint(String format) {
        this.format = format;
    }

    public String format(double value) {
        return String.format(Locale.US, format, value);
    }

    public String format(int value) {
        return String.format(Locale.US, format, value);
    }
}
