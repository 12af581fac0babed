// Stand-in for the maker's pay library and its server: logs the credit.
package com.solbelor.pay;

import android.content.Context;
import android.util.Log;

public class PayUtil {
    public static void submitPaymentOfferWall(Context context, int count, Object extra) {
        Log.i("PayUtil", "offer wall payment " + count);
    }
}
