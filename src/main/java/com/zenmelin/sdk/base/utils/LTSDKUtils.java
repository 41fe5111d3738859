/*
 * Small static helpers for empty-string checks, screen orientation and full-screen windows.
 */
package com.zenmelin.sdk.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LTSDKUtils {

    //null 或 "" 为空
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    //是否横屏
    public static boolean IsLandscape(Context context) {
        // Only landscape counts; portrait and undefined both give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    //隐藏导航栏和状态栏，滑动边缘时临时显示
    public static void hideSystemUI(Window window) {
        // The LAYOUT flags lay content out as if the bars were gone, so it doesn't jump when they
        // show. IMMERSIVE_STICKY makes bars revealed by an edge swipe hide again on their own.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    //窗口全屏
    public static void windowsFullscreen(Window window) {
        // Hides only the status bar, through window flags; the navigation bar stays.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
