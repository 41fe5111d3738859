// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): the callback
// interface the channel adapter implements, with the methods it overrides.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}
