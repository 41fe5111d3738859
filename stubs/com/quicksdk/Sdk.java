// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): start-up,
// lifecycle and exit. Lifecycle calls are written to the log (tag QuickSDK).
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

public class Sdk {
    private static final Sdk instance = new Sdk();

    Context appContext;

    public static Sdk getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) {
        appContext = activity.getApplicationContext();
        Log.i(QuickSDK.TAG, "onCreate " + activity);
    }

    /** Starts the SDK: a non-empty product code and key succeed, anything else fails. */
    public void init(Activity activity, String productCode, String productKey) {
        appContext = activity.getApplicationContext();
        Log.i(QuickSDK.TAG, "init productCode = " + productCode + " productKey = " + productKey);
        if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
            QuickSDK.getInstance().initNotifier.onFailed("productCode or productKey is empty", "");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void onStart(Activity activity) { Log.i(QuickSDK.TAG, "onStart " + activity); }
    public void onResume(Activity activity) { Log.i(QuickSDK.TAG, "onResume " + activity); }
    public void onPause(Activity activity) { Log.i(QuickSDK.TAG, "onPause " + activity); }
    public void onStop(Activity activity) { Log.i(QuickSDK.TAG, "onStop " + activity); }
    public void onRestart(Activity activity) { Log.i(QuickSDK.TAG, "onRestart " + activity); }
    public void onDestroy(Activity activity) { Log.i(QuickSDK.TAG, "onDestroy " + activity); }
    public void onNewIntent(Intent intent) { Log.i(QuickSDK.TAG, "onNewIntent " + intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(QuickSDK.TAG, "onActivityResult " + activity + " requestCode = " + requestCode
                + " resultCode = " + resultCode + " data = " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(QuickSDK.TAG, "onRequestPermissionsResult requestCode = " + requestCode + " permissions = "
                + Arrays.toString(permissions) + " grantResults = " + Arrays.toString(grantResults));
    }

    /** The user leaves through the SDK's exit dialog, so the exit notifier hears success. */
    public void exit(Activity activity) {
        Log.i(QuickSDK.TAG, "exit " + activity);
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
