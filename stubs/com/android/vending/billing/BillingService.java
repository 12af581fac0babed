// Stand-in for the store's in-app billing: every purchase comes back unpaid, as cancelled.
package com.android.vending.billing;

public class BillingService {
    public static boolean supported = true;
    public static boolean paid = false;

    public interface Listener {
        void onPurchaseResponse(String productId, boolean purchased);
    }

    public boolean checkBillingSupported() {
        return supported;
    }

    public void requestPurchase(String productId, Listener listener) {
        // In this stub the answer comes at once from the paid flag, with no store dialog.
        listener.onPurchaseResponse(productId, paid);
    }
}
