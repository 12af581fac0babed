// Stand-in for Apsalar's analytics: logs.
package com.apsalar.sdk;

import android.content.Context;
import android.util.Log;

public class Apsalar {
    public static void startSession(Context context, String key, String secret) {
        Log.i("Apsalar", "startSession " + key);
    }

    public static void endSession() {
        Log.i("Apsalar", "endSession");
    }
}
