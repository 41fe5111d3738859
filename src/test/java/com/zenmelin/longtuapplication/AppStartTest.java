/*
 * Robolectric tests of the app start. The first checks that the running application is
 * LTBase_Channels_Application and that LTBaseDataCollector follows whichever activity was last
 * created or resumed. The second drives the YouMeng splash. It checks the white content view, then
 * advances the main looper by QuickSdkSplashActivity.SPLASH_MILLIS and expects GameActivity to be
 * started and the splash to be finishing.
 */
package com.zenmelin.longtuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.quicksdk.QuickSdkSplashActivity;
import com.zenmelin.android.channels.Info.LTBase_Channels_Application;
import com.zenmelin.android.channels.YouMeng.LTBase_YouMeng_SplashActivity;
import com.zenmelin.sdk.base.LTBaseDataCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The application start and the splash. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationDelegateKeepsTheCurrentActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LTBase_Channels_Application);

        // setup runs create, start and resume, so after it the collector must hold the game
        // activity.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        assertSame(game.get(), LTBaseDataCollector.getInstance().getmActivity());

        // Only create is run on this plain Activity, yet it replaces the tracked activity, so
        // creation alone updates the collector for any activity of the app.
        Activity other = Robolectric.buildActivity(Activity.class).create().get();
        assertSame(other, LTBaseDataCollector.getInstance().getmActivity());
        // Pausing and resuming the game makes it the tracked activity again, so resume updates the
        // collector as well as create.
        game.pause().resume();
        assertSame(game.get(), LTBaseDataCollector.getInstance().getmActivity());
    }

    @Test
    public void splashShowsWhiteThenStartsTheGameActivityAndFinishes() {
        Activity splash = Robolectric.buildActivity(LTBase_YouMeng_SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // Nothing is started yet and the splash is not finishing, so the hand-over is posted with
        // a delay rather than done in onCreate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // idleFor runs the main-looper tasks that fall due within SPLASH_MILLIS, and the delayed
        // hand-over must be among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
