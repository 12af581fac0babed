// Stand-in for Tapjoy's SDK.
package com.tapjoy;

public class TapjoyDisplayAdSize {
    public static final String TJC_AD_BANNERSIZE_320X50 = "320x50";
}
