/*
 * Polls both offer walls for points the user has earned and opens SponsorPay's wall, using the
 * given activity as the target of every SDK callback.
 */
package com.solbelor.unityandroid;

import android.app.Activity;

import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;

public class OfferWallUtil {

    public static void getOfferWallPoints(Activity activity, String securityToken, String appId) {
        // Both casts throw ClassCastException unless the activity implements TapjoyNotifier and
        // SPCurrencyServerListener; balances come back through those callbacks, not as return
        // values.
        TapjoyConnect.getTapjoyConnectInstance().getTapPoints((TapjoyNotifier) activity);
        SponsorPayPublisher.requestNewCoins(activity, appId, securityToken,
                (SPCurrencyServerListener) activity);
    }

    public static void showOfferWall(Activity activity, String appId) {
        activity.startActivity(SponsorPayPublisher.getOfferWallIntent(activity, appId));
    }
}
