/*
 * Helpers that the Robolectric tests share. listen records every report from the game's union
 * callback as a string. startAccountServer starts the loopback account server and stores its URL
 * through LTSDKSPUtil. waitFor polls a condition while draining the main looper, so answers posted
 * back to the main thread become visible. exitStatusOf installs a SecurityManager for the length
 * of one call, turning System.exit into a returned status. startAccountServer has to run before
 * the code under test reads LT_SP_KEY_INITURL.
 */
package com.zenmelin.longtuapplication;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.base.LTBaseUnionCallBack;
import com.zenmelin.sdk.base.utils.LTSDKSPUtil;

import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import accountserver.AccountServer;

/** What the tests share: the game's ears, the account server, the wait, and the exit trap. */
final class TestSupport {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TestSupport() {
    }

    /** Sets the game's listener; each report it hears reads "event code [data]". */
    static List<String> listen() {
        // A copy-on-write list lets the test read the reports while a callback on another thread
        // adds one. For example, event E, code 0 and data {"x", "y"} are stored as "E 0 [x, y]",
        // and a null data array shows as "null".
        List<String> heard = new CopyOnWriteArrayList<>();
        LTBaseUnionCallBack.setListener((event, code, data) -> heard.add(event + " " + code + " " + Arrays.toString(data)));
        return heard;
    }

    /** Starts the account server stand-in and saves its address where the login check reads it. */
    static AccountServer startAccountServer() throws Exception {
        AccountServer server = AccountServer.start();
        // The port is only known once start() has bound the server, so the URL is saved after
        // start and must be in place before any login check runs.
        LTSDKSPUtil.put(RuntimeEnvironment.getApplication(), LTBaseConstant.LT_SP_KEY_INITURL, server.getUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds. The condition is tested before each round, so one that already
        // holds returns at once without idling the looper.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // The sleep gives work on other threads time to progress between looper drains, such
            // as the HTTP call to the account server.
            Thread.sleep(10);
            // Runs the tasks already due on the main looper, including callbacks that other
            // threads posted to it.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tests the condition once more after the loop. A condition that became true in the last
        // round therefore passes, and one still false fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The stand-in QuickSDK's log lines. */
    static List<String> quickSdkLog() {
        // Keeps only the message of each entry, in the order ShadowLog recorded them.
        return ShadowLog.getLogsForTag("QuickSDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Runs action, which must end the process, and gives the status it exits with. */
    @SuppressWarnings("removal")
    static int exitStatusOf(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission check, so that only exit is stopped. checkExit throws before the
        // JVM ends and carries the status out of action.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            action.run();
            // If action returns normally, fail throws an AssertionError, so the -1 below is never
            // returned and only satisfies the compiler.
            fail("the process did not exit");
            return -1;
        } catch (ExitTrapped e) {
            // For example, System.exit(3) inside action makes checkExit throw ExitTrapped(3), and
            // this returns 3.
            return e.status;
        } finally {
            // Restoring the earlier manager in finally means later tests run without the trap,
            // even when action throws something other than ExitTrapped.
            System.setSecurityManager(previous);
        }
    }

    /**
     * A SecurityException, which is the exception checkExit declares. It carries the exit status
     * from checkExit back to exitStatusOf.
     */
    private static final class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }
}
