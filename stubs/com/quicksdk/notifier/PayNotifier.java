// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): the callback
// interface the channel adapter implements, with the methods it overrides.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
    void onFailed(String cpOrderID, String message, String extrasParams);
    void onCancel(String cpOrderID);
}
