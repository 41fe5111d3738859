/*
 * Holds one process-wide instance of the SDK's shared state and starts login checks from it.
 * LTSdkApplication's lifecycle callbacks keep the activity current. The charge and user objects
 * are created once and filled in through their setters, while the role object can be swapped
 * whole. loginCheck and switchloginCheck build an LTBaseLoginVerify from the current activity and
 * the channel's uid and token, and keep it in loginVerifying until the callback object clears that
 * field.
 */
package com.zenmelin.sdk.base;

import android.app.Activity;

import com.zenmelin.sdk.base.account.net.LTBaseLoginVerify;
import com.zenmelin.sdk.base.bean.LTChargeInfo;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.bean.LTUserInfo;
import com.zenmelin.sdk.utils.Log.Logs;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

/**
 * The SDK's shared state: the current activity, the game's charge, user and role info, and the
 * login check under way.
 */
public class LTBaseDataCollector {
    /**
     * Made on the first getInstance call and kept for the life of the process.
     */
    private static LTBaseDataCollector instance;

    //是否正在执行登录
    public static boolean isExecuteLogin = false;

    /**
     * Null until the first activity is created; getPcode and exitGame read it, and both login
     * checks pass it on as their context.
     */
    private Activity mActivity;
    private final LTChargeInfo chargeInfo = new LTChargeInfo();
    private final LTUserInfo userInfo = new LTUserInfo();
    private LTRoleInfo roleInfo = new LTRoleInfo();

    //正在进行的登录校验，回调后清空
    LTBaseLoginVerify loginVerifying;

    public static LTBaseDataCollector getInstance() {
        if (instance == null) {
            instance = new LTBaseDataCollector();
        }
        return instance;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public LTChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public LTUserInfo getUserInfo() {
        return userInfo;
    }

    public LTRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(LTRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    //渠道登录后校验 uid、token
    public void loginCheck(HashMap<String, String> userInfos, String platformId) {
        // A missing "uid" or "token" key gives null here, which the check sends as an empty value.
        // start returns at once, and the answer comes later through LoginCallback on the main
        // thread.
        loginVerifying = new LTBaseLoginVerify(mActivity, userInfos.get("uid"), userInfos.get("token"), platformId, new LoginCallback(this));
        loginVerifying.start();
    }

    //渠道切换帐号后校验 uid、token
    public void switchloginCheck(HashMap<String, String> userInfos, String platformId) {
        loginVerifying = new LTBaseLoginVerify(mActivity, userInfos.get("uid"), userInfos.get("token"), platformId, new SwitchLoginCallback(this));
        loginVerifying.start();
    }

    //结束游戏：关闭当前 activity 并结束进程
    public void exitGame() {
        mActivity.finish();
        System.exit(0);
    }

    //自定义打点
    public void saveSDKCustomPoint(String key, String name, String category, String label, String value) {
        Logs.i(LTBaseConstant.LTLogTag, "saveSDKCustomPoint key = " + key + " name = " + name + " category = " + category
                + " label = " + label + " value = " + value);
    }

    //SDK 配置文件 ltgame.cfg 中的 pcode，读取失败为 ""
    public String getPcode() {
        // Any failure lands in the catch and gives "": no activity yet, a missing asset, or text
        // that is not JSON. optString also gives "" when the key is absent.
        try (InputStream in = mActivity.getAssets().open(LTBaseConstant.SDKCFGNAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8")).optString("pcode");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //当前语言，如 zh_CN
    public String getHeaderUserLocale() {
        Locale locale = Locale.getDefault();
        // Locale en-US gives "en_US"; a locale with no country, such as plain "en", gives "en_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
