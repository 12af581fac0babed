/*
 * Sets up a Unity player activity with ad, offer-wall, analytics and checkout SDKs, and turns
 * offer-wall rewards into locally stored virtual cash. onCreate publishes the instance in the
 * static currentActivity that DataCache depends on, and reads SDK keys from manifest meta-data
 * through getMetaString. The public show, hide and pay methods only post message codes to
 * _offerWallHandler, which makes the SDK calls. Youmi, Tapjoy and SponsorPay rewards all flow into
 * addVirtualCoins, which records the payment, adds to the DataCache balance and sends an
 * AddVirtualCash message. Tapjoy points are spent first and credited only when the spend response
 * arrives.
 */
package com.solbelor.unityandroid;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.apsalar.sdk.Apsalar;
import com.solbelor.felad.FelAd;
import com.solbelor.felad.FelAdManager;
import com.solbelor.felad.FelDebug;
import com.solbelor.pay.PayItem;
import com.solbelor.pay.PayUtil;
import com.solbelor.unityandroid.debug.Debug;
import com.solbelor.unityandroid.pay.CheckoutManager;
import com.solbelor.util.BuildUtil;
import com.solbelor.util.StringUtil;
import com.solbelor.util.ToastUtil;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerAbstractResponse;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdSize;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.unity3d.player.UnityPlayerActivity;

import net.youmi.android.appoffers.YoumiOffersManager;
import net.youmi.android.appoffers.YoumiPointsManager;

public class UnityAndroidActivity extends UnityPlayerActivity implements TapjoyNotifier, TapjoySpendPointsNotifier, SPCurrencyServerListener {
    /**
     * Message codes for _offerWallHandler; each public show, hide and pay method posts exactly
     * one, and MSG_SUCCESS comes from notifyGetSuccess.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_SHOW_OFFERWALL = 1;// 显示offerwall
    private static final int MSG_SHOW_ADMOB = 2;// 显示admob
    private static final int MSG_HIDE_ADMOB = 3;// 隐藏admob
    private static final int MSG_PAY = 4;// 支付
    private static final int MSG_CHARTBOOST = 5;
    private static final int MSG_APPLOVIN = 6;
    private FelAd _felAd;
    public static UnityAndroidActivity currentActivity;
    /**
     * Carries Tapjoy points between getUpdatePoints and getSpendPointsResponse: a report of 30
     * stores 30 and requests a spend of 30, then the spend response credits 30 and resets this to
     * 0.
     */
    private static int _tapjoyTempCount = 0;
    private CheckoutManager _checkout;
    /**
     * Written under lock just before notifyGetSuccess, and read later by the handler when it shows
     * the toast.
     */
    private String _successMessage = "";
    /**
     * Serializes the credit, message and notify steps of the Tapjoy spend and SponsorPay delta
     * callbacks.
     */
    private Object lock = new Object();
    private ApplicationInfo appInfo;

