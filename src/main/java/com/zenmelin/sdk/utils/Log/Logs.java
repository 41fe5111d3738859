/*
 * Gives the SDK three log methods that all write at Android's info level, so f and fi differ from
 * i only in name.
 */
package com.zenmelin.sdk.utils.Log;

import android.util.Log;

/**
 * SDK log: every level writes to Android's log under the given tag.
 */
public class Logs {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
