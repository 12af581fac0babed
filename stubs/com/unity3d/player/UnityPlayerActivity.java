// Stand-in for Unity's player activity, the host engine.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty in this stub, while Unity's activity creates and shows the player view.
 */
public class UnityPlayerActivity extends Activity {
}
