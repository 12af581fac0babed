// Replacement for the maker's utility library.
package com.solbelor.util;

public class StringUtil {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
