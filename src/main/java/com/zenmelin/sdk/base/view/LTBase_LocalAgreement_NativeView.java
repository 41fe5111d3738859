/*
 * Full-screen dialog that asks the user to accept the user, privacy and children's privacy
 * agreements before going on. onCreate calls init, which hides the floating menu, loads the layout
 * and sets a message whose marked ranges open the matching agreement category in a web view.
 * Agreeing stores two preference values, then reports through the listener given to show_view.
 * Refusing records a custom analytics point and shows a tip whose cancel choice ends the process.
 * Back, menu and search keys are consumed, so key presses cannot dismiss the dialog.
 */
package com.zenmelin.sdk.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.floatview.LTBaseFloatManager;
import com.zenmelin.sdk.base.jswebview.LTSpecifyingWebView;
import com.zenmelin.sdk.base.utils.LTSDKSPUtil;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

public class LTBase_LocalAgreement_NativeView extends Dialog {
    private Activity mActivity;
    private LTSpecifyingWebView mLTSpecifyingWebView;
    private Button mLocalagreement_Btn;
    private Button mCancelBtn;
    private TextView mContentTextView;

    /**
     * Base address for the agreement pages; showAgreementWebView appends the pcode, locale and
     * category query parameters to it.
     */
    public static final String LTBase_AgreementUrl = "https://agreement-service.example/api/sdk/homeGetAgreement.htm?";

    private OnClickListener_Agreement mOnClickListener_Agreement;

    public LTBase_LocalAgreement_NativeView(Activity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        LTBaseFloatManager.getInstance().gone();
        // Window features have to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LTSDKUtils.windowsFullscreen(getWindow());
        setContentView(LTRhelperUtil.getLayoutResIDByName(mActivity, "ltbase_localagreement_layout"));
        mContentTextView = findViewById(LTRhelperUtil.getIdResIDByName(mActivity,"localagreement_msg"));
        mLocalagreement_Btn = findViewById(LTRhelperUtil.getIdResIDByName(mActivity,"localagreement_btn"));
        mCancelBtn = findViewById(LTRhelperUtil.getIdResIDByName(mActivity,"localagreement_cancel_btn"));

        mContentTextView.setText(getAgreementContent());
        // Without LinkMovementMethod the spans would be drawn but taps would never reach
        // Clickable.onClick.
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mCancelBtn.setOnClickListener(new btnClickListener());
        mLocalagreement_Btn.setOnClickListener(new btnClickListener());
    }

    public void setLayoutBackground() {
    }

    /**
     * One class serves both buttons and tells them apart by comparing the clicked view's identity.
     */
    private class btnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mCancelBtn == v) {
                LTBaseDataCollector.getInstance().saveSDKCustomPoint("sdkclient_agreement_refuse", "拒绝隐私协议", "协议", "协议", "");
                showCancelTip();
            } else if (mLocalagreement_Btn == v) {
                Localagreement_agree();
            }
        }
    }

    private void showCancelTip() {
        // The tip's confirm callback is empty, which leaves the user on the agreement screen; only
        // its cancel callback exits.
        LTTip dialog = new LTTip(
                mActivity,
                false,
                LTRhelperUtil.getString(mActivity, "ltbase_agreement_cancel_btn"),
                LTRhelperUtil.getString(mActivity, "ltbase_agreement_refuse_exit_btn"),
                LTRhelperUtil.getString(mActivity, "ltbase_agreement_refuse_btn_tip"),
                mOnTipClickListener
        );
        dialog.show();
    }

    private LTTip.OnTipClickListener mOnTipClickListener = new LTTip.OnTipClickListener() {
        @Override
        public void onClickConfirm() {
        }


        @Override
        public void onClickCancel() {
            mActivity.finish();
            // finish alone would close only this activity; System.exit(0) then ends the whole
            // process.
            System.exit(0);
        }
    };

    private void showAgreementWebView(String category) {
        // For category "privacy" this builds the base address followed by
        // "pcode=<pcode>&oLanguage=<locale>&category=privacy".
        String surl = LTBase_AgreementUrl + "pcode=" + LTBaseDataCollector.getInstance().getPcode();
        surl += ("&oLanguage=" + LTBaseDataCollector.getInstance().getHeaderUserLocale());
        surl += ("&category=" + category);
        Logs.fi("LTBaseSDKLog", " Clickable showAgreementWebView start url: " + surl);
        mLTSpecifyingWebView = new LTSpecifyingWebView(LTBaseDataCollector.getInstance().getmActivity(), true, null);
        mLTSpecifyingWebView.show_webview(surl);
    }

    private void Localagreement_agree() {
        Logs.fi("LTBaseSDKLog", " Clickable Localagreement_agree start");
        // Both preferences are written before the listener runs, so code reacting to the confirm
        // already sees the agreement as accepted.
        LTSDKSPUtil.put(LTBaseDataCollector.getInstance().getmActivity(), "ltbase_sp_localInitagreement_agreen", true);
        LTSDKSPUtil.put(LTBaseDataCollector.getInstance().getmActivity(), "sp_agreement_version_Key", "-1");
        mOnClickListener_Agreement.onClickConfirm(true);
    }

    public interface OnClickListener_Agreement {
        void onClickConfirm(boolean isAgree);
    }

    /**
     * show() triggers onCreate on the first call; the listener is read only when the agree button
     * is tapped.
     */
    public void show_view(OnClickListener_Agreement mOnClickListener) {
        Logs.fi("LTBaseSDKLog", " show_view start view");
        show();
        this.mOnClickListener_Agreement = mOnClickListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logs.i("LTBaseSDKLog", " webviewbase dispatchKeyEvent  event.getKeyCode() = " + event.getKeyCode());
        switch (event.getAction()) {
            case KeyEvent.ACTION_UP:
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Logs.i("LTBaseSDKLog", "dispatchKeyEvent  按下了");
                    return true;
                }
                break;
            case KeyEvent.ACTION_DOWN:
            case KeyEvent.ACTION_MULTIPLE:
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                break;
            default:
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * ClickableSpan already declares onClick(View), so this one method also satisfies
     * View.OnClickListener. The spans draw in red without an underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private String mCategory;

        public Clickable(String category) {
            this.mCategory = category;
        }

        @Override
        public void onClick(View v) {
            showAgreementWebView(mCategory);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Span offsets are fixed indices with exclusive ends, so 34 to 40 covers characters 34 through
     * 39. Every translation of the tip string must be at least 58 characters long, or setSpan
     * throws. Its agreement words must also sit at these positions to be the ones that respond.
     */
    private SpannableString getAgreementContent() {
        SpannableString str = new SpannableString(LTRhelperUtil.getString(mActivity, "ltbase_localagreement_agree_tip"));
        // 可点击的协议链接区域，点击后打开对应类别的协议页面
        str.setSpan(new Clickable("user"), 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new Clickable("privacy"), 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new Clickable("childrenPrivacy"), 48, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }
}
