/*
 * Shows a short-lived banner with the signed-in user's display name at the top of the current
 * activity, added straight to the WindowManager as its own sub-window. The no-argument Show works
 * out the name from the user info held by LTBaseDataCollector. Both public Show methods pass a
 * two-second lifetime to the private Show, which builds the view and arms the close timer. The
 * private Show first removes any banner still attached and cancels its pending timer, so repeated
 * calls keep one view on screen. Close drops the view and window manager references after removal,
 * and FloatFrameMarginTop supplies the top offset.
 */
package com.zenmelin.sdk.base.account.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.notch.LTHasNotchInScreen;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

/**
 * 登录欢迎浮层，在屏幕顶部显示当前登录用户名，数秒后自动关闭
 **/


public class LTAccountAutoLoginFloatFrame {

    /**
     * Single shared instance, created lazily by getInstance; it holds the view, window manager and
     * timer state that every Show and Close call works on.
     */
    private static LTAccountAutoLoginFloatFrame mShowFloatFrame = null;

    //浮层显示视图
    private View WelcomeView;

    //默认屏幕顶部到视图的间距，如果有刘海屏，会根据刘海屏的高度，重新布局间距
    private static final int FloatFrame_TOP = 25;

    /**
     * Non-null only while a banner is attached, because Close clears it together with WelcomeView.
     */
    private WindowManager mWindowManager;

    private WindowManager.LayoutParams mLayoutParams;

    private AnimationSet mAnimationSet;

    //自动关闭的计时，再次显示时取消上一次的计时
    private Handler mCloseHandler;

    public static LTAccountAutoLoginFloatFrame getInstance() {
        if(mShowFloatFrame == null) {
            mShowFloatFrame = new LTAccountAutoLoginFloatFrame();
        }
        return mShowFloatFrame;
    }

    public void Show(final Activity context, String username) {
        int showSecond = 2;
        Show(context, showSecond, username);
    }

