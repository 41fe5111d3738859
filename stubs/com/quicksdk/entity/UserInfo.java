// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): the user
// that the SDK's sign-in hands to the login and switch-account notifiers. The stand-in has no
// real-name check, so age and real name stay unknown (0 and "").
package com.quicksdk.entity;

public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() { return uid; }
    public String getUserName() { return userName; }
    public String getToken() { return token; }
    public int getAge() { return 0; }
    public String getRealName() { return ""; }
}
