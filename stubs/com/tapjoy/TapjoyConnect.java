// Stand-in for Tapjoy's SDK: points holds what the user has earned.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
    public static int points = 0;
    private static TapjoyConnect instance;

    public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
        instance = new TapjoyConnect();
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void setBannerAdSize(String size) {
    }

    public void getTapPoints(TapjoyNotifier notifier) {
        // Answers at once from points in this stub, unlike Tapjoy, which fetches the balance from
        // its server.
        notifier.getUpdatePoints("points", points);
    }

    public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
        if (amount > points) {
            notifier.getSpendPointsResponseFailed("not enough points");
        } else {
            points -= amount;
            notifier.getSpendPointsResponse("points", points);
        }
    }
}
