/*
 * Handles the result of a switch-login check for an LTBaseDataCollector. It clears the collector's
 * loginVerifying field on both outcomes, then reports through LTBaseUnionCallBack.
 */
package com.zenmelin.sdk.base;

import com.zenmelin.sdk.base.account.net.LTBaseLoginVerify;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.channels.LTChannelsManage;

class SwitchLoginCallback implements LTBaseLoginVerify.OnCompleteListener {

    final  LTBaseDataCollector dataCollector;

    SwitchLoginCallback(LTBaseDataCollector dataCollector){ this.dataCollector = dataCollector; }


    @Override
    public void onComplete_Success(String jsonStr, String myId) {
        // Role info is reset to an empty LTRoleInfo before the channel and union success callbacks
        // fire.
        dataCollector.loginVerifying = null;
        // 清空角色信息
        dataCollector.setRoleInfo(null);
        dataCollector.setRoleInfo(new LTRoleInfo());
        LTChannelsManage.getInstance().LoginVerifySuccess();
        LTBaseUnionCallBack.SwitchingLoginSuccess(jsonStr,myId);
    }

    @Override
    public void onComplete_Fail(int code, String msg) {
        dataCollector.loginVerifying = null;
        // The check's own code and message are not passed on; the union callback always gets 10
        // and an empty string.
        LTBaseUnionCallBack.SwitchingLoginFail(10,"");
    }

}
