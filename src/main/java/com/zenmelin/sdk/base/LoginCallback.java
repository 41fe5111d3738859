/*
 * Takes the account server's answer to a first login, on the main thread, and turns it into the
 * game's LoginSuccess or LoginCancel report.
 */
package com.zenmelin.sdk.base;

import com.zenmelin.sdk.base.account.net.LTBaseLoginVerify;
import com.zenmelin.sdk.base.channels.LTChannelsManage;

/**
 * This handles the result of verifying a login. Both outcomes clear loginVerifying before
 * anything else.
 */
class LoginCallback implements LTBaseLoginVerify.OnCompleteListener {

    final  LTBaseDataCollector dataCollector;

    LoginCallback(LTBaseDataCollector dataCollector){ this.dataCollector = dataCollector; }


    @Override
    public void onComplete_Success(String jsonStr, String myId) {
        // The channel adapter is told before the game, so its LoginVerifySuccess work runs before
        // the game's LoginSuccess report.
        dataCollector.loginVerifying = null;
        LTChannelsManage.getInstance().LoginVerifySuccess();
        LTBaseUnionCallBack.LoginSuccess(jsonStr,myId);
    }

    @Override
    public void onComplete_Fail(int code, String msg) {
        dataCollector.loginVerifying = null;
        // A refused check is reported as code 10 with the check's message.
        LTBaseUnionCallBack.LoginCancel(10,msg);
    }

}
