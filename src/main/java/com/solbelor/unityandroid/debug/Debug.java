/*
 * Sends debug text to logcat under the UnityAndroid tag.
 */
package com.solbelor.unityandroid.debug;

import android.util.Log;

public class Debug {
    public static void print(String message) {
        Log.d("UnityAndroid", message);
    }
}
