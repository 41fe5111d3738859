/*
 * Turns each SDK outcome into one call on a single static listener, with an event name, an integer
 * code and zero or more strings. Each public method fixes the name and the code, using 0 for
 * success reports, and passes through report, which logs first and then calls the listener if one
 * is set.
 */
package com.zenmelin.sdk.base;

import com.zenmelin.sdk.utils.Log.Logs;

import java.util.Arrays;

/**
 * Reports the SDK's results to the game. Every report is logged and reaches the one listener
 * that the game sets.
 */
public class LTBaseUnionCallBack {

    /**
     * event is the name of the report, e.g. "LoginSuccess"; code is its code, 0 where it has
     * none; data holds its strings in the order the report takes them.
     */
    public interface OnUnionCallBackListener {
        void onCallBack(String event, int code, String... data);
    }

    /**
     * Only one listener is held; setting another replaces it, and reports made while it is null
     * are only logged.
     */
    private static OnUnionCallBackListener mListener;

    public static void setListener(OnUnionCallBackListener listener) {
        mListener = listener;
    }

    public static void InitSuccess() {
        report("InitSuccess", 0);
    }

    public static void InitFail(int code, String msg) {
        report("InitFail", code, msg);
    }

    public static void LoginCancel(int code, String msg) {
        report("LoginCancel", code, msg);
    }

    public static void LoginSuccess(String jsonStr, String myId) {
        report("LoginSuccess", 0, jsonStr, myId);
    }

    public static void LogoutSuccess() {
        report("LogoutSuccess", 0);
    }

    public static void PaymentOrderSuccess() {
        report("PaymentOrderSuccess", 0);
    }

    public static void PaymentFail(int code) {
        report("PaymentFail", code);
    }

    public static void SwitchingLoginSuccess(String jsonStr, String myId) {
        report("SwitchingLoginSuccess", 0, jsonStr, myId);
    }

    public static void SwitchingLoginFail(int code, String msg) {
        report("SwitchingLoginFail", code, msg);
    }

    /**
     * The listener runs on the caller's thread, so login reports coming from LoginCallback arrive
     * on the main thread.
     */
    private static void report(String event, int code, String... data) {
        Logs.i(LTBaseConstant.LTLogTag, "LTBaseUnionCallBack " + event + " code = " + code + " data = " + Arrays.toString(data));
        if (mListener != null) {
            mListener.onCallBack(event, code, data);
        }
    }
}
