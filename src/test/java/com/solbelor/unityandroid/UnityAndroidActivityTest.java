/*
 * Robolectric tests that launch UnityAndroidActivity against the SDK classes under stubs and check
 * what Unity would see: virtual cash credited from each offer wall, banner and interstitial
 * control, the purchase flow and the billing alert. Those classes keep their state in static
 * fields, and a static field survives from one test to the next, so reset sets the billing, ad and
 * SponsorPay flags and the received item back to defaults before each test. Answers that are
 * posted to the main looper appear only after idleMainLooper. Results are read from Robolectric's
 * shadow logs, toasts, dialogs and started intents.
 */
package com.solbelor.unityandroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.vending.billing.BillingService;
import com.solbelor.pay.PayItem;
import com.solbelor.util.BuildUtil;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.tapjoy.TapjoyConnect;

import net.youmi.android.appoffers.YoumiPointsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityAndroidActivityTest {

    @Before
    public void reset() {
        SponsorPayPublisher.coins = 0;
        BillingService.supported = true;
        BillingService.paid = false;
        BuildUtil.adsVisible = true;
        // Without this, a purchase from an earlier test would come back from DataCache.lastPayItem
        // in the next one.
        DataCache.receivedPayItem = null;
    }

    private UnityAndroidActivity launch() {
        // setup drives create, start, postCreate, resume and visible, so everything the activity
        // does at launch has already run when this returns.
        return Robolectric.buildActivity(UnityAndroidActivity.class).setup().get();
    }

    private View banner(UnityAndroidActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the activity's root layout to be the first child of the content frame and the
        // banner to be that layout's first child; FelAd inserts its view at index 0.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private boolean logged(String tag, String text) {
        // Matches on substrings, so a check for "ChartBoost" also accepts the longer interstitial
        // line.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Launching sets currentActivity and the keep-screen-on window flag and adds the banner;
     * destroying the activity clears currentActivity again.
     */
    @Test
    public void launchKeepsScreenOnAndHoldsBannerUntilDestroy() {
        var controller = Robolectric.buildActivity(UnityAndroidActivity.class).setup();
        UnityAndroidActivity activity = controller.get();
        assertSame(activity, UnityAndroidActivity.currentActivity);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertNotNull(banner(activity));
        controller.destroy();
        assertNull(UnityAndroidActivity.currentActivity);
    }

    /**
     * With 30 Youmi points waiting, launch credits 30 virtual cash, spends the Youmi balance down
     * to 0 and messages Unity with AddVirtualCash.
     */
    @Test
    public void youmiPointsAreCreditedAndSpentAtLaunch() {
        YoumiPointsManager.points = 30;
        launch();
        assertEquals(30, DataCache.getVirtualCash());
        assertEquals(0, YoumiPointsManager.points);
        assertTrue(logged("Unity", "UnityAndroid.AddVirtualCash"));
    }

    /**
     * With 25 Tapjoy points, launch credits 25 and toasts "You got 25 coins!".
     */
    @Test
    public void tapjoyPointsAreCreditedWithToast() {
        TapjoyConnect.points = 25;
        launch();
        assertEquals(25, DataCache.getVirtualCash());
        assertEquals("You got 25 coins!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first 12 coins are credited at launch. An empty token then makes SponsorPayPublisher
     * answer INVALID_TOKEN once the looper runs, so the 5 new coins stay unclaimed and cash stays
     * at 12. clearVirtualCash brings it back to 0.
     */
    @Test
    public void sponsorPayDeltaIsCreditedUnlessTokenIsEmpty() {
        SponsorPayPublisher.coins = 12.0;
        UnityAndroidActivity activity = launch();
        assertEquals(12, DataCache.getVirtualCash());
        SponsorPayPublisher.coins = 5.0;
        OfferWallUtil.getOfferWallPoints(activity, "", "sponsorpay-id");
        idleMainLooper();
        assertTrue(logged("OFFERWALL", "onSPCurrencyServerError:INVALID_TOKEN"));
        assertEquals(12, DataCache.getVirtualCash());
        DataCache.clearVirtualCash();
        assertEquals(0, DataCache.getVirtualCash());
    }

    /**
     * The started intent carries the SponsorPay app id, "sponsorpay-id".
     */
    @Test
    public void showOfferWallOpensSponsorPayWall() {
        UnityAndroidActivity activity = launch();
        activity.showOfferWall();
        idleMainLooper();
        assertEquals("sponsorpay-id", shadowOf(activity).getNextStartedActivity().getStringExtra("appId"));
    }

    /**
     * The banner becomes visible, setAdmobPos(40, 60) sets its left and top margins to 40 and 60,
     * and hideAdmob sets it to GONE.
     */
    @Test
    public void bannerShowsMovesAndHides() {
        UnityAndroidActivity activity = launch();
        View banner = banner(activity);
        activity.showAdmob();
        idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.setAdmobPos(40, 60);
        var params = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
        assertEquals(40, params.leftMargin);
        assertEquals(60, params.topMargin);
        activity.hideAdmob();
        idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * The ChartBoost app id and signature reach FelAdManager unchanged, as "cb-app-id
     * cb-signature".
     */
    @Test
    public void chartBoostGetsManifestIds() {
        launch().showChartBoost();
        idleMainLooper();
        assertTrue(logged("FelAd", "ChartBoost interstitial cb-app-id cb-signature"));
    }

    /**
     * With adsVisible off, showAdmob leaves the banner GONE and showChartBoost logs nothing.
     */
    @Test
    public void buildWithoutAdsShowsNone() {
        BuildUtil.adsVisible = false;
        UnityAndroidActivity activity = launch();
        activity.showAdmob();
        activity.showChartBoost();
        idleMainLooper();
        assertEquals(View.GONE, banner(activity).getVisibility());
        assertFalse(logged("FelAd", "ChartBoost"));
    }

    /**
     * BillingService.paid is false, so the answer comes back unpaid at once: the fail toast
     * appears, and nothing is recorded, leaving the item confirmed and lastPayItem null.
     */
    @Test
    public void unpaidPurchaseShowsFailToast() {
        UnityAndroidActivity activity = launch();
        activity.pay(new PayItem("coins_100", 0.99f, 100));
        idleMainLooper();
        assertEquals(activity.getString(R.string.felpay_billing_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(DataCache.isPayItemConfirmed());
        assertNull(DataCache.lastPayItem());
    }

    /**
     * A paid answer records the item as unconfirmed, returns it as the same object from
     * lastPayItem and messages Unity with PayItemReceived.
     */
    @Test
    public void paidPurchaseWaitsForUnityToConfirm() {
        BillingService.paid = true;
        PayItem bought = new PayItem("coins_100", 0.99f, 100);
        launch().pay(bought);
        idleMainLooper();
        assertFalse(DataCache.isPayItemConfirmed());
        assertSame(bought, DataCache.lastPayItem());
        assertTrue(logged("Unity", "UnityAndroid.PayItemReceived"));
        // Once the cached item is cleared, lastPayItem has to fall back on preferences, which
        // rebuild coins_100 at 0.99 for 100; confirmPayItem then marks it confirmed.
        DataCache.receivedPayItem = null;
        PayItem stored = DataCache.lastPayItem();
        assertEquals("coins_100", stored.id);
        assertEquals(0.99f, stored.price, 0);
        assertEquals(100, stored.count);
        DataCache.confirmPayItem();
        assertTrue(DataCache.isPayItemConfirmed());
    }

    /**
     * With billing unsupported, launch shows an alert that has the not-supported title and
     * message.
     */
    @Test
    public void unsupportedBillingShowsAlertAtLaunch() {
        BillingService.supported = false;
        UnityAndroidActivity activity = launch();
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.felpay_billing_not_supported_title), alert.getTitle().toString());
        assertEquals(activity.getString(R.string.felpay_billing_not_supported_message), alert.getMessage().toString());
    }

    /**
     * With no current activity, DataCache gives defaults: 0 cash, confirmed, and no item.
     */
    @Test
    public void dataCacheFallsBackWithoutActivity() {
        UnityAndroidActivity.currentActivity = null;
        assertEquals(0, DataCache.getVirtualCash());
        assertTrue(DataCache.isPayItemConfirmed());
        assertNull(DataCache.lastPayItem());
    }
}
