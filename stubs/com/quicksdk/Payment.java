// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): payment.
// Nothing is charged here, so every order answers unpaid, unless a test's own call of
// markNextPaymentPaidForTest() lets the next one through.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    private boolean nextPaid;
    private int orderCount;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests only: the next order is answered as paid. */
    public void markNextPaymentPaidForTest() {
        nextPaid = true;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        Log.i(QuickSDK.TAG, "pay order = " + orderInfo + " role = " + gameRoleInfo);
        if (nextPaid) {
            nextPaid = false;
            String sdkOrderID = "QS" + System.currentTimeMillis() + "_" + (++orderCount);
            QuickSDK.getInstance().payNotifier.onSuccess(sdkOrderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", orderInfo.getExtrasParams());
        }
    }
}
