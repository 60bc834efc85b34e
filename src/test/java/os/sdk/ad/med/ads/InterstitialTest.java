/*
 * Starts the app as a fresh process through AppRun and asks MaxAdManager for interstitials by
 * entry: 0 for the splash, 1 for resume and 2 for the game end. The outcome is judged from the
 * analytics lines logged under the AppsFlyer tag and from MainActivity's started and closed lines.
 * Cool-down state is set directly through MaxAdManager's static timestamps and flags. The tests
 * cover the show and reload, cool-downs, waiting for the network, retrying after a failed load,
 * and a slot shown directly.
 */
package os.sdk.ad.med.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static os.sdk.AppRun.sent;

import com.applovin.mediation.MaxError;
import com.sollavex.slideblock.fallingblock.puzzle.MainActivity;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.sdk.AppRun;
import os.sdk.ad.med.applovin.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private static List<String> activityLog() {
        return AppRun.logged("MainActivity");
    }

    /** Asks for the entry's interstitial; true when the cool-down rules let it through. */
    private static boolean allowed(int entry) {
        // The log is cleared first, so sent() sees only what this request produced.
        AppRun.clearLog();
        MaxAdManager.getInstance(AppRun.app()).showInterstitialAdByEntry(entry);
        // A blocked request logs no trigger-show event for its entry.
        return sent("blocks_ad_trigger_show", "entry=" + entry);
    }

    private static Date secondsAgo(int seconds) {
        // The long factor keeps seconds × 1000 from overflowing an int.
        return new Date(System.currentTimeMillis() - seconds * 1000L);
    }

    @Test
    public void anEntryShowsItsSlotsAdReportsItAndReloadsAfterTheClose() throws Exception {
        AppRun.start(false, true);
        AppRun.idle();

        assertTrue(allowed(0));
        assertTrue(sent("blocks_Interstitial_trigger_show", "entry=0"));
        // Idling runs the show and close callbacks queued on the main looper.
        AppRun.idle();

        assertEquals(Arrays.asList("interstitial: started", "interstitial: closed"), activityLog());
        for (String event : new String[]{"blocks_ad_show", "blocks_Interstitial_show", "blocks_ad_show_al", "blocks_interstitial_place_start"}) {
            assertTrue(event, sent(event, "entry=0", "ad_id=5a1c0e7d2b9f4a01"));
        }
        // A request and a fill for the same ad id after the close show that the slot reloaded.
        assertTrue(sent("blocks_ad_request", "ad_id=5a1c0e7d2b9f4a01"));
        assertTrue(sent("blocks_ad_fill", "ad_id=5a1c0e7d2b9f4a01"));
    }

    @Test
    public void theGameEndEntryWaitsForTheFirstShowDelayAndTheCoolDowns() throws Exception {
        AppRun.start(false, true);
        MaxAdManager manager = MaxAdManager.getInstance(AppRun.app());
        // Traced from the asserts, with a 60 s interstitial cool-down, a 30 s first-show delay and
        // a 60 s reward cool-down: a first show 10 s ago is blocked, while one 31 s ago passes.
        manager.setInterstitialCd(60, 30);
        manager.setRewardCd(60);

        MaxAdManager.firstShowTime = secondsAgo(10);
        assertFalse(allowed(2));
        MaxAdManager.firstShowTime = secondsAgo(31);
        assertTrue(allowed(2));

        // A rewarded ad 10 s ago blocks the entry; 61 s ago clears it.
        MaxAdManager.lastRewardTime = secondsAgo(10);
        assertFalse(allowed(2));
        MaxAdManager.lastRewardTime = secondsAgo(61);
        MaxAdManager.lastInterstitialTime = secondsAgo(10);
        assertFalse(allowed(2));
        MaxAdManager.lastInterstitialTime = secondsAgo(61);
        assertTrue(allowed(2));

        // The interstitial time is set back to 10 s ago, so entry 2 is blocked again.
        MaxAdManager.lastInterstitialTime = secondsAgo(10);
        assertFalse(allowed(2));
        // the splash entry knows no cool-down, until start-up interstitials are stopped
        assertTrue(allowed(0));
        MaxAdManager.stopStartupInterstitial = true;
        assertFalse(allowed(0));
    }

    @Test
    public void theResumeEntrySkipsTheResumeAfterAnAdAndWaitsForItsCoolDown() throws Exception {
        ActivityController<MainActivity> app = AppRun.start(false, true);
        AppRun.idle();
        // the start's own resume was the first one, and skipped
        AppRun.clearLog();
        app.pause().resume();
        AppRun.idle();
        assertTrue(sent("blocks_interstitial_place_resume", "entry=1", "ad_id=5a1c0e7d2b9f4a02"));

        // the ad itself set skipFirstResume: the resume that follows it is skipped
        assertFalse(allowed(1));
        // The blocked request has used up the skip.
        assertFalse(MaxAdManager.skipFirstResume);
        // A resume 30 s old still blocks, while one 61 s old passes.
        MaxAdManager.lastResumeTime = secondsAgo(30);
        assertFalse(allowed(1));
        MaxAdManager.lastResumeTime = secondsAgo(61);
        assertTrue(allowed(1));
    }

    @Test
    public void anAdNotYetLoadedIsShownOnceTheNetworkComesBack() throws Exception {
        AppRun.start(false, false);
        AppRun.idle();
        // An offline start logs a fill carrying these cause and source values.
        assertTrue(sent("blocks_ad_fill", "ad_cause=0", "ad_source=-103"));

        // The request is accepted even though no ad has loaded yet.
        assertTrue(allowed(0));
        // no network: nothing is retried until the connectivity broadcast comes
        AppRun.idleFor(10000);
        assertTrue(activityLog().isEmpty());
        assertFalse(sent("blocks_ad_request"));

        // The connectivity broadcast sent by AppRun.online lets the waiting ad load, and idling
        // then shows it.
        AppRun.online(true);
        AppRun.idle();
        assertEquals(Arrays.asList("interstitial: started", "interstitial: closed"), activityLog());
        // the wait is over: later connectivity changes reload nothing
        AppRun.clearLog();
        AppRun.online(true);
        assertFalse(sent("blocks_ad_request"));
    }

    @Test
    public void anotherLoadFailureRetriesAfterThreeSecondsUnlessStartUpAdsAreStopped() throws Exception {
        AppRun.start(false, true);
        AppRun.idle();
        // Slot 0's first adapter, reached through StartUpTest's helpers.
        InterstitialAdManager splash = (InterstitialAdManager) StartUpTest.adapters(StartUpTest.slots().get(0)).get(0);
        // Only the error code, -1001, is overridden.
        MaxError timeout = new MaxError() {
            @Override
            public int getCode() {
                return -1001;
            }
        };

        AppRun.clearLog();
        splash.onAdLoadFailed("5a1c0e7d2b9f4a01", timeout);
        // After 2900 ms of looper time no request has been made; 100 ms more, reaching 3000 ms,
        // brings it.
        AppRun.idleFor(2900);
        assertFalse(sent("blocks_ad_request"));
        AppRun.idleFor(100);
        assertTrue(sent("blocks_ad_request", "ad_source=AppLovin", "ad_id=5a1c0e7d2b9f4a01"));
        AppRun.idle();
        // The fill after the retry carries ad_cause=1.
        assertTrue(sent("blocks_ad_fill", "ad_cause=1", "ad_id=5a1c0e7d2b9f4a01"));

        // With start-up interstitials stopped, even 5 s brings no retry.
        MaxAdManager.stopStartupInterstitial = true;
        AppRun.clearLog();
        splash.onAdLoadFailed("5a1c0e7d2b9f4a01", timeout);
        AppRun.idleFor(5000);
        assertFalse(sent("blocks_ad_request"));
    }

    @Test
    public void aSlotAskedToShowShowsItsReadyAdAtOnce() throws Exception {
        AppRun.start(false, true);
        AppRun.idle();
        InterstitialAd splash = (InterstitialAd) StartUpTest.slots().get(0);

        // Returns true for a loaded ad; the show and close run once the looper idles.
        assertTrue(splash.requestShow());
        AppRun.idle();
        assertEquals(Arrays.asList("interstitial: started", "interstitial: closed"), activityLog());
    }
}
