/*
 * Runs in-app purchases. initCheckout must come first, since it sets the activity and billing
 * service that the other methods use. sendPurchaseIntent then remembers the item and requests it,
 * and the billing callback either passes that item to ResponseHandler or shows a failure toast.
 */
package com.solbelor.unityandroid.pay;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.vending.billing.BillingService;
import com.solbelor.pay.PayItem;
import com.solbelor.unityandroid.R;
import com.solbelor.unityandroid.pay.checkout.ResponseHandler;
import com.solbelor.util.ToastUtil;

public class CheckoutManager implements BillingService.Listener {
    private Activity _activity;
    private BillingService _billing;
    private PayItem _item;

    public void initCheckout(Activity activity) {
        _activity = activity;
        _billing = new BillingService();
        // An unsupported device only gets an alert whose OK button just closes it; _billing stays
        // set, so sendPurchaseIntent still goes through it.
        if (!_billing.checkBillingSupported()) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.felpay_billing_not_supported_title)
                    .setMessage(R.string.felpay_billing_not_supported_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    public void sendPurchaseIntent(PayItem item) {
        // Only one item is held: a second request made before the answer replaces it, and
        // onPurchaseResponse ignores productId and reports _item.
        _item = item;
        _billing.requestPurchase(item.id, this);
    }

    @Override
    public void onPurchaseResponse(String productId, boolean purchased) {
        if (purchased) {
            ResponseHandler.onPurchased(_activity, _item);
        } else {
            ToastUtil.alertLong(_activity, _activity.getString(R.string.felpay_billing_fail));
        }
    }
}
