/*
 * Tests for the analytics layer. AppRun.sent() returns the outgoing event lines, and sent(name,
 * parts...) checks that some line holds the name and every part. The cases are: a debuggable app
 * sending no prefixed events, suffixed copies added by a tracking id, JSON parameters, show-event
 * names per network, pause and resume events, and building event names from two threads at once.
 */
package os.sdk.ad.med.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static os.sdk.AppRun.sent;

import com.sollavex.slideblock.fallingblock.puzzle.MainActivity;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.sdk.AppRun;
import os.sdk.ad.med.ads.MaxAdManager;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void aDebuggableAppSendsNoEventToAppsFlyer() throws Exception {
        AppRun.start(true, true);
        AppRun.idle();
        // Even a custom "blocks_" event sent after start is held back, so no sent line may start
        // with that prefix at all.
        AnalyticsManager.getInstance().trackEvent2("blocks_custom");
        for (String line : AppRun.sent()) {
            assertFalse(line, line.startsWith("blocks_"));
        }
    }

    @Test
    public void aTrackingIdAddsSuffixedCopiesOfTheFourAdEventsOnly() throws Exception {
        AppRun.start(false, true);
        AppRun.idle();
        MaxAdManager manager = MaxAdManager.getInstance(AppRun.app());
        // trackEvent("t9") sets the suffix. The log is cleared afterwards so that only the shows
        // below are counted.
        manager.trackEvent("t9");
        AppRun.clearLog();

        manager.showRewardedVideo(1);
        manager.showInterstitialAdByEntry(0);
        AppRun.idle();
        // These four events get a "_t9" copy. blocks_ad_fill is sent without one, and
        // blocks_video_reward has no copy either.
        for (String event : new String[]{"blocks_ad_show_t9", "blocks_video_show_t9", "blocks_Interstitial_show_t9", "blocks_ad_request_t9"}) {
            assertTrue(event, sent(event));
        }
        assertTrue(sent("blocks_ad_fill"));
        assertFalse(sent("blocks_ad_fill_t9"));
        assertFalse(sent("blocks_video_reward_t9"));
    }

    @Test
    public void jsonParametersAreSentAsAMap() throws Exception {
        AppRun.start(false, true);
        // A JSON number arrives as a double, so 3 is expected as "level=3.0". A null JSON string
        // still sends the bare event name with no parameters.
        AnalyticsManager.getInstance().trackEventJson("level_up", "{\"level\":3,\"mode\":\"hard\"}");
        assertTrue(sent("level_up", "level=3.0", "mode=hard"));
        AnalyticsManager.getInstance().trackEventJson("level_down", null);
        assertTrue(AppRun.sent().contains("level_down"));
    }

    @Test
    public void showEventsAreNamedPerNetwork() throws Exception {
        AppRun.start(false, true);
        // Each row pairs a network name with the suffix that blocks_ad_show_ must carry. The log
        // must then hold exactly one line, with the map printed as {entry=2}.
        String[][] cases = {{"Unity Ads", "un"}, {"Facebook Bidding", "fb"}, {"IronSource", "is"}, {"Google AdMob", "am"},
                {"MINTEGRAL", "mb"}, {"Pangle", "pg"}, {"InMobi", "in"}};
        for (String[] source : cases) {
            AppRun.clearLog();
            AnalyticsManager.getInstance().trackAdShowBySource(source[0], Collections.singletonMap("entry", "2"));
            assertEquals(Collections.singletonList("blocks_ad_show_" + source[1] + " {entry=2}"), AppRun.sent());
        }
        // exact names are matched exactly
        AppRun.clearLog();
        // A lowercase name matches no row, so no event is sent at all.
        AnalyticsManager.getInstance().trackAdShowBySource("unity ads", Collections.singletonMap("entry", "2"));
        assertTrue(AppRun.sent().isEmpty());
    }

    @Test
    public void pauseSendsTheLeaveWithItsTimeAndResumeTheResume() throws Exception {
        ActivityController<MainActivity> app = AppRun.start(false, true);
        AppRun.clearLog();
        app.pause();
        // "time=" only checks that the parameter is present, not its value.
        assertTrue(sent("blocks_app_leave", "time="));
        app.resume();
        assertTrue(sent("blocks_app_resume"));
    }

    @Test
    public void namesBuiltOnTheTimerThreadAndTheMainThreadAtOnceStayWhole() throws Exception {
        // The prefix is set once, and then both threads build their names 20000 times. Any result
        // other than the full expected name is counted, so zero means no thread saw a half-built
        // name.
        EventNames.setAppName("blocks");
        final AtomicInteger broken = new AtomicInteger();
        Thread timer = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 20000; i++) {
                    if (!EventNames.getUserEvent().equals("blocks_user")) {
                        broken.incrementAndGet();
                    }
                }
            }
        });
        timer.start();
        for (int i = 0; i < 20000; i++) {
            if (!EventNames.getAppStartEvent().equals("blocks_app_start")) {
                broken.incrementAndGet();
            }
        }
        // The thread is joined before the counter is read, so every one of its iterations is
        // counted.
        timer.join();
        assertEquals(0, broken.get());
    }
}
