/*
 * Runs one scripted session from start to end and prints what a player would see. Youmi, Tapjoy
 * and SponsorPay balances of 10, 20 and 30 are seeded before launch, so the first printout shows
 * the cash credited at start, the latest toast and the banner after it is shown and moved to
 * 40,60. The session then hides the banner, fires both interstitials, opens the offer wall and
 * tries a purchase, and the second printout reports the wall's app id, the latest toast and
 * DataCache's last item.
 */
package com.solbelor.unityandroid;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.View;
import android.view.ViewGroup;

import com.solbelor.pay.PayItem;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.tapjoy.TapjoyConnect;

import net.youmi.android.appoffers.YoumiPointsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The start: Robolectric hosts the activity as Android would, and this does what Unity's scripts do.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Prints every log line as it happens, including each Unity message and ad log.
        ShadowLog.stream = System.out;
        YoumiPointsManager.points = 10;
        TapjoyConnect.points = 20;
        SponsorPayPublisher.coins = 30;
        UnityAndroidActivity unity = Robolectric.buildActivity(UnityAndroidActivity.class).setup().get();
        // Reaches the banner by the same path as the tests: first child of the root layout inside
        // the content frame.
        View banner = ((ViewGroup) ((ViewGroup) unity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        unity.showAdmob();
        unity.setAdmobPos(40, 60);
        // Runs the posted work, such as the banner change and SponsorPay's coin answer, before any
        // value is printed.
        idleMainLooper();
        System.out.println("cash " + DataCache.getVirtualCash() + ", toast " + ShadowToast.getTextOfLatestToast()
                + ", banner shown " + banner.isShown() + " at " + banner.getLeft() + "," + banner.getTop());
        unity.hideAdmob();
        unity.showChartBoost();
        unity.showApplovin();
        unity.showOfferWall();
        unity.pay(new PayItem("coins_100", 0.99f, 100));
        idleMainLooper();
        // The offer wall is the only activity this session starts, so getNextStartedActivity
        // returns its intent.
        System.out.println("banner shown " + banner.isShown() + ", wall " + shadowOf(unity).getNextStartedActivity().getStringExtra("appId")
                + ", toast " + ShadowToast.getTextOfLatestToast() + ", item " + DataCache.lastPayItem());
    }
}