    /**
     * Loads ApplicationInfo with meta-data on first use and reuses it; a failed lookup returns an
     * empty string without caching, so the next call tries again.
     */
    private String getMetaString(String key) {
        if (appInfo == null) {
            try {
                appInfo = getPackageManager().getApplicationInfo(this.getPackageName(),
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return "";
            }
        }
        // Expects the key to be declared in the manifest meta-data; the stored value is returned
        // through toString.
        return appInfo.metaData.get(key).toString();

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set before the SDKs start, because crediting in getAndSpendYoumiPoints reaches DataCache
        // through currentActivity.
        currentActivity = this;

        FelDebug.DEBUG = false;

        _checkout = new CheckoutManager();
        _checkout.initCheckout(this);

        YoumiOffersManager.init(this, getMetaString("YOUMI_APP_ID"), getMetaString("YOUMI_PASSWORD"));
        // Runs at each creation, crediting any Youmi points earned since they were last spent.
        getAndSpendYoumiPoints();

        FelAdManager.init(this, getMetaString("ADMOB_ID"), this.getPackageName());

        // Empty container added over the Unity view at the top-left with zero margins; FelAd draws
        // into it, and setAdmobPos later moves its first child.
        _admobLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.leftMargin = 0;
        adParams.topMargin = 0;
        this.addContentView(_admobLayout, adParams);
        _adParams = adParams;

        _felAd = new FelAd(this, _admobLayout);
        FelAdManager.add(_felAd);

        FelAdManager.loadConfig();
        FelAdManager.trackInit(getApplicationContext(), getMetaString("IGA_KEY"), getMetaString("TAPJOY_ID"), getMetaString("TAPJOY_KEY"), getMetaString("FLURRY_KEY"));

        TapjoyConnect.getTapjoyConnectInstance().setBannerAdSize(
                TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_320X50);

        OfferWallUtil.getOfferWallPoints(this, getMetaString("SPONSORPAY_SECURITY_TOKEN"), getMetaString("SPONSORPAY_ID"));

        //关掉广告
        if (!BuildUtil.canAdsVisiable()) {
            // Checked after ad setup, so the FelAd is still created and registered when ads are
            // turned off.
            FelAdManager.disable();
        }

        Apsalar.startSession(this, getMetaString("APSALAR_KEY"), getMetaString("APSALAR_SECRET")); // record session with apsalar servers

        isRunning = true;

    }

    public void onDestroy() {
        // Once this is cleared, DataCache calls fall back to their defaults and addVirtualCash has
        // no context.
        currentActivity = null;
        isRunning = false;
        // Ends the session begun by startSession in onCreate.
        Apsalar.endSession(); // record session with apsalar servers
        super.onDestroy();
    }

    /**
     * True from the end of onCreate until onDestroy.
     */
    public static boolean isRunning = false;

    // ////////////////////offer wall////////////////////////
    //youmi

    private void getAndSpendYoumiPoints() {
        // Spending the same count right after crediting it leaves zero points, so the next query
        // does not credit them again.
        int count = YoumiPointsManager.queryPoints(this); // 查询积分
        if (count > 0) {
            addVirtualCoins(count);
            YoumiPointsManager.spendPoints(this, count); // 调用方法花费积分
        }
    }

    // runs offer wall, ad and pay actions on the UI thread
    protected Handler _offerWallHandler = new Handler() {
        // Each message code maps to one SDK call; MSG_PAY expects a PayItem in msg.obj, which pay
        // sets.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SUCCESS:
                    ToastUtil.alertLong(UnityAndroidActivity.this, _successMessage);
                    break;
                case MSG_SHOW_OFFERWALL:
                    OfferWallUtil.showOfferWall(UnityAndroidActivity.this, getMetaString("SPONSORPAY_ID"));
                    break;
                case MSG_SHOW_ADMOB:
                    _felAd.show();
                    break;
                case MSG_HIDE_ADMOB:
                    _felAd.dismiss();
                    break;
                case MSG_PAY:
                    _checkout.sendPurchaseIntent((PayItem) msg.obj);
                    break;

                case MSG_CHARTBOOST:
                    FelAdManager.showChartBoost(getMetaString("CB_APPID"), getMetaString("CB_SIGNATURE"));
                    break;
                case MSG_APPLOVIN:
                    FelAdManager.showAppLovin();
                    break;
            }
        }
    };

    private void notifyGetSuccess() {
        if (_offerWallHandler != null) {
            _offerWallHandler.sendEmptyMessage(MSG_SUCCESS);
        }
    }

    //==========TAP JOY==============
    @Override
    public void getUpdatePoints(String currencyName, int pointTotal) {
        // Zero or negative totals are ignored; a positive total is spent in full and credited only
        // once the spend response arrives.
        if (pointTotal > 0) {
            _tapjoyTempCount = pointTotal;
            TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, this);
        }
    }

    @Override
    public void getUpdatePointsFailed(String error) {
        Log.e("OFFERWALL", "getUpdatePointsFailed");
    }

    @Override
    public void getSpendPointsResponse(String currencyName, int pointTotal) {
        synchronized (lock) {
            // Credits the count saved in getUpdatePoints, not the pointTotal passed to this
            // callback.
            addVirtualCoins(_tapjoyTempCount);
            _successMessage = getSuccessMesage(_tapjoyTempCount);
            _tapjoyTempCount = 0;
            Log.e("OFFERWALL", "getSpendPointsResponse");
            notifyGetSuccess();
        }
    }

    @Override
    public void getSpendPointsResponseFailed(String error) {
        Debug.print(error);
    }

    //===========SPONSOR PAY================

    @Override
    public void onSPCurrencyServerError(CurrencyServerAbstractResponse response) {
        Log.e("OFFERWALL", "onSPCurrencyServerError:" + response.getErrorCode());
    }

    @Override
    public void onSPCurrencyDeltaReceived(CurrencyServerDeltaOfCoinsResponse response) {
        synchronized (lock) {
            // The delta is cast to int; a zero delta credits nothing because addVirtualCoins skips
            // it.
            int value = (int) response.getDeltaOfCoins();
            addVirtualCoins(value);
            Log.e("OFFERWALL", "onSPCurrencyDeltaReceived");
            _successMessage = getSuccessMesage(value);

            // The message is rebuilt for any delta, but the toast is posted only for a gain; a
            // negative delta still goes through addVirtualCoins and lowers the balance.
            if (value > 0) {
                notifyGetSuccess();
            }
        }
    }

    //=====================================

    public void addVirtualCoins(final int count) {
        // Only zero is skipped, so negative counts are recorded and subtracted too; the payment
        // record comes before the local balance update.
        if (count != 0) {
            PayUtil.submitPaymentOfferWall(this, count, null);
            addVirtualCash(count);
        }
    }

    public void showOfferWall() {
        _offerWallHandler.sendEmptyMessage(MSG_SHOW_OFFERWALL);
    }

    public void showAdmob() {
        _offerWallHandler.sendEmptyMessage(MSG_SHOW_ADMOB);
    }

    public void hideAdmob() {
        _offerWallHandler.sendEmptyMessage(MSG_HIDE_ADMOB);
    }

    private RelativeLayout _admobLayout;
    private RelativeLayout.LayoutParams _adParams;

    public void setAdmobPos(final int x, final int y) {
        // The ad view must already be the first child of _admobLayout. It moves on the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                _adParams = (RelativeLayout.LayoutParams) _admobLayout.getChildAt(0).getLayoutParams();
                _adParams.leftMargin = x;
                _adParams.topMargin = y;
                _admobLayout.requestLayout();
            }
        });
    }

    public void showChartBoost() {
        _offerWallHandler.sendEmptyMessage(MSG_CHARTBOOST);
    }

    public void showApplovin() {
        _offerWallHandler.sendEmptyMessage(MSG_APPLOVIN);
    }

    // ///////////////////////pay/////////////////////////
    // save virtual money in locally
    private void addVirtualCash(int count) {
        // Goes through the static currentActivity, which is null after onDestroy.
        DataCache.addVirtualCash(UnityAndroidActivity.currentActivity, count);
        // Sends the AddVirtualCash message only after the stored value has been written.
        MsgUtils.SendMessage("AddVirtualCash");
    }

    public String getSuccessMesage(float count) {
        // The int count is widened to float when passed here, then formatted into the
        // OFFERWALL_GET_POINTS string resource.
        return StringUtil.format(getString(R.string.OFFERWALL_GET_POINTS), count);
    }

    public void pay(PayItem item) {
        Message msg = new Message();
        msg.obj = item;
        msg.what = MSG_PAY;
        // The purchase intent is sent later by the handler; item must be non-null, since its
        // fields are read right after posting.
        _offerWallHandler.sendMessage(msg);
        Debug.print("pay===>price:" + item.price + ",count:" + item.count);
    }

}
