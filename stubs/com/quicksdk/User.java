// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): the user
// account. There is no account system behind it: login hands on the user that the stand-in's
// own signIn call put there (the start run's or a test's), and fails when there is none.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User instance = new User();

    private UserInfo signedInUser;

    public static User getInstance() {
        return instance;
    }

    /** Stand-in's own call: the user signs in on the SDK's own login page. */
    public void signIn(UserInfo user) {
        signedInUser = user;
    }

    /** Stand-in's own call: the user switches to another account in the SDK's own UI. */
    public void switchAccount(UserInfo user) {
        signedInUser = user;
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(user);
    }

    public void login(Activity activity) {
        Log.i(QuickSDK.TAG, "login " + activity);
        if (signedInUser == null) {
            QuickSDK.getInstance().loginNotifier.onFailed("no user signed in", "");
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(signedInUser);
        }
    }

    public void logout(Activity activity) {
        Log.i(QuickSDK.TAG, "logout " + activity);
        signedInUser = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo isCreate = " + isCreate + " " + gameRoleInfo);
    }
}
