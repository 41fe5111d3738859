/*
 * Sends one login check to the account server and reports the outcome to an OnCompleteListener.
 * start builds the address and runs check on a new thread. check posts a URL-encoded form and
 * parses the JSON answer, and every outcome is posted to the main thread through mMainHandler.
 * Code 0 with a myId field is success; any other code is a refusal passed on with its msg; a
 * network error or unreadable answer fails with CODE_NO_ANSWER.
 */
package com.zenmelin.sdk.base.account.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.base.utils.LTSDKSPUtil;
import com.zenmelin.sdk.utils.Log.Logs;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Checks a channel login with the account server: posts uid, token and platform id to the
 * login-check address off the main thread, and answers the listener on the main thread.
 */
public class LTBaseLoginVerify {

    public interface OnCompleteListener {
        void onComplete_Success(String jsonStr, String myId);

        void onComplete_Fail(int code, String msg);
    }

    //没有收到服务器应答时的错误码
    private static final int CODE_NO_ANSWER = -1;

    private final Context mContext;
    private final String mUid;
    private final String mToken;
    private final String mPlatformId;
    private final OnCompleteListener mListener;
    /**
     * Bound to the main looper, so the listener always runs on the main thread, whatever thread
     * check runs on.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public LTBaseLoginVerify(Context context, String uid, String token, String platformId, OnCompleteListener listener) {
        mContext = context;
        mUid = uid;
        mToken = token;
        mPlatformId = platformId;
        mListener = listener;
    }

    public void start() {
        // The address is read here, on the caller's thread; the request runs on its own thread.
        final String url = LTSDKSPUtil.getString(mContext, LTBaseConstant.LT_SP_KEY_INITURL, "") + LTBaseConstant.LoginCheckUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                check(url);
            }
        }).start();
    }

    private void check(String url) {
        String answer;
        try {
            // For example, uid "a b", token "t" and platform "7" give
            // uid=a+b&token=t&platformId=7. A null value is sent empty.
            answer = post(url, "uid=" + encode(mUid) + "&token=" + encode(mToken) + "&platformId=" + encode(mPlatformId));
        } catch (Exception e) {
            Logs.i(LTBaseConstant.LTLogTag, "LTBaseLoginVerify no answer from " + url + " e = " + e);
            answerFail(CODE_NO_ANSWER, "no answer from the account server");
            return;
        }
        Logs.i(LTBaseConstant.LTLogTag, "LTBaseLoginVerify answer = " + answer);
        try {
            final JSONObject json = new JSONObject(answer);
            // getInt throws when code is missing or not a number, and getString throws when a
            // success answer lacks myId; both fall to the catch below as an unreadable answer.
            final int code = json.getInt("code");
            if (code == 0) {
                // The whole raw answer is handed on as jsonStr, not just a part of it.
                final String jsonStr = answer;
                final String myId = json.getString("myId");
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onComplete_Success(jsonStr, myId);
                    }
                });
            } else {
                // A refusal keeps the server's own code; a missing msg becomes "".
                answerFail(code, json.optString("msg"));
            }
        } catch (Exception e) {
            answerFail(CODE_NO_ANSWER, "unreadable answer from the account server");
        }
    }

    /**
     * Both failure paths go through here, so failures reach the listener on the main thread just
     * as success does.
     */
    private void answerFail(final int code, final String msg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onComplete_Fail(code, msg);
            }
        });
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    /**
     * Each timeout is 10 seconds. An error status of 400 or above makes getInputStream throw, so
     * such answers count as no answer rather than as refusals.
     */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs whether the request succeeds or throws.
            connection.disconnect();
        }
    }
}
