// Stand-in for the maker's ad library.
package com.solbelor.felad;

public class FelDebug {
    public static boolean DEBUG = false;
}
