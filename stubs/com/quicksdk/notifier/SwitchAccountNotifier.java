// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): the callback
// interface the channel adapter implements, with the methods it overrides.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
    void onFailed(String message, String trace);
    void onCancel();
}
