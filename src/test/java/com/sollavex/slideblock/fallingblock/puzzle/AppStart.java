package com.sollavex.slideblock.fallingblock.puzzle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import os.sdk.usersource.server.LocalTimeServer;
import os.sdk.usersource.usersourcesdk.AppsFlyer.AppsFlyerProxy;
import os.sdk.usersource.usersourcesdk.lintener.ServerLocalTimeCallback;
import os.sdk.usersource.usersourcesdk.utils.HttpClient;

/**
 * Starts the app under Robolectric, the Android host here, and prints its log: the README's start
 * command runs it (its name keeps it out of the test run). The server-time stand-in runs beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Robolectric's log goes to standard output, so the run prints the app's log.
        ShadowLog.stream = System.out;
        LocalTimeServer timeServer = new LocalTimeServer();
        // Set before the activity starts, so any read of the url during start-up finds it.
        System.setProperty(HttpClient.LOCALE_TIME_URL, timeServer.getUrl());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what the start posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        final CountDownLatch answered = new CountDownLatch(1);
        AppsFlyerProxy.getsInstance().getServerTime(new ServerLocalTimeCallback() {
            @Override
            public void localTime(String time) {
                Log.i("AppStart", "server time: " + time);
                answered.countDown();
            }
        });
        // Waits at most 10 seconds. On timeout, await returns false and the server is still
        // stopped.
        answered.await(10, TimeUnit.SECONDS);
        timeServer.stop();
    }
}
