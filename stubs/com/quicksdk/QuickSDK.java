// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry). It keeps the
// notifiers that the channel adapter sets; every answer of the stand-in goes through them.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    static final String TAG = "QuickSDK";
    private static final QuickSDK instance = new QuickSDK();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;
    private boolean showExitDialog = true;

    public static QuickSDK getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

    /** The notifiers a user's cancel in the SDK's own UI would answer through; for tests. */
    public LoginNotifier getLoginNotifier() { return loginNotifier; }
    public PayNotifier getPayNotifier() { return payNotifier; }

    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    /** Stand-in's own call, for tests: false plays a channel that has no exit dialog. */
    public void setShowExitDialogForTest(boolean show) {
        showExitDialog = show;
    }
}
