/*
 * Builds a two-button tip dialog from a layout named "ltbase_tip", looked up by name at run time.
 * The constructor only stores the texts and listener. onCreate, which runs when the dialog is
 * first shown, inflates the layout, fills in the message and button texts and wires the clicks.
 * Each click dismisses the dialog before calling the listener.
 */
package com.zenmelin.sdk.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenmelin.sdk.utils.res.LTRhelperUtil;

/**
 * A tip dialog with a message and two buttons. A click on either button closes it and tells the
 * listener which one it was.
 */
public class LTTip extends Dialog {
    private final Activity mActivity;
    private final String mConfirmText;
    private final String mCancelText;
    private final String mMessage;
    /**
     * Must not be null, because both buttons call it without a check.
     */
    private final OnTipClickListener mListener;

    public interface OnTipClickListener {
        void onClickConfirm();

        void onClickCancel();
    }

    public LTTip(Activity activity, boolean cancelable, String confirmText, String cancelText, String message, OnTipClickListener listener) {
        super(activity);
        mActivity = activity;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mMessage = message;
        mListener = listener;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested inside onCreate but before setContentView, which Android needs for the feature
        // to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LTRhelperUtil.getLayoutResIDByName(mActivity, "ltbase_tip"));
        ((TextView) findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "ltbase_tip_msg"))).setText(mMessage);
        // If the layout lacks either id, findViewById gives null and the setText calls below
        // throw.
        Button confirmBtn = findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "ltbase_tip_confirm_btn"));
        Button cancelBtn = findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "ltbase_tip_cancel_btn"));
        confirmBtn.setText(mConfirmText);
        cancelBtn.setText(mCancelText);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onClickConfirm();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onClickCancel();
            }
        });
    }
}
