/*
 * Answers each notch question from the decor view's current window insets, read fresh on every
 * call.
 */
package com.zenmelin.sdk.utils.notch;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Notch (display cutout) of the activity's window. A window that is not attached yet, or has no
 * cutout, has no notch and a notch height of 0.
 */
public class LTHasNotchInScreen {
    private static LTHasNotchInScreen instance;

    public static LTHasNotchInScreen getInstance() {
        if (instance == null) {
            instance = new LTHasNotchInScreen();
        }
        return instance;
    }

    public boolean hasNotchInScreen_CurrentState(Activity activity) {
        return getDisplayCutout(activity) != null;
    }

    public int getNotchPixelSize_height(Activity activity) {
        DisplayCutout cutout = getDisplayCutout(activity);
        // Only the top safe inset is used, so a cutout that sits only on a side or at the bottom
        // gives 0.
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private DisplayCutout getDisplayCutout(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
