/*
 * Keeps LTBaseDataCollector's current activity up to date for the whole app. setApplication must
 * come before onCreate, because onCreate registers lifecycle callbacks on that host application
 * rather than on this object, so the events come from the host's activities. Only creation and
 * resume change the stored activity; the other callbacks do nothing.
 */
package com.zenmelin.sdk.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.utils.Log.Logs;

/**
 * The SDK's application delegate. The host application (LTBase_Channels_Application) builds it by
 * reflection, hands itself in through setApplication and attachBaseContext, and forwards its
 * lifecycle. It keeps the collector's current activity.
 */
public class LTSdkApplication extends Application {
    /**
     * Must be set before onCreate runs; if it is still null there, the registration call throws.
     */
    private Application mApplication;

    public LTSdkApplication() {
    }

    public void setApplication(Application application) {
        mApplication = application;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Logs.i(LTBaseConstant.LTLogTag, "LTSdkApplication attachBaseContext");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logs.i(LTBaseConstant.LTLogTag, "LTSdkApplication onCreate");
        // Each activity that is created or comes to the front becomes the collector's activity.
        mApplication.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LTBaseDataCollector.getInstance().setmActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume also sets it, so after the user returns from another activity the
                // collector points at the one in front again. Nothing clears it when an activity
                // is destroyed.
                LTBaseDataCollector.getInstance().setmActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
