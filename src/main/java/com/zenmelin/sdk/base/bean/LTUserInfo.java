/*
 * Plain holder for the signed-in user's details. String fields start as "" rather than null, so
 * readers can test them with isEmpty or length without a null check. Both int fields start at 0.
 * For userType that means an account user; for userLoginOtherType it matches none of the listed
 * third-party types.
 */
package com.zenmelin.sdk.base.bean;

/**
 * The signed-in user, as the welcome banner names it.
 */
public class LTUserInfo {
    private String viewName = "";//显示名，非空时优先显示
    /**
     * For example, 0 is an account user whose login method is in currentUserType, 2 is a
     * third-party user whose kind is in userLoginOtherType, and 1 falls under guest.
     */
    private int userType;//0 帐号用户，2 第三方用户，其他为游客
    private String currentUserType = "";//帐号用户的登录方式："phone"、"email" 或其他
    private String userPhone = "";
    private String userEmail = "";
    private String userName = "";
    private int userLoginOtherType;//第三方类型：3 Google，4 Facebook，5 Apple，6 Twitter
    private String userNick = "";

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCurrentUserType() {
        return currentUserType;
    }

    public void setCurrentUserType(String currentUserType) {
        this.currentUserType = currentUserType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserLoginOtherType() {
        return userLoginOtherType;
    }

    public void setUserLoginOtherType(int userLoginOtherType) {
        this.userLoginOtherType = userLoginOtherType;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