    /**
     * Picks the name in this order: a non-empty view name first. Otherwise user type 0 shows the
     * phone or email according to the current user type string, falling back to the user name.
     * User type 2 formats the nickname into one of four string resources chosen by
     * login-other-type 3, 4, 5 or 6, and shows the bare nickname for any other value. Every other
     * user type shows the tourist string.
     */
    public void Show() {
        int showSecond = 2;
        String showName;
        if(!LTSDKUtils.isEmpty(LTBaseDataCollector.getInstance().getUserInfo().getViewName())){
            showName = LTBaseDataCollector.getInstance().getUserInfo().getViewName();
        }else {
            if (LTBaseDataCollector.getInstance().getUserInfo().getUserType() == 0) {
                if(LTBaseDataCollector.getInstance().getUserInfo().getCurrentUserType().equals("phone")){
                    showName = LTBaseDataCollector.getInstance().getUserInfo().getUserPhone();
                    Logs.i("LTBaseSDKLog","LTAccountAutoLoginFloatFrame Show getUserPhone showName = "+showName);
                }else  if(LTBaseDataCollector.getInstance().getUserInfo().getCurrentUserType().equals("email")){
                    showName = LTBaseDataCollector.getInstance().getUserInfo().getUserEmail();
                    Logs.i("LTBaseSDKLog","LTAccountAutoLoginFloatFrame Show  getUserEmail showName = "+showName);
                }else {
                    showName = LTBaseDataCollector.getInstance().getUserInfo().getUserName();
                }
            } else if (LTBaseDataCollector.getInstance().getUserInfo().getUserType() == 2) {
                if (LTBaseDataCollector.getInstance().getUserInfo().getUserLoginOtherType() == 4) {
                    showName = LTBaseDataCollector.getInstance().getmActivity().getString(LTRhelperUtil.getStringResIDByName(LTBaseDataCollector.getInstance().getmActivity(),"ltbase_dialog_loading_tip_otherUser_FB"), LTBaseDataCollector.getInstance().getUserInfo().getUserNick());
                } else if (LTBaseDataCollector.getInstance().getUserInfo().getUserLoginOtherType() == 3) {
                    showName = LTBaseDataCollector.getInstance().getmActivity().getString(LTRhelperUtil.getStringResIDByName(LTBaseDataCollector.getInstance().getmActivity(),"ltbase_dialog_loading_tip_otherUser_GOOGLE"), LTBaseDataCollector.getInstance().getUserInfo().getUserNick());
                } else if (LTBaseDataCollector.getInstance().getUserInfo().getUserLoginOtherType() == 5) {
                    showName = LTBaseDataCollector.getInstance().getmActivity().getString(LTRhelperUtil.getStringResIDByName(LTBaseDataCollector.getInstance().getmActivity(),"ltbase_dialog_loading_tip_otherUser_AppleSign"), LTBaseDataCollector.getInstance().getUserInfo().getUserNick());
                } else if (LTBaseDataCollector.getInstance().getUserInfo().getUserLoginOtherType() == 6) {
                    showName = LTBaseDataCollector.getInstance().getmActivity().getString(LTRhelperUtil.getStringResIDByName(LTBaseDataCollector.getInstance().getmActivity(),"ltbase_dialog_loading_tip_otherUser_Twitter"), LTBaseDataCollector.getInstance().getUserInfo().getUserNick());
                } else {
                    showName = LTBaseDataCollector.getInstance().getUserInfo().getUserNick();
                }
            } else {
                showName = LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "ltbase_dialog_loading_tip_tourist");
            }
        }
        Show(LTBaseDataCollector.getInstance().getmActivity(), showSecond, showName);
    }

    private void Show(final Activity context,int show_secondTime,String username) {

        // The old banner must be detached before a new one is added; otherwise it would stay in
        // the window with no reference left to remove it.
        Close();
        if (mCloseHandler != null) {
            mCloseHandler.removeCallbacksAndMessages(null);
        }
        // The Handler binds to the calling thread's Looper, so Show has to run on a thread that
        // has one, normally the UI thread.
        mCloseHandler = new Handler();

        // With the default of 2 the close runs after 2 * 1000 = 2000 ms; zero or a negative value
        // keeps the banner until Close is called.
        if(show_secondTime > 0) {
            //show_secondTime 秒后自动关闭
            mCloseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Close();
                }
            }, show_secondTime * 1000);
        }

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mAnimationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1500L);
        alphaAnimation.setStartOffset(0);
        mAnimationSet.addAnimation(alphaAnimation);
        mAnimationSet.setFillBefore(false);
        mAnimationSet.setFillAfter(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        WelcomeView = inflater.inflate(LTRhelperUtil.getLayoutResIDByName(context,  "ltbase_account_ui_loginwelcome_bg"),null);
        TextView name = WelcomeView.findViewById(LTRhelperUtil.getIdResIDByName(context, "ltbase_ui_loginwelcom_username"));
        // A 20-character name shows its first 15 characters plus "...", 18 characters in all; a
        // name of exactly 15 characters is shown unchanged.
        name.setText(username.length() > 15 ? username.substring(0, 15) + "..." : username);
        ImageView imageView = WelcomeView.findViewById(LTRhelperUtil.getIdResIDByName(context, "ltbase_ui_loginwelcom_icon"));
        imageView.setVisibility(View.GONE);
        mLayoutParams = new WindowManager.LayoutParams();

        // 类型
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 设置图片格式，效果为背景透明
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.alpha = 0.9f;
        mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // 设置距屏幕顶部的间距
        mLayoutParams.y = FloatFrameMarginTop();

        // Not focusable, so keys stay with the activity, and touches outside the banner pass to
        // the windows behind it.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        mWindowManager.addView(WelcomeView, mLayoutParams);

        LTSDKUtils.hideSystemUI(context.getWindow());
    }

    /**
     * Returns a raw pixel offset, not dp. In landscape or without a notch it gives 25; in portrait
     * with a notch it gives the notch height, for example 80, or 90 when that height is reported
     * as zero or less. Orientation and notch are read from the collector's activity, not from the
     * activity passed to Show.
     */
    private int FloatFrameMarginTop() {
        int buttonTop = FloatFrame_TOP;
        if(!LTSDKUtils.IsLandscape(LTBaseDataCollector.getInstance().getmActivity()))
        {
            //竖屏
            if (LTHasNotchInScreen.getInstance().hasNotchInScreen_CurrentState(LTBaseDataCollector.getInstance().getmActivity()))
            {
                //刘海屏幕
                buttonTop = LTHasNotchInScreen.getInstance().getNotchPixelSize_height(LTBaseDataCollector.getInstance().getmActivity());
                buttonTop = buttonTop>0?buttonTop:90;
            }
        }
        return buttonTop;
    }

    /**
     * Rounds to the nearest pixel: with density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void Close() {

        // Both references are cleared after removal, so calling Close again, or before any Show,
        // does nothing.
        if (mWindowManager != null && WelcomeView != null) {
            mWindowManager.removeView(WelcomeView);
            WelcomeView = null;
            mWindowManager = null;
        }
    }
}
