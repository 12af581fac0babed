/*
 * Passes a named call, with an empty argument, to Unity's UnityAndroid game object.
 */
package com.solbelor.unityandroid;

import com.unity3d.player.UnityPlayer;

public class MsgUtils {
    public static final String UNITY_OBJECT = "UnityAndroid";

    public static void SendMessage(String method) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, "");
    }
}
