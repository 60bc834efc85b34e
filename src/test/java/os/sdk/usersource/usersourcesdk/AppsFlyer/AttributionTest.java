/*
 * Tests for how AppsFlyerProxy handles the install attribution. answer() passes conversion data,
 * or a failure message, to AppsFlyerLib as its callback would and then runs pending work. A
 * non-organic result does not reach the app at once: it goes out when the REPEAT_ALARM alarm
 * fires, and AppRun.fireAlarm runs that alarm by hand. The tests also cover caching the
 * non-organic answer in the "af_sp" preferences and replaying it on the next start without writing
 * to it.
 */
package os.sdk.usersource.usersourcesdk.AppsFlyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static os.sdk.AppRun.sent;

import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerLib;
import com.sollavex.slideblock.fallingblock.puzzle.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.sdk.AppRun;
import os.sdk.ProcessState;
import os.sdk.usersource.usersourcesdk.lintener.AppsFlyerReturnListener;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    /**
     * Id of the repeating alarm that hands the attribution to the app's listener.
     */
    private static final int REPEAT_ALARM = 3002;

    /**
     * Builds the map the conversion callback receives. af_status is always set, while media_source
     * and the fixed campaign "spring_push_c42" are added only when a media source is given, so an
     * organic answer holds the status alone.
     */
    private static Map<String, Object> conversion(String status, String mediaSource) {
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", status);
        if (mediaSource != null) {
            data.put("media_source", mediaSource);
            data.put("campaign", "spring_push_c42");
        }
        return data;
    }

    /** The attribution server's answer, handed over as the AppsFlyer SDK would. */
    private static void answer(Map<String, Object> data, String failure) {
        AppsFlyerLib.getInstance().deliverConversionData(data, failure);
        AppRun.idle();
    }

    private static List<String> appLog() {
        return AppRun.logged("MainActivity");
    }

    @Test
    public void aNonOrganicInstallFromASafeChannelIsCachedAndToldToTheAppUntilItAcknowledges() throws Exception {
        AppRun.start(false, true);
        answer(conversion("Non-organic", "unityads_int"), null);
        assertTrue(sent("game_af_succ", "unityads_int"));
        assertTrue(sent("game_af_safe_channel", "media_source=unityads_int"));
        // Before the alarm fires, the app has been told nothing.
        assertTrue(appLog().isEmpty());

        // One firing tells the app and sends game_af_channel_buy. After it, no alarm is left.
        AppRun.fireAlarm(REPEAT_ALARM);
        assertEquals(Collections.singletonList("attribution: organic false, safe channel true"), appLog());
        assertTrue(sent("game_af_channel_buy"));
        assertNull(AppRun.alarm(REPEAT_ALARM));
    }

    @Test
    public void organicOtherChannelsAndFailuresReachTheApp() throws Exception {
        AppRun.start(false, true);
        // An organic answer reaches the app straight away, and no alarm is set.
        answer(conversion("Organic", null), null);
        assertEquals(Collections.singletonList("attribution: organic true, safe channel false"), appLog());
        assertNull(AppRun.alarm(REPEAT_ALARM));

        AppRun.clearLog();
        // A non-organic answer from a media source not counted as safe still goes through the
        // alarm. It reports safe channel false and sends no game_af_safe_channel event.
        answer(conversion("Non-organic", "facebook_ads"), null);
        AppRun.fireAlarm(REPEAT_ALARM);
        assertEquals(Collections.singletonList("attribution: organic false, safe channel false"), appLog());
        assertFalse(sent("game_af_safe_channel"));

        AppRun.clearLog();
        // A failure comes as null data plus a message. The message is sent as af_fail and passed
        // straight to the app.
        answer(null, "timeout");
        assertTrue(sent("game_af_fail", "af_fail=timeout"));
        assertEquals(Collections.singletonList("attribution failed: timeout"), appLog());
    }

    @Test
    public void theRepeatedAnswerStopsByItselfAfter240Calls() throws Exception {
        ProcessState.reset();
        final List<Boolean> safeChannel = new ArrayList<>();
        // After ProcessState.reset, preInit is called directly, without the app, and the listener
        // only records what it receives. So the repeats run until the proxy's own limit.
        AppsFlyerProxy.getsInstance().preInit(AppRun.app(), "key", "game", false, new AppsFlyerReturnListener() {
            @Override
            public void onAppsFlyerReturnChannel(boolean isOrganic, boolean isSafeChannel) {
                assertFalse(isOrganic);
                safeChannel.add(isSafeChannel);
            }

            @Override
            public void onAppsFlyerReturnFailure(String errorMessage) {
            }
        });
        answer(conversion("Non-organic", "ironsource"), null);
        // The alarm is fired once more than the limit, yet the list must hold exactly 240 true
        // values and no alarm may remain.
        for (int tick = 1; tick <= 241; tick++) {
            AppRun.fireAlarm(REPEAT_ALARM);
        }
        assertEquals(Collections.nCopies(240, true), safeChannel);
        assertNull(AppRun.alarm(REPEAT_ALARM));
    }

    @Test
    public void theNextStartReplaysTheCachedAnswerWithoutWritingTheCache() throws Exception {
        ActivityController<MainActivity> first = AppRun.start(false, true);
        answer(conversion("Non-organic", "unityads_int"), null);
        // destroyed before the first repeat: the alarm is cancelled and answers are heard no more
        first.destroy();
        assertNull(AppRun.alarm(REPEAT_ALARM));
        AppRun.clearLog();
        // After destroy, a fresh answer produces no game_af_succ.
        answer(conversion("Non-organic", "unityads_int"), null);
        assertFalse(sent("game_af_succ"));

        final List<String> written = new ArrayList<>();
        // Records every key written to "af_sp" during the second start. An empty list shows that
        // the replay reads the cache without writing to it.
        SharedPreferences.OnSharedPreferenceChangeListener writes = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                written.add(key);
            }
        };
        AppRun.app().getSharedPreferences("af_sp", 0).registerOnSharedPreferenceChangeListener(writes);
        AppRun.clearLog();

        AppRun.start(false, true);
        // The second start sends the safe-channel event from the cache, before any new answer
        // arrives.
        assertTrue(sent("game_af_safe_channel", "media_source=unityads_int"));
        AppRun.fireAlarm(REPEAT_ALARM);
        assertEquals(Collections.singletonList("attribution: organic false, safe channel true"), appLog());
        assertTrue(written.isEmpty());
    }

    @Test
    public void theCachedAnswerIsThereOnlyAfterANonOrganicInstall() throws Exception {
        AppRun.start(false, true);
        AppsFlyerProxy proxy = AppsFlyerProxy.getsInstance();
        // The cached map stays null until a non-organic answer. An organic answer leaves it null.
        assertNull(proxy.getAFSuccessMap());
        answer(conversion("Organic", null), null);
        assertNull(proxy.getAFSuccessMap());

        answer(conversion("Non-organic", "applovin_int"), null);
        assertEquals(conversion("Non-organic", "applovin_int"), proxy.getAFSuccessMap());
        // The media source and part of the campaign are joined with "@_@". Here "spring_push_c42"
        // gives "c42".
        assertEquals("applovin_int@_@c42", proxy.getMediaSourceAndCampaign());
    }
}
