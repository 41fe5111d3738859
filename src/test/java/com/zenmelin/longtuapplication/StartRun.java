/*
 * Runs the whole start path and prints Android's log. It resolves the launcher activity from the
 * package manager's launch intent and sets it up. It advances the main looper past the splash
 * delay, then checks that the splash is finishing and has started GameActivity. GameActivity is
 * then set up with that intent, and the test waits until its listener has logged InitSuccess and
 * LoginSuccess for the signed-in uid. The account server and the QuickSDK sign-in must exist
 * before the game starts, and finally removes both and stops the log stream.
 */
package com.zenmelin.longtuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import accountserver.AccountServer;

/**
 * The start: Android (here Robolectric) launches the manifest's launcher activity, the splash hands
 * over to the game activity, and the game starts the channel and logs in. Android's log is printed.
 * mvn -B test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    @SuppressWarnings("unchecked")
    public void splashHandsOverToTheGameWhichLogsIn() throws Exception {
        // What Android logged while it started the application, then everything from here on.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // From here on, ShadowLog also prints each new log line to standard output as it is
        // written.
        ShadowLog.stream = System.out;
        AccountServer server = TestSupport.startAccountServer();
        // The player signs in on the SDK's own login page.
        User.getInstance().signIn(new UserInfo("10001", "player_one", "token-10001"));
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher comes from the manifest's launch intent rather than a fixed class. The
            // cast is unchecked, hence the suppression.
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            // Advances the looper by the splash delay, so the delayed start of the game activity
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));

            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("StartRun: splash " + launcher.getSimpleName() + " finished = " + splash.isFinishing()
                    + ", starts " + next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());

            // setup runs onCreate, which calls Init, and the listener calls Login on InitSuccess,
            // so login needs no separate step here.
            Robolectric.buildActivity(GameActivity.class, next).setup();
            // The login answer comes from the account server asynchronously, so the test waits for
            // the listener's log line.
            TestSupport.waitFor(() -> ShadowLog.getLogsForTag("GameActivity").stream()
                    .anyMatch(item -> item.msg.startsWith("heard LoginSuccess")));
            assertTrue(ShadowLog.getLogsForTag("GameActivity").stream()
                    .anyMatch(item -> item.msg.startsWith("heard InitSuccess")));
            // The logged id is the signed-in uid 10001 after the "0535_" prefix.
            assertTrue(ShadowLog.getLogsForTag("GameActivity").stream()
                    .anyMatch(item -> item.msg.contains("0535_10001")));
        } finally {
            // The sign-in, the server and the log stream are shared by other tests, so they are
            // removed even when an assert fails.
            User.getInstance().signIn(null);
            server.stop();
            ShadowLog.stream = null;
        }
    }
}
