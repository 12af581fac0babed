/*
 * Keeps a pay-item confirmation flag and a virtual cash balance in default shared preferences, and
 * caches the last received pay item in a static field. Reads and writes go through the activity in
 * UnityAndroidActivity.currentActivity, except addVirtualCash, which uses the context it is given.
 * With no current activity, the getters return fixed defaults (confirmed, zero cash, null item),
 * and confirmPayItem and clearVirtualCash do nothing.
 */
package com.solbelor.unityandroid;

import android.content.Context;

import com.solbelor.pay.PayItem;
import com.solbelor.unityandroid.pay.checkout.ResponseHandler;
import com.solbelor.util.preference.DefaultPreferenceUtil;

public class DataCache {

    private static final String PayItemConfirmPreference = "UNITY_ANDROID_PAY_ITEM_CONFIRMED_PREFERENCE";

    private static final String virtualCashCountPreference = "UNITY_ANDROID_VIRTUAL_CASH_COUNT_PREFERENCE";

    /**
     * Public, so other code can set it directly; once it is non-null, lastPayItem returns it
     * without reading storage.
     */
    public static PayItem receivedPayItem = null;


    public static void confirmPayItem() {

        if (UnityAndroidActivity.currentActivity != null) {

            DefaultPreferenceUtil.setBoolean(
                    UnityAndroidActivity.currentActivity,
                    PayItemConfirmPreference, true);
        }
    }


    public static void unconfirmPayItem(Context context) {

        DefaultPreferenceUtil
                .setBoolean(UnityAndroidActivity.currentActivity,
                        PayItemConfirmPreference, false);
    }


    public static boolean isPayItemConfirmed() {

        if (UnityAndroidActivity.currentActivity != null) {
            // The default of true means a flag that was never written reads as confirmed.
            return DefaultPreferenceUtil.getBoolean(UnityAndroidActivity.currentActivity,
                    PayItemConfirmPreference, true);
        } else {
            return true;
        }
    }


    public static PayItem lastPayItem() {
        if (UnityAndroidActivity.currentActivity == null) {
            return null;
        }

        if (receivedPayItem == null) {

            // A null result leaves the field null, so the next call reads storage again.
            receivedPayItem = ResponseHandler.getCurrentItemFromStorage(UnityAndroidActivity.currentActivity);
        }

        return receivedPayItem;

    }


    //add virtualCash
    public static void addVirtualCash(Context context, int count) {

        // Read, add, write back: with 40 stored and a count of 25, the new value is 65; a negative
        // count lowers the balance.
        int cash = DefaultPreferenceUtil.getInt(context, virtualCashCountPreference, 0) + count;

        DefaultPreferenceUtil.setInt(
                context,
                virtualCashCountPreference,
                cash);
    }


    public static int getVirtualCash() {

        if (UnityAndroidActivity.currentActivity != null) {
            return DefaultPreferenceUtil.getInt(UnityAndroidActivity.currentActivity,
                    virtualCashCountPreference, 0);

        } else {
            // Without a current activity this returns 0 whatever balance is stored.
            return 0;
        }
    }

    public static void clearVirtualCash() {

        if (UnityAndroidActivity.currentActivity != null) {

            DefaultPreferenceUtil.setInt(
                    UnityAndroidActivity.currentActivity,
                    virtualCashCountPreference,
                    0);
        }
    }
}
