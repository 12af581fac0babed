// Stand-in for Youmi's SDK.
package net.youmi.android.appoffers;

import android.content.Context;
import android.util.Log;

public class YoumiOffersManager {
    public static void init(Context context, String appId, String password) {
        Log.i("Youmi", "init " + appId);
    }
}
