// Replacement for the maker's utility library: builds show ads unless a test turns adsVisible off.
package com.solbelor.util;

public class BuildUtil {
    public static boolean adsVisible = true;

    public static boolean canAdsVisiable() {
        return adsVisible;
    }
}
