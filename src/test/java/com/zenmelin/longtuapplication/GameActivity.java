/*
 * Game-side activity used by the tests and started by the splash. onCreate registers the listener
 * for LTBaseUnionCallBack's reports, gets the channel from LTChannelsManage, passes it onCreate
 * and calls Init. The listener logs every report under the tag "GameActivity" and starts Login on
 * InitSuccess. Every later lifecycle callback forwards to the channel after the framework's own
 * step, except onDestroy.
 */
package com.zenmelin.longtuapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenmelin.sdk.base.LTBaseUnionCallBack;
import com.zenmelin.sdk.base.channels.LTChannelsBaseInterface;
import com.zenmelin.sdk.base.channels.LTChannelsManage;

import java.util.Arrays;

/**
 * The example game activity (the game's part): meta-data ltbase_class_name names it, so the splash
 * starts it. It hears the SDK's reports, hands its lifecycle to the channel, starts the channel,
 * and logs in once the channel is ready.
 */
public class GameActivity extends Activity {
    private LTChannelsBaseInterface channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before Init because Init can report synchronously, and its InitSuccess must
        // already reach this listener.
        LTBaseUnionCallBack.setListener((event, code, data) -> {
            Log.i("GameActivity", "heard " + event + " code = " + code + " data = " + Arrays.toString(data));
            if ("InitSuccess".equals(event)) {
                // channel is assigned below, but always before Init runs, so it is set by the time
                // InitSuccess arrives.
                channel.Login();
            }
        });
        channel = LTChannelsManage.getInstance().getChannels();
        channel.onCreate(savedInstanceState);
        channel.Init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        channel.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        channel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        channel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        channel.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        channel.onRestart();
    }

    @Override
    protected void onDestroy() {
        // The channel is torn down before the framework's own destroy step, the reverse of the
        // order in the other callbacks.
        channel.Destroyed();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channel.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        channel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        channel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
