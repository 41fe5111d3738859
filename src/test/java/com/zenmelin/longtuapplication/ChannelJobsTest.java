/*
 * Tests the channel adapter's jobs through the same path the game uses. GameActivity is set up,
 * and the channel comes from LTChannelsManage. Each job is checked by the reports GameActivity's
 * listener hears, in the form "Event code [data]", and by the calls that QuickSDK logs. Login,
 * switching and paying go through the QuickSDK User, Payment and QuickSDK singletons, plus a local
 * account server for the token check. reset puts those singletons and the role info back after
 * every test.
 */
package com.zenmelin.longtuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.zenmelin.android.channels.Info.LTBase_Channels_Info;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.bean.LTChargeInfo;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.channels.LTChannelsBaseInterface;
import com.zenmelin.sdk.base.channels.LTChannelsManage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import accountserver.AccountServer;

/** The channel's jobs, through the channel that LTChannelsManage makes and the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    private ActivityController<GameActivity> game;
    private LTChannelsBaseInterface channel;
    private Activity activity;
    /**
     * Taken after setup, so the Init and Login that GameActivity itself runs at creation are not
     * in it. Each test sees only the reports it causes.
     */
    private List<String> heard;
    /**
     * Only the tests that start an account server set this, and reset stops it.
     */
    private AccountServer server;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(GameActivity.class).setup();
        channel = LTChannelsManage.getInstance().getChannels();
        activity = LTBaseDataCollector.getInstance().getmActivity();
        heard = TestSupport.listen();
    }

    @After
    public void reset() {
        // Signs the QuickSDK user out so that no later test starts signed in.
        User.getInstance().signIn(null);
        QuickSDK.getInstance().setShowExitDialogForTest(true);
        LTBaseDataCollector.getInstance().setRoleInfo(new LTRoleInfo());
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void channelIsTheAdapterThatChannelsInfoNames() {
        LTBase_Channels_Info info = new LTBase_Channels_Info();
        // The channel's class is the package and class name that LTBase_Channels_Info gives,
        // joined with a dot.
        assertEquals(info.getPackageName() + "." + info.getClassName(), channel.getClass().getName());
        assertTrue(activity instanceof GameActivity);
    }

    @Test
    public void initSucceedsAndFailsWithCodeZeroOnAnEmptyProductCode() {
        channel.Init();
        // Init reports synchronously with code 0 and no data.
        assertEquals(List.of("InitSuccess 0 []"), heard);

        // LT_ProductCode is kept from index 7: seven characters leave an empty code.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("LT_ProductCode", "LTCODE_");
        channel.Init();
        // A product code that is empty after the cut makes Init report InitFail, still with code
        // 0, with the reason as its data.
        assertEquals("InitFail 0 [productCode or productKey is empty]", heard.get(1));
    }

    @Test
    public void loginIsCheckedByTheAccountServer() throws Exception {
        server = TestSupport.startAccountServer();
        User.getInstance().signIn(new UserInfo("u1", "player", "t1"));
        // Login is expected to clear this flag before returning true.
        LTBaseDataCollector.isExecuteLogin = true;

        assertTrue(channel.Login());
        assertFalse(LTBaseDataCollector.isExecuteLogin);
        // The account-server answer arrives off the test thread, hence the wait. The data holds
        // the server's JSON and the id, which is the uid after a "0535_" prefix.
        TestSupport.waitFor(() -> !heard.isEmpty());
        assertEquals("LoginSuccess 0 [{\"code\":0,\"msg\":\"success\",\"myId\":\"0535_u1\"}, 0535_u1]", heard.get(0));
    }

    @Test
    public void loginFailuresReachTheGameAsLoginCancel() throws Exception {
        channel.Login();
        // Without a signed-in user, Login reports LoginCancel 10 at once, before any server call.
        assertEquals("LoginCancel 10 [no user signed in]", heard.get(0));

        QuickSDK.getInstance().getLoginNotifier().onCancel();
        // QuickSDK's own login cancel reaches the game as code 11 with no data.
        assertEquals("LoginCancel 11 []", heard.get(1));

        // No account server address saved: the check gets no answer.
        User.getInstance().signIn(new UserInfo("u1", "player", "t1"));
        channel.Login();
        TestSupport.waitFor(() -> heard.size() == 3);
        assertEquals("LoginCancel 10 [no answer from the account server]", heard.get(2));

        server = TestSupport.startAccountServer();
        // An empty token is still reported as LoginCancel 10, and this report too arrives
        // asynchronously.
        User.getInstance().signIn(new UserInfo("u1", "player", ""));
        channel.Login();
        TestSupport.waitFor(() -> heard.size() == 4);
        assertEquals("LoginCancel 10 [uid or token is empty]", heard.get(3));
    }

    @Test
    public void switchAccountResetsTheRoleOrFailsWithCodeTen() throws Exception {
        server = TestSupport.startAccountServer();
        LTBaseDataCollector.getInstance().getRoleInfo().setRoleName("old role");

        // A switch with a valid token reports SwitchingLoginSuccess in the same shape as a login.
        // It also clears the role, so the old role name becomes null.
        User.getInstance().switchAccount(new UserInfo("u2", "second", "t2"));
        TestSupport.waitFor(() -> !heard.isEmpty());
        assertEquals("SwitchingLoginSuccess 0 [{\"code\":0,\"msg\":\"success\",\"myId\":\"0535_u2\"}, 0535_u2]", heard.get(0));
        assertNull(LTBaseDataCollector.getInstance().getRoleInfo().getRoleName());

        // An empty token fails the switch with code 10 and no data.
        User.getInstance().switchAccount(new UserInfo("u3", "third", ""));
        TestSupport.waitFor(() -> heard.size() == 2);
        assertEquals("SwitchingLoginFail 10 []", heard.get(1));
    }

    @Test
    public void logoutReportsLogoutSuccess() {
        channel.logout();
        // logout reports success synchronously.
        assertEquals(List.of("LogoutSuccess 0 []"), heard);
    }

    @Test
    public void payHandsTheOrderInYuanToQuickSdk() throws Exception {
        LTChargeInfo charge = LTBaseDataCollector.getInstance().getChargeInfo();
        charge.setOrderId("cp-1");
        // The combined price is in hundredths, so "650" becomes 6.5 for both amount and price. A
        // count of 3 does not divide the price.
        charge.setCombinePrice("650");
        charge.setPropCount("3");
        charge.setPropName("gem");
        charge.setPropDes("a gem");
        charge.setPropId("p1");
        LTBaseDataCollector.getInstance().getRoleInfo().setServerid("s1");
        // Analysis_ChargrInfo takes notify_url as the callbackUrl for the order.
        assertTrue(channel.Analysis_ChargrInfo(new JSONObject("{\"notify_url\":\"https://game.example/notify\"}")));
        // Marks the next QuickSDK payment as paid, so Pay reports PaymentOrderSuccess.
        Payment.getInstance().markNextPaymentPaidForTest();

        assertTrue(channel.Pay());
        assertEquals(List.of("PaymentOrderSuccess 0 []"), heard);
        List<String> log = TestSupport.quickSdkLog();
        String pay = log.get(log.size() - 1);
        // extrasParams carries the game's order id. The role's server id "s1" is not numeric and
        // is passed as 0.
        assertTrue(pay, pay.startsWith("pay order = {goodsDesc=a gem, cpOrderID=cp-1, goodsName=gem, count=3, amount=6.5, price=6.5,"
                + " goodsID=p1, extrasParams=cp-1, callbackUrl=https://game.example/notify} role = {serverID=0,"));
    }

    @Test
    public void payFailuresAndAMissingNotifyUrl() {
        LTChargeInfo charge = LTBaseDataCollector.getInstance().getChargeInfo();
        charge.setOrderId("cp-2");
        charge.setCombinePrice("100");
        charge.setPropCount("1");

        channel.Pay();
        // Without the paid mark, Pay reports PaymentFail 102.
        assertEquals("PaymentFail 102 []", heard.get(0));
        QuickSDK.getInstance().getPayNotifier().onCancel("cp-2");
        // QuickSDK's pay cancel for the order reaches the game as PaymentFail 103.
        assertEquals("PaymentFail 103 []", heard.get(1));
        // A charge JSON without notify_url makes Analysis_ChargrInfo throw.
        assertThrows(RuntimeException.class, () -> channel.Analysis_ChargrInfo(new JSONObject()));
    }

    @Test
    public void roleReportMarksOnlyTheRegisterTypeAsNew() {
        LTRoleInfo role = new LTRoleInfo();
        role.setServername("S1");
        role.setRoleLv("12");
        LTBaseDataCollector.getInstance().setRoleInfo(role);

        // Type 2 is the only one reported with isCreate true; types 1 and 3 give false.
        channel.sendRoleInfo(2, "7", "hero", "r1");
        channel.sendRoleInfo(1, "7", "hero", "r1");
        // A non-numeric server id "seven" is reported as serverID 0, and gameUserLevel comes from
        // the role's level of 12.
        channel.sendRoleInfo(3, "seven", "hero", "r1");
        List<String> log = TestSupport.quickSdkLog();
        List<String> reports = log.subList(log.size() - 3, log.size());
        assertTrue(reports.get(0), reports.get(0).startsWith("setGameRoleInfo isCreate = true {serverName=S1, serverID=7,"
                + " gameRoleName=hero, gameRoleID=r1, gameBalance=0, vipLevel=0, gameUserLevel=12,"));
        assertTrue(reports.get(1).startsWith("setGameRoleInfo isCreate = false {serverName=S1, serverID=7,"));
        assertTrue(reports.get(2).startsWith("setGameRoleInfo isCreate = false {serverName=S1, serverID=0,"));

        // With no role info, sendRoleInfo still reports. The server name becomes null and the
        // level 0, while the id, name and role id come from the arguments.
        LTBaseDataCollector.getInstance().setRoleInfo(null);
        channel.sendRoleInfo(1, "7", "hero", "r1");
        assertTrue(TestSupport.quickSdkLog().get(log.size()).startsWith("setGameRoleInfo isCreate = false"
                + " {serverName=null, serverID=7, gameRoleName=hero, gameRoleID=r1, gameBalance=0, vipLevel=0, gameUserLevel=0,"));
    }

    @Test
    public void exitEndsTheGameOnlyWhenQuickSdkShowsItsDialog() {
        // When QuickSDK shows its exit dialog, Exit is expected to end the process with status 0
        // and finish the activity.
        assertEquals(0, TestSupport.exitStatusOf(() -> channel.Exit()));
        assertTrue(activity.isFinishing());

        QuickSDK.getInstance().setShowExitDialogForTest(false);
        // When QuickSDK has no exit dialog, Exit returns false.
        assertFalse(channel.Exit());
    }

    @Test
    public void channelExtendGivesTheExtrasConfigValue() {
        // Channel_Extend returns the extras config value for the key; the second argument is not
        // part of the result.
        assertEquals("74019265", channel.Channel_Extend("LT_ProductKey", "unused"));
    }

    @Test
    public void lifecycleReachesQuickSdkAndTheFlagsHold() {
        // Drives GameActivity through its callbacks. Each of them forwards to the channel, which
        // forwards to QuickSDK, and QuickSDK logs every call.
        game.pause().stop().restart().start().resume().newIntent(new Intent("again"));
        channel.onActivityResult(5, Activity.RESULT_OK, null);
        // These two calls go straight to the channel, since the controller here does not trigger
        // them.
        channel.onRequestPermissionsResult(6, new String[]{"p"}, new int[]{0});
        game.pause().stop().destroy();

        String log = String.join("\n", TestSupport.quickSdkLog());
        for (String call : new String[]{"onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent Intent { act=again",
                "onActivityResult " + activity + " requestCode = 5 resultCode = -1", "onRequestPermissionsResult requestCode = 6", "onDestroy"}) {
            assertTrue(call, log.contains(call));
        }
        assertFalse(channel.isUserCenterEnable());
        assertFalse(channel.isSwitchAccountEnable());
        // The channel offers logout, but neither a user center nor account switching.
        assertTrue(channel.isLogoutEnable());
    }
}
