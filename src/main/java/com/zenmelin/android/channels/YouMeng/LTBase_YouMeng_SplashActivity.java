/*
 * Shows the channel library's splash screen, then opens the game activity whose class name is read
 * from the manifest meta-data key ltbase_class_name and closes itself.
 */
package com.zenmelin.android.channels.YouMeng;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import com.quicksdk.QuickSdkSplashActivity;

public class LTBase_YouMeng_SplashActivity extends QuickSdkSplashActivity {
    //闪屏类配置
    private Class<?> gameIntent = null;
    private String mGameClass = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The class is resolved before super.onCreate so it is ready when the splash ends. On
            // any failure the error is printed and gameIntent stays null.
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            mGameClass = appInfo.metaData.getString("ltbase_class_name");
            gameIntent = Class.forName(mGameClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 当闪屏结束后开启游戏Intent
     */

    @Override
    public void onSplashStop() {
        // Starts the game activity and finishes the splash, so back navigation does not return to
        // it.
        Intent intent = new Intent(LTBase_YouMeng_SplashActivity.this, gameIntent);
        startActivity(intent);
        finish();
    }

    /**
     * 修改背景颜色
     *
     * @return int color
     */
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
