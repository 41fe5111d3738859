/*
 * Robolectric tests of two SDK views shown over GameActivity. The first is the auto-login welcome
 * banner, a singleton float window that shows one name, cuts long names and closes itself after
 * two seconds. The second is the local agreement dialog: its three links open LTSpecifyingWebView
 * pages, agreeing saves flags to shared preferences and tells the listener, and refusing shows an
 * LTTip whose exit button ends the game. banners() finds the banner windows by scanning every
 * window root for the username view.
 */
package com.zenmelin.longtuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenmelin.longtubasesdk.R;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.account.ui.LTAccountAutoLoginFloatFrame;
import com.zenmelin.sdk.base.bean.LTUserInfo;
import com.zenmelin.sdk.base.jswebview.LTSpecifyingWebView;
import com.zenmelin.sdk.base.view.LTBase_LocalAgreement_NativeView;
import com.zenmelin.sdk.base.view.LTTip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The welcome banner and the agreement dialog, on the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewsTest {
    private Activity activity;
    /**
     * Gets each value the agreement passes to its listener. An empty list means the listener was
     * never called.
     */
    private final List<Boolean> agreed = new ArrayList<>();

    @Before
    public void startGame() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // The collector holds the GameActivity that setup just created and resumed, and the views
        // are shown on it.
        activity = LTBaseDataCollector.getInstance().getmActivity();
    }

    @After
    public void closeBanner() {
        // The banner is a singleton window, so closing it after each test keeps a banner from
        // leaking into the next test's window scan.
        LTAccountAutoLoginFloatFrame.getInstance().Close();
    }

    /** The names that welcome banners show now. */
    private static List<String> banners() {
        // Runs the posted main-thread work first, so Show and the timed close have taken effect
        // before the windows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        // Every window root is scanned, and each one holding the username view counts as a banner.
        // A second banner would therefore appear as a second name.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            TextView name = root.findViewById(R.id.ltbase_ui_loginwelcom_username);
            if (name != null) {
                // Each banner must also have its icon hidden.
                assertEquals(View.GONE, root.findViewById(R.id.ltbase_ui_loginwelcom_icon).getVisibility());
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void welcomeBannerShowsOneNameAtATimeAndClosesAfterTwoSeconds() {
        LTAccountAutoLoginFloatFrame.getInstance().Show(activity, "fifteen letters");
        // Fifteen characters are shown whole.
        assertEquals(List.of("fifteen letters"), banners());
        LTAccountAutoLoginFloatFrame.getInstance().Show(activity, "a name of twenty one");
        // Twenty characters are cut to the first fifteen plus "...", and the first banner is
        // replaced rather than stacked.
        assertEquals(List.of("a name of twent..."), banners());

        // Two seconds of looper time close the banner with no further call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(), banners());
    }

    @Test
    public void welcomeNameFollowsTheUserTypeRules() {
        LTUserInfo user = LTBaseDataCollector.getInstance().getUserInfo();
        // The view name starts empty so that the user-type rules below decide the name; only the
        // last row sets it.
        user.setViewName("");
        user.setUserPhone("13800000000");
        user.setUserEmail("p@mail.example");
        user.setUserName("account");
        user.setUserNick("nick");
        String[] expected = {"13800000000", "p@mail.example", "account", "Facebook用户 nick", "Google用户 nick",
                "Apple用户 nick", "Twitter用户 nick", "nick", "游客", "shown name"};
        // Each row is userType, currentUserType and loginOtherType. Type 0 picks the phone, email
        // or account name by currentUserType. Type 2 puts a platform prefix before the nick for
        // other-types 4, 3, 5 and 6 and gives the bare nick for 1. Type 1 gives the guest label.
        Object[][] users = {{0, "phone", 0}, {0, "email", 0}, {0, "other", 0}, {2, "", 4}, {2, "", 3},
                {2, "", 5}, {2, "", 6}, {2, "", 1}, {1, "", 0}, {1, "", 0}};
        for (int i = 0; i < users.length; i++) {
            user.setUserType((Integer) users[i][0]);
            user.setCurrentUserType((String) users[i][1]);
            user.setUserLoginOtherType((Integer) users[i][2]);
            // With the same type-1 row, a non-empty view name is shown instead of the guest label.
            if (i == users.length - 1) {
                user.setViewName("shown name");
            }
            // The argument-free Show builds the name from the collector's user info.
            LTAccountAutoLoginFloatFrame.getInstance().Show();
            assertEquals(List.of(expected[i]), banners());
        }
    }

    private LTBase_LocalAgreement_NativeView showAgreement() {
        LTBase_LocalAgreement_NativeView agreement = new LTBase_LocalAgreement_NativeView(activity, android.R.style.Theme_Material_Light_Dialog);
        // The listener is agreed::add, so every value the dialog reports is recorded in order.
        agreement.show_view(agreed::add);
        return agreement;
    }

    @Test
    public void agreementLinksOpenTheAgreementPageOfTheirCategory() {
        TextView text = showAgreement().findViewById(R.id.localagreement_msg);
        Spanned spanned = (Spanned) text.getText();
        // The text holds clickable spans, and the loop expects them in the same order as names and
        // categories.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        String[] names = {"《用户协议》", "《隐私政策》", "《儿童隐私保护指引》"};
        String[] categories = {"user", "privacy", "childrenPrivacy"};
        for (int i = 0; i < links.length; i++) {
            assertEquals(names[i], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(text);
            Dialog page = ShadowDialog.getLatestDialog();
            assertTrue(page instanceof LTSpecifyingWebView && page.isShowing());
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            // Each page loads LTBase_AgreementUrl followed by a fixed pcode, the en_US language
            // and the link's category.
            assertEquals(LTBase_LocalAgreement_NativeView.LTBase_AgreementUrl + "pcode=10587001&oLanguage=en_US&category=" + categories[i],
                    shadowOf(webView).getLastLoadedUrl());
        }
        // The loop alone would pass with no spans at all, so the count is checked separately.
        assertEquals(3, links.length);
    }

    @Test
    public void agreeStoresTheAgreementAndTellsTheListener() {
        // Agreeing reports true once and writes two values to the "ltbase_sdk_sp" preferences: the
        // agreed flag and a version of "-1".
        showAgreement().findViewById(R.id.localagreement_btn).performClick();
        assertEquals(List.of(true), agreed);
        SharedPreferences sp = activity.getSharedPreferences("ltbase_sdk_sp", Activity.MODE_PRIVATE);
        assertTrue(sp.getBoolean("ltbase_sp_localInitagreement_agreen", false));
        assertEquals("-1", sp.getString("sp_agreement_version_Key", null));
    }

    @Test
    public void refuseShowsTheTipWhoseExitButtonEndsTheGame() {
        LTBase_LocalAgreement_NativeView agreement = showAgreement();
        // Refusing does not call the listener. It opens an LTTip over the agreement, which stays
        // open.
        agreement.findViewById(R.id.localagreement_cancel_btn).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LTTip && tip.isShowing());
        assertEquals("您需要同意用户协议和隐私政策才能继续游戏，拒绝将退出游戏。", ((TextView) tip.findViewById(R.id.ltbase_tip_msg)).getText().toString());

        // "返回" closes the tip and leaves the agreement open.
        tip.findViewById(R.id.ltbase_tip_confirm_btn).performClick();
        assertFalse(tip.isShowing());
        assertTrue(agreement.isShowing());

        // Each refusal opens a fresh tip, so the latest dialog is fetched again.
        agreement.findViewById(R.id.localagreement_cancel_btn).performClick();
        Dialog exitTip = ShadowDialog.getLatestDialog();
        assertEquals("退出游戏", ((TextView) exitTip.findViewById(R.id.ltbase_tip_cancel_btn)).getText().toString());
        // The cancel button of this tip is labelled exit. Clicking it is expected to end the
        // process with status 0 and to finish the game activity.
        assertEquals(0, TestSupport.exitStatusOf(() -> exitTip.findViewById(R.id.ltbase_tip_cancel_btn).performClick()));
        assertTrue(activity.isFinishing());
        // Even the final refusal never reaches the listener, so the listener never gets false.
        assertEquals(List.of(), agreed);
    }

    @Test
    public void agreementSwallowsBackMenuAndSearchKeys() {
        LTBase_LocalAgreement_NativeView agreement = showAgreement();
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_SEARCH}) {
            // Back, menu and search are consumed on both key down and key up, so none of them can
            // dismiss the dialog.
            assertTrue(agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertTrue(agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
        }
        assertTrue(agreement.isShowing());
        // Other keys are not consumed, so only those three are blocked.
        assertFalse(agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
