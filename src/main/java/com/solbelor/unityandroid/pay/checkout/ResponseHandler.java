/*
 * Saves a completed purchase to the default shared preferences, puts it in DataCache, calls
 * DataCache.unconfirmPayItem and messages Unity with PayItemReceived. getCurrentItemFromStorage
 * rebuilds the last saved item from the same three keys, so writer and reader must stay in step.
 */
package com.solbelor.unityandroid.pay.checkout;

import android.content.Context;

import com.solbelor.pay.PayItem;
import com.solbelor.unityandroid.DataCache;
import com.solbelor.unityandroid.MsgUtils;
import com.solbelor.util.preference.DefaultPreferenceUtil;

public class ResponseHandler {

    private static final String PayItemIdPreference = "UNITY_ANDROID_PAY_ITEM_ID_PREFERENCE";

    private static final String PayItemPricePreference = "UNITY_ANDROID_PAY_ITEM_PRICE_PREFERENCE";

    private static final String PayItemCountPreference = "UNITY_ANDROID_PAY_ITEM_COUNT_PREFERENCE";

    public static void onPurchased(Context context, PayItem item) {
        DefaultPreferenceUtil.setString(context, PayItemIdPreference, item.id);
        // Price is stored as text and read back through Float.parseFloat, so 0.99f is saved as
        // "0.99" and comes back as 0.99f.
        DefaultPreferenceUtil.setString(context, PayItemPricePreference, String.valueOf(item.price));
        DefaultPreferenceUtil.setInt(context, PayItemCountPreference, item.count);
        // Preferences and cache are both written before Unity is messaged, so anything Unity calls
        // in reaction finds the item already there.
        DataCache.receivedPayItem = item;
        DataCache.unconfirmPayItem(context);
        MsgUtils.SendMessage("PayItemReceived");
    }

    public static PayItem getCurrentItemFromStorage(Context context) {
        String id = DefaultPreferenceUtil.getString(context, PayItemIdPreference, null);
        // A missing id means nothing was ever saved and gives null; when an id is present, a
        // missing price or count falls back to 0.
        if (id == null) {
            return null;
        }
        return new PayItem(id, Float.parseFloat(DefaultPreferenceUtil.getString(context, PayItemPricePreference, "0")),
                DefaultPreferenceUtil.getInt(context, PayItemCountPreference, 0));
    }
}
