/*
 * Gives one shared float manager whose gone call only logs, so callers can hide the button at any
 * time without checking whether it exists.
 */
package com.zenmelin.sdk.base.floatview;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.utils.Log.Logs;

/**
 * The SDK's floating button. Nothing in this channel shows one, so there is never one to hide.
 */
public class LTBaseFloatManager {
    private static LTBaseFloatManager instance;

    public static LTBaseFloatManager getInstance() {
        if (instance == null) {
            instance = new LTBaseFloatManager();
        }
        return instance;
    }

    //隐藏悬浮球
    public void gone() {
        Logs.i(LTBaseConstant.LTLogTag, "LTBaseFloatManager gone: no floating button is showing");
    }
}
