/*
 * Reads and writes the SDK's own private preferences file; LTBaseLoginVerify reads the server base
 * address from it.
 */
package com.zenmelin.sdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's shared preferences.
 */
public class LTSDKSPUtil {
    private static final String SP_NAME = "ltbase_sdk_sp";

    //保存 Boolean 或 String 值
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Anything that is not a Boolean is stored as text, including numbers and null: 5
            // becomes "5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
