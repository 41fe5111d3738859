// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): extras.
// The extras config is the app's manifest meta-data; the device id is the device's ANDROID_ID.
package com.quicksdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /** The manifest meta-data value under name, or null when there is none or the SDK is not started. */
    public String getExtrasConfig(String name) {
        try {
            Bundle metaData = Sdk.getInstance().appContext.getPackageManager().getApplicationInfo(
                    Sdk.getInstance().appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    /** No sub-channel stands behind the stand-in, so its channel type is 0. */
    public int getChannelType() {
        return 0;
    }

    public String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
