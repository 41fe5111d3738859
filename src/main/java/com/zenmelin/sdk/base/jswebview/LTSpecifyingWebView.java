/*
 * Shows a single URL in a titleless dialog whose whole content is a WebView with JavaScript on.
 * The WebView is built in the constructor, so show_webview can load the address and show the
 * dialog in one call. Any dismissal, including the back key when allowed, reaches the caller's
 * OnCloseListener.
 */
package com.zenmelin.sdk.base.jswebview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.utils.Log.Logs;

/**
 * A dialog that shows one page in a WebView.
 */
public class LTSpecifyingWebView extends Dialog {

    public interface OnCloseListener {
        void onClose();
    }

    private final WebView mWebView;

    /**
     * cancelable: whether the back key closes the page. listener, when not null, hears the close.
     */
    public LTSpecifyingWebView(Activity activity, boolean cancelable, final OnCloseListener listener) {
        super(activity);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        mWebView = new WebView(activity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the dialog, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        if (listener != null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listener.onClose();
                }
            });
        }
    }

    public void show_webview(String url) {
        Logs.i(LTBaseConstant.LTLogTag, "LTSpecifyingWebView show_webview url = " + url);
        // The load starts before show, so the page may already be loading when the dialog appears.
        mWebView.loadUrl(url);
        show();
    }
}
