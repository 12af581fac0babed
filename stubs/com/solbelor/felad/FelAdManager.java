// Stand-in for the maker's ad library and its config server: interstitials are log lines.
package com.solbelor.felad;

import android.content.Context;
import android.util.Log;

import com.tapjoy.TapjoyConnect;

import java.util.ArrayList;

public class FelAdManager {
    private static final ArrayList<FelAd> _ads = new ArrayList<FelAd>();
    private static String _admobId;
    static boolean disabled;

    public static void init(android.app.Activity activity, String admobId, String packageName) {
        _admobId = admobId;
        _ads.clear();
        disabled = false;
    }

    public static void add(FelAd ad) {
        _ads.add(ad);
    }

    public static void loadConfig() {
        Log.i("FelAd", "loadConfig: AdMob " + _admobId);
    }

    public static void trackInit(Context context, String igaKey, String tapjoyId, String tapjoyKey, String flurryKey) {
        TapjoyConnect.requestTapjoyConnect(context, tapjoyId, tapjoyKey);
        Log.i("FelAd", "trackInit: IGA " + igaKey + ", Flurry " + flurryKey);
    }

    public static void disable() {
        disabled = true;
        for (FelAd ad : _ads) {
            ad.dismiss();
        }
    }

    public static void showChartBoost(String appId, String signature) {
        if (!disabled) {
            Log.i("FelAd", "ChartBoost interstitial " + appId + " " + signature);
        }
    }

    public static void showAppLovin() {
        if (!disabled) {
            Log.i("FelAd", "AppLovin interstitial");
        }
    }
}
