/*
 * Connects the game's generic channel interface to the QuickSDK channel library. Init reads a
 * product code and key from the manifest meta-data and starts the library. It then registers one
 * notifier each for init, login, logout, account switch, payment and exit, and finally calls the
 * library's init with the code and key. Login, Pay, logout, Exit and sendRoleInfo build library
 * requests from data held by LTBaseDataCollector. The notifiers turn the library's asynchronous
 * results into LTBaseUnionCallBack calls or collector checks. Activity lifecycle calls are passed
 * through to the library's Sdk object. Analysis_ChargrInfo must run before Pay for a server
 * callback URL to be attached to the order.
 */
package com.zenmelin.android.channels.YouMeng;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.LTBaseUnionCallBack;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.channels.LTChannelsBaseInterface;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LTBase_YouMeng_Charging extends LTChannelsBaseInterface {
    //    productCode、productKey  : 需要渠道商自己提供

    private String productCode;
    private String productKey;

    /**
     * Manifest meta-data keys read in Init. The code entry is read as a string and the key entry
     * as an int.
     */
    private String productCode_KEY = "LT_ProductCode";//与渠道商申请个对应的名字
    private String productKey_KEY = "LT_ProductKey";//与渠道商申请个对应的名字
    private int targetSdkVersion;

    //-(uid1_uid2)-区分渠道商
    private static final String userPlatformId = "0535";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logs.i("LTBaseSDKLog", "  savedInstanceState  ");
    }

    //初始化回调
    @Override
    public void Init() {
        Logs.i("LTBaseSDKLog", "Init");

        ApplicationInfo applicationInfo = null;
        // The lookup uses GET_META_DATA so that metaData is filled in for the reads below.
        try {
            applicationInfo = LTBaseDataCollector.getInstance().getmActivity().getPackageManager()
                    .getApplicationInfo(LTBaseDataCollector.getInstance().getmActivity().getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // substring(7) drops the first seven characters of the stored code, so the meta-data value
        // must be at least seven characters long. For example, abcdefg12345 yields 12345.
        productCode = applicationInfo.metaData.getString(productCode_KEY).substring(7);
        // The key is read as an int and turned into a string. A missing entry gives "0".
        productKey = String.valueOf(applicationInfo.metaData.getInt(productKey_KEY, 0));
        targetSdkVersion = applicationInfo.targetSdkVersion;
        Logs.i("LTBaseSDKLog", " Init  productCode = " + productCode +
                " productKey = " + productKey);

        // The library's onCreate runs before any notifier is set and before init is called.
        Sdk.getInstance().onCreate(LTBaseDataCollector.getInstance().getmActivity());//sdk init

        //全局回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                //初始化成功
                Logs.i("LTBaseSDKLog", " onSuccess ");
                LTBaseUnionCallBack.InitSuccess();
            }

            @Override
            public void onFailed(String s, String s1) {
                //初始化失败
                Logs.i("LTBaseSDKLog", " onFailed message = " + s + " trace = " + s1);
                LTBaseUnionCallBack.InitFail(0, s);
            }
        });

        // The notifiers are field objects created with this instance, so they already exist here.
        // Registering them before Sdk.init means results from init onward find a listener.
        QuickSDK.getInstance().setLoginNotifier(mLoginNotifier);
        QuickSDK.getInstance().setLogoutNotifier(mLogoutNotifier);
        QuickSDK.getInstance().setSwitchAccountNotifier(mSwitchAccountNotifier);
        QuickSDK.getInstance().setPayNotifier(mPayNotifier);
        QuickSDK.getInstance().setExitNotifier(mExitNotifier);

        //信息文档配置
        Sdk.getInstance().init(LTBaseDataCollector.getInstance().getmActivity(), productCode, productKey);
    }

    //支付数据传递
    @Override
    public boolean Pay() {
        //参数需要具体根据实际接入时渠道给的要求传入
        String cpOrderID = LTBaseDataCollector.getInstance().getChargeInfo().getOrderId(); //订单号
        // The charge price comes in fen and the library expects yuan. For example, a combined
        // price of "600" becomes 6.0.
        double price = Double.valueOf(LTBaseDataCollector.getInstance().getChargeInfo().getCombinePrice()) / 100; //支付金额（元）每个渠道支付金额的单位都不一样，请看清楚，不要少收钱
        String goodsName = "";
        if (!LTSDKUtils.isEmpty(LTBaseDataCollector.getInstance().getChargeInfo().getPropCount()) && Integer.parseInt(LTBaseDataCollector.getInstance().getChargeInfo().getPropCount()) > 1) {
            goodsName = LTBaseDataCollector.getInstance().getChargeInfo().getPropCount() + LTBaseDataCollector.getInstance().getChargeInfo().getPropName(); //商品名称
        } else {
            goodsName = LTBaseDataCollector.getInstance().getChargeInfo().getPropName(); //商品名称
        }
        String goodsDesc = LTBaseDataCollector.getInstance().getChargeInfo().getPropDes(); //商品描述（没有可以不填）
        int gameServerId = 0;
        try {
            // A server id that is not numeric leaves 0, so "s12" is sent as "0".
            gameServerId = Integer.parseInt(LTBaseDataCollector.getInstance().getRoleInfo().getServerid()); //游戏服务器ID
        } catch (Exception e) {
            e.printStackTrace();
        }
        String gameServerName = LTBaseDataCollector.getInstance().getRoleInfo().getServername(); //游戏服务器名称
        String gameRoleName = LTBaseDataCollector.getInstance().getRoleInfo().getRoleName(); //游戏角色名称
        String gameRoleId = LTBaseDataCollector.getInstance().getRoleInfo().getRoleId(); //游戏角色ID
        String gameRoleGrade = LTBaseDataCollector.getInstance().getRoleInfo().getRolelevel(); //游戏角色等级
        String gameRoleVip = LTBaseDataCollector.getInstance().getRoleInfo().getRoleVipLv(); //角色VIP
        String gameRoleBalance = "0"; //角色余额
        String partyName = ""; //帮派名称，没有可以不传
        String propId = LTBaseDataCollector.getInstance().getChargeInfo().getPropId(); //商品ID
        // The order id is sent a second time as the pass-through parameter, and it comes back as
        // extrasParams in mPayNotifier.
        String extrasParams = LTBaseDataCollector.getInstance().getChargeInfo().getOrderId();
        String roleCreateTime = LTBaseDataCollector.getInstance().getRoleInfo().getRoleCreateTime();
        // A missing creation time falls back to the current Unix time in whole seconds. For
        // example, 5500 ms gives "5".
        if (LTSDKUtils.isEmpty(roleCreateTime)) {
            roleCreateTime = String.valueOf(System.currentTimeMillis() / 1000);
        }

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(String.valueOf(gameServerId));//游戏区服ID(必填)
        gameRoleInfo.setServerName(gameServerName);//游戏区服名称(必填)
        gameRoleInfo.setGameRoleName(gameRoleName);//角色名称(必填)
        gameRoleInfo.setGameRoleID(gameRoleId);//角色ID(必填)
        gameRoleInfo.setGameUserLevel(gameRoleGrade);//游戏角色等级(必填)
        gameRoleInfo.setVipLevel(gameRoleVip);//角色VIP等级(必填)
        gameRoleInfo.setGameBalance(gameRoleBalance);//角色游戏币余额(必填)
        gameRoleInfo.setPartyName(partyName);//帮派名称(若游戏没有可以不传)
        gameRoleInfo.setRoleCreateTime(roleCreateTime);//角色创建时间(必填)

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsDesc(goodsDesc);//商品描述(选填)
        orderInfo.setCpOrderID(cpOrderID);//订单号(必填)
        orderInfo.setGoodsName(LTBaseDataCollector.getInstance().getChargeInfo().getPropName());//商品名称(必填)
        // The count is parsed without the empty check used above, so the prop count must be a
        // numeric string by this point.
        orderInfo.setCount(Integer.parseInt(LTBaseDataCollector.getInstance().getChargeInfo().getPropCount()));//设置数量
        // Amount and unit price both get the same yuan value, whatever the count is.
        orderInfo.setAmount(price);//金额(单位:元,传进来的钱为分,需除以100)
        orderInfo.setPrice(price);//单价
        orderInfo.setGoodsID(propId);//商品的ID
        orderInfo.setExtrasParams(extrasParams);//订单号作为透传参数
        // callbackUrl is set only by Analysis_ChargrInfo. While it is still empty, the order goes
        // out without a callback URL.
        if (!callbackUrl.isEmpty()) {
            Logs.i("LTBaseSDKLog", " callbackUrl != null");
            orderInfo.setCallbackUrl(callbackUrl);//支付成功回调的接口url,必传,否则无法正常进行服务端回调
        }
        // Returns true as soon as the request is handed off. The outcome arrives later through
        // mPayNotifier.
        Payment.getInstance().pay(LTBaseDataCollector.getInstance().getmActivity(), orderInfo, gameRoleInfo);

        return true;
    }

    //登陆接口数据传递
    @Override
    public boolean Login() {
        Logs.f("LTBaseSDKLog", " LoginLoginLogin ");
        // The result arrives asynchronously through mLoginNotifier. The collector's isExecuteLogin
        // flag is cleared right after the request is made.
        User.getInstance().login(LTBaseDataCollector.getInstance().getmActivity());
        LTBaseDataCollector.isExecuteLogin = false;
        return true;
    }

    @Override
    public void LoginVerifySuccess() {
        super.LoginVerifySuccess();
        Logs.f("LTBaseSDKLog", " LoginVerifySuccess ");
    }

    //sdk destroy
    @Override
    public void Destroyed() {
        Sdk.getInstance().onDestroy(LTBaseDataCollector.getInstance().getmActivity());
    }

    //渠道查看用户中心接口
    @Override
    public boolean isUserCenterEnable() {
        // Returns false to declare this feature absent. Goto_UserCenter below does nothing.
        return false;
    }

    @Override
    public void Goto_UserCenter() {

    }

    //点击注销后执行的操作，如在游戏初始化的时候就调用SDK注销回调逻辑请在此处注释
    @Override
    public void logout() {
        // The outcome is reported through mLogoutNotifier.
        User.getInstance().logout(LTBaseDataCollector.getInstance().getmActivity());
    }

    //渠道查看多账号切换接口
    @Override
    public boolean isSwitchAccountEnable() {
        // Returns false, and SwitchAccount below does nothing. Account-switch results are still
        // handled by mSwitchAccountNotifier if the library reports them.
        return false;
    }

    //多账号切换接口
    @Override
    public void SwitchAccount() {

    }

    //渠道查看用户注销接口
    @Override
    public boolean isLogoutEnable() {
        return true;
    }

    //SDK softExit or exit
    @Override
    public boolean Exit() {
        // Only when the library shows its own exit dialog does this start the library's exit and
        // return true. exitGame then runs from mExitNotifier on success. Otherwise this returns
        // false without calling the library.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(LTBaseDataCollector.getInstance().getmActivity());
            return true;
        }
        return false;
    }

    //充值信息回去Notify_Url
    private String callbackUrl = "";
    @Override
    public boolean Analysis_ChargrInfo(JSONObject jsonObject) {
        Logs.i("LTBaseSDKLog", " jsonObject = " + jsonObject.toString());

        try {
            // A missing notify_url key raises JSONException, which is rethrown as a
            // RuntimeException, so this method never returns false.
            callbackUrl = jsonObject.getString("notify_url");
            return true;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //提供除支付数据外的其他的支付接口调用
    @Override
    public String Channel_Extend(String... args) {
        Logs.i("LTBaseSDKLog", " data = " + Arrays.toString(args));
        //读取QuickSDK的扩展配置
        return Extend.getInstance().getExtrasConfig(args[0]);
    }

    @Override
    public void onStart() {
        // Skips the library call while the collector has no activity.
        if (LTBaseDataCollector.getInstance().getmActivity() != null) {
            Sdk.getInstance().onStart(LTBaseDataCollector.getInstance().getmActivity());
        }
    }

    @Override
    public void onResume() {
        // ShowFloatFrame and CloseFloatFrame are empty in this class, so resume and stop only
        // forward to the library.
        ShowFloatFrame();
        Sdk.getInstance().onResume(LTBaseDataCollector.getInstance().getmActivity());
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(LTBaseDataCollector.getInstance().getmActivity());
    }

    @Override
    public void onStop() {
        CloseFloatFrame();
        Sdk.getInstance().onStop(LTBaseDataCollector.getInstance().getmActivity());
    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(LTBaseDataCollector.getInstance().getmActivity());
    }

    //供渠道调取其他接口使用，没有直接删除
    @Override
    public void sendRoleInfo(final int type, final String serverid, final String rolename, final String roleid) {
        Logs.i("LTBaseSDKLog", "sendRoleInfo, type == " + type + ", serverid == " + serverid + ", rolename == " + rolename + ", roleid == " + roleid);
        // Level and VIP default to "0" unless the collector holds a role info with non-empty
        // values.
        String rolelv = "0";
        String rolevipLv = "0";

        if (LTBaseDataCollector.getInstance().getRoleInfo() != null) {
            if (!LTSDKUtils.isEmpty(LTBaseDataCollector.getInstance().getRoleInfo().getRoleLv())) {
                rolelv = LTBaseDataCollector.getInstance().getRoleInfo().getRoleLv();
            }
        }

        if (LTBaseDataCollector.getInstance().getRoleInfo() != null) {
            if (!LTSDKUtils.isEmpty(LTBaseDataCollector.getInstance().getRoleInfo().getRoleVipLv())) {
                rolevipLv = LTBaseDataCollector.getInstance().getRoleInfo().getRoleVipLv();
            }
        }

        int gameServerId = 0;
        try {
            // A non-numeric server id leaves 0, the same fallback Pay uses.
            gameServerId = Integer.parseInt(serverid); //游戏服务器ID
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the current time in seconds when there is no role info or no creation
        // time.
        String roleCreateTime = LTBaseDataCollector.getInstance().getRoleInfo() != null ? LTBaseDataCollector.getInstance().getRoleInfo().getRoleCreateTime() : null;
        if (LTSDKUtils.isEmpty(roleCreateTime)) {
            roleCreateTime = String.valueOf(System.currentTimeMillis() / 1000);
        }

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        // Server name is null when the collector has no role info.
        gameRoleInfo.setServerName(LTBaseDataCollector.getInstance().getRoleInfo() != null ? LTBaseDataCollector.getInstance().getRoleInfo().getServername() : null);//游戏区服名称(必填)
        gameRoleInfo.setServerID(String.valueOf(gameServerId));//游戏区服ID(必填)
        gameRoleInfo.setGameRoleName(rolename);//角色名称(必填)
        gameRoleInfo.setGameRoleID(roleid);//角色ID(必填)
        gameRoleInfo.setGameBalance("0");//角色游戏币余额(必填)
        gameRoleInfo.setVipLevel(rolevipLv);//角色VIP等级(必填)
        gameRoleInfo.setGameUserLevel(rolelv);//游戏角色等级(必填)
        gameRoleInfo.setPartyName("");//帮派名称(若游戏没有可以不传)
        gameRoleInfo.setRoleCreateTime(roleCreateTime);//角色创建时间(必填)
        gameRoleInfo.setPartyId("1");//帮派ID
        gameRoleInfo.setGameRoleGender("0");//性别
        gameRoleInfo.setGameRolePower("0");//战斗力
        gameRoleInfo.setPartyRoleId("0");//角色职位
        gameRoleInfo.setPartyRoleName("0");//角色所在帮派中的名称
        gameRoleInfo.setProfessionId("0");//角色职业ID
        gameRoleInfo.setProfession("0");//角色职业
        gameRoleInfo.setFriendlist("无");//好友关系列表

        // type is compared with the numeric values of the LTRoleInfo send-type strings. The
        // register type sets the create flag to true, while login and every other type send false.
        if (Integer.parseInt(LTRoleInfo.LTROLE_SENDTYPE_LOGIN) == type) { //角色登录
            User.getInstance().setGameRoleInfo(LTBaseDataCollector.getInstance().getmActivity(), gameRoleInfo, false);
        } else if (Integer.parseInt(LTRoleInfo.LTROLE_SENDTYPE_REGISTER) == type) {//角色创建
            User.getInstance().setGameRoleInfo(LTBaseDataCollector.getInstance().getmActivity(), gameRoleInfo, true);
        } else {
            User.getInstance().setGameRoleInfo(LTBaseDataCollector.getInstance().getmActivity(), gameRoleInfo, false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logs.i("LTBaseSDKLog", " onActivityResult requestCode =" + requestCode + ",resultCode = " + resultCode + ",data = " + data);
        Sdk.getInstance().onActivityResult(LTBaseDataCollector.getInstance().getmActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logs.i("LTBaseSDKLog", " onRequestPermissionsResult requestCode =" + requestCode);
        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //打开悬浮球
    @Override
    public void ShowFloatFrame() {
    }

    //关闭悬浮球
    @Override
    public void CloseFloatFrame() {
    }

    /**
     * Configuration changes are not passed to the library.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }


    //渠道方回调接口
    private LoginNotifier mLoginNotifier = new LoginNotifier() {

        @Override
        public void onSuccess(UserInfo userInfo) {
            //登录成功
            Logs.fi("LTBaseSDKLog", " mLoginNotifier   userInfo " +
                    "uid = " + userInfo.getUID() +
                    " username = " + userInfo.getUserName() +
                    " getChannelType = " + Extend.getInstance().getChannelType() +
                    " getDeviceID = " + Extend.getInstance().getDeviceID(LTBaseDataCollector.getInstance().getmActivity()) +
                    " getAge = " + userInfo.getAge() +
                    " getRealName = " + userInfo.getRealName());

            // Only uid and token go into the map checked by loginCheck. The name, age and real
            // name are only logged.
            HashMap<String, String> userInfos = new HashMap<>();
            userInfos.put("uid", userInfo.getUID());
            userInfos.put("token", userInfo.getToken());
            LTBaseDataCollector.getInstance().loginCheck(userInfos, userPlatformId);
        }

        @Override
        public void onFailed(String s, String s1) {
            //登录失败
            Logs.i("LTBaseSDKLog", " mLoginNotifier onFailed s = " + s + " s1 = " + s1);
            // Failure and cancel both report LoginCancel, told apart by codes 10 and 11.
            LTBaseUnionCallBack.LoginCancel(10, s);
        }

        @Override
        public void onCancel() {
            //取消登录
            Logs.i("LTBaseSDKLog", " mLoginNotifier onCancel");
            LTBaseUnionCallBack.LoginCancel(11, "");
        }
    };

    private LogoutNotifier mLogoutNotifier = new LogoutNotifier() {

        @Override
        public void onSuccess() {
            Logs.i("LTBaseSDKLog", " onSuccess");
            //清除SDK登录信息
            LTBaseUnionCallBack.LogoutSuccess();

        }

        // A logout failure is only logged and produces no callback.
        @Override
        public void onFailed(String s, String s1) {
            //注销失败
            Logs.i("LTBaseSDKLog", " onFailed  s = " + s);
        }
    };

    private SwitchAccountNotifier mSwitchAccountNotifier = new SwitchAccountNotifier() {

        @Override
        public void onSuccess(UserInfo userInfo) {
            //切换账号成功
            Logs.fi("LTBaseSDKLog", " mSwitchAccountNotifier userInfo " +
                    "uid = " + userInfo.getUID() +
                    " username = " + userInfo.getUserName() +
                    " getChannelType = " + Extend.getInstance().getChannelType() +
                    " getDeviceID = " + Extend.getInstance().getDeviceID(LTBaseDataCollector.getInstance().getmActivity()) +
                    " getAge = " + userInfo.getAge() +
                    " getRealName = " + userInfo.getRealName());

            HashMap<String, String> userInfos = new HashMap<>();
            userInfos.put("uid", userInfo.getUID());
            userInfos.put("token", userInfo.getToken());
            // Builds the same uid and token map as login, but checks it through switchloginCheck
            // instead of loginCheck.
            LTBaseDataCollector.getInstance().switchloginCheck(userInfos, userPlatformId);
        }

        @Override
        public void onFailed(String s, String s1) {
            // A switch failure or cancel is only logged.
            Logs.i("LTBaseSDKLog", " mSwitchAccountNotifier onFailed s = " + s);
        }

        @Override
        public void onCancel() {
            Logs.i("LTBaseSDKLog", " mSwitchAccountNotifier onCancel ");
        }

    };

    private PayNotifier mPayNotifier = new PayNotifier() {

        @Override
        public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
            Logs.i("LTBaseSDKLog", " mPayNotifier onSuccess sdkOrderID = " + sdkOrderID + " cpOrderID = " + cpOrderID + " extrasParams = " + extrasParams);
            // Reports PaymentOrderSuccess without passing on the order ids, which are only logged.
            LTBaseUnionCallBack.PaymentOrderSuccess();
        }

        @Override
        public void onFailed(String cpOrderID, String message, String extrasParams) {
            Logs.i("LTBaseSDKLog", " mPayNotifier cpOrderID = " + cpOrderID + " message = " + message);
            // Failure and cancel both report PaymentFail, told apart by codes 102 and 103.
            LTBaseUnionCallBack.PaymentFail(102);
        }

        @Override
        public void onCancel(String cpOrderID) {
            Logs.i("LTBaseSDKLog", " mPayNotifier onCancel ");
            LTBaseUnionCallBack.PaymentFail(103);
        }

    };

    private ExitNotifier mExitNotifier = new ExitNotifier() {

        @Override
        public void onSuccess() {
            Logs.i("LTBaseSDKLog", " mExitNotifier onSuccess ");
            // exitGame runs only after the library confirms the exit. A failed exit is just
            // logged.
            LTBaseDataCollector.getInstance().exitGame();
        }

        @Override
        public void onFailed(String message, String trace) {
            Logs.i("LTBaseSDKLog", " mExitNotifier onFailed message = " + message);
        }
    };

}
