// Stand-in for Youmi's SDK: points holds what the user has earned.
package net.youmi.android.appoffers;

import android.content.Context;

public class YoumiPointsManager {
    public static int points = 0;

    public static int queryPoints(Context context) {
        return points;
    }

    public static void spendPoints(Context context, int amount) {
        points -= amount;
    }
}
