/*
 * Defines the calls a channel adapter must answer, covering the account flow, payment, exit, role
 * reports and the activity's lifecycle events. LTChannelsManage builds the one adapter by
 * reflection through a no-argument constructor, so each subclass needs one. The three non-abstract
 * methods only log unless a subclass overrides them; every other method must be written by the
 * adapter.
 */
package com.zenmelin.sdk.base.channels;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.utils.Log.Logs;

import org.json.JSONObject;

/**
 * Base of every channel adapter: the calls that the base SDK and the game route to the channel.
 */
public abstract class LTChannelsBaseInterface {

    public void onCreate(Bundle savedInstanceState) {
        Logs.i(LTBaseConstant.LTLogTag, "LTChannelsBaseInterface onCreate");
    }

    //登录校验成功后调用
    public void LoginVerifySuccess() {
        Logs.i(LTBaseConstant.LTLogTag, "LTChannelsBaseInterface LoginVerifySuccess");
    }

    public void onNewIntent(Intent intent) {
        Logs.i(LTBaseConstant.LTLogTag, "LTChannelsBaseInterface onNewIntent intent = " + intent);
    }

    public abstract void Init();

    public abstract boolean Pay();

    public abstract boolean Login();

    public abstract void Destroyed();

    public abstract boolean isUserCenterEnable();

    public abstract void Goto_UserCenter();

    public abstract void logout();

    public abstract boolean isSwitchAccountEnable();

    public abstract void SwitchAccount();

    public abstract boolean isLogoutEnable();

    public abstract boolean Exit();

    public abstract boolean Analysis_ChargrInfo(JSONObject jsonObject);

    /**
     * Varargs let callers pass any number of strings for channel-specific requests; the adapter
     * decides what they mean and what string to return.
     */
    public abstract String Channel_Extend(String... args);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void sendRoleInfo(int type, String serverid, String rolename, String roleid);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void ShowFloatFrame();

    public abstract void CloseFloatFrame();

    public abstract void onConfigurationChanged(Configuration configuration);
}
