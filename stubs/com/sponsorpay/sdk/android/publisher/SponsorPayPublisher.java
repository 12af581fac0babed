// Stand-in for SponsorPay's SDK: coins holds what the user has earned since the last request; answers come later on the main thread.
package com.sponsorpay.sdk.android.publisher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sponsorpay.sdk.android.publisher.currency.*;

public class SponsorPayPublisher {
    public static double coins = 0;

    public static void requestNewCoins(Context context, String appId, String securityToken, SPCurrencyServerListener listener) {
        // In this stub nothing is asked of SponsorPay's server; the answer is posted to the main
        // looper and arrives once that looper runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (securityToken.isEmpty()) {
                listener.onSPCurrencyServerError(new CurrencyServerAbstractResponse("INVALID_TOKEN") {});
                return;
            }
            double delta = coins;
            coins = 0;
            listener.onSPCurrencyDeltaReceived(new CurrencyServerDeltaOfCoinsResponse(delta));
        });
    }

    public static Intent getOfferWallIntent(Context context, String appId) {
        return new Intent("com.sponsorpay.OFFER_WALL").putExtra("appId", appId);
    }
}
