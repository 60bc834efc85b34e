/*
 * Robolectric tests that start the app through AppRun and check what start-up does: which
 * analytics events go out, how many adapters each interstitial slot gets, and which ad unit ids
 * the config yields. slots() and adapters() read private lists by reflection, and
 * adaptersPerSlot() combines them into one count per slot, in slot order. The assertions come
 * after AppRun.idle(), and the timer events are polled for, because some of this work is not done
 * by the time start returns.
 */
package os.sdk.ad.med.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.sdk.AppRun.sent;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import os.sdk.AppRun;
import os.sdk.ad.med.ads.base.AdManager;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /** The interstitial slots: 0 splash, 1 resume, 2 game end. */
    static List<?> slots() throws Exception {
        // The field is read with get(null), which only works while interstitialAds stays a static
        // field; for an instance field Java throws NullPointerException here.
        Field slots = MaxAdManager.class.getDeclaredField("interstitialAds");
        slots.setAccessible(true);
        return (List<?>) slots.get(null);
    }

    static List<?> adapters(Object slot) throws Exception {
        // The lookup goes through AdManager, where the field is declared, because getDeclaredField
        // does not search superclasses and would fail on a subclass.
        Field adapters = AdManager.class.getDeclaredField("adapters");
        adapters.setAccessible(true);
        return (List<?>) adapters.get(slot);
    }

    /**
     * Builds a list such as [1, 1, 1], meaning one adapter in each of the splash, resume and
     * game-end slots.
     */
    private static List<Integer> adaptersPerSlot() throws Exception {
        List<Integer> counts = new ArrayList<>();
        for (Object slot : slots()) {
            counts.add(adapters(slot).size());
        }
        return counts;
    }

    @Test
    public void startUpReadsTheConfigSendsTheStartEventsAndLoadsTheLiveAds() throws Exception {
        AppRun.start(false, true);
        AppRun.idle();

        assertTrue(sent("blocks_app_start"));
        assertTrue(sent("blocks_fb_install", "install=0"));
        // the game-end list's Unity id is requested but gets no adapter
        assertEquals(Arrays.asList(1, 1, 1), adaptersPerSlot());
        // The game-end Unity id is requested, but the four live units are the ones expected to
        // report a fill with ad_cause=1, and the Unity id must report no fill.
        assertTrue(sent("blocks_ad_request", "ad_id=gameend_unity_1"));
        for (String unit : new String[]{"5a1c0e7d2b9f4a01", "5a1c0e7d2b9f4a02", "5a1c0e7d2b9f4a03", "5a1c0e7d2b9f4a04"}) {
            assertTrue(unit, sent("blocks_ad_fill", "ad_id=" + unit, "ad_cause=1"));
        }
        assertFalse(sent("blocks_ad_fill", "ad_id=gameend_unity_1"));
        // the live and user timers report at once, on their own threads
        long end = System.currentTimeMillis() + 5000;
        // Checks every 10 ms and stops as soon as both events are seen or 5000 ms have passed. The
        // assert below repeats the check so that a timeout fails the test instead of passing it.
        while (!(sent("blocks_app_live", "live=0") && sent("blocks_user")) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(sent("blocks_app_live", "live=0") && sent("blocks_user"));
    }

    @Test
    public void aDeviceInTheEuRecordsNoConsentItWasNotAskedFor() throws Exception {
        // With the SIM country set to "it" before start-up, the only AppLovinSdk log line expected
        // is the consent flag set to false.
        shadowOf((TelephonyManager) AppRun.app().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("it");
        AppRun.start(false, true);
        AppRun.idle();
        assertEquals(Arrays.asList("hasUserConsent false"), AppRun.logged("AppLovinSdk"));
    }

    @Test
    public void testAdsOnlyWhenAskedForInADebuggableApp() throws Exception {
        AppRun.start(true, true);
        // With the first start flag set to true, the splash slot holds two adapters, [2, 1, 1],
        // where the live start gives [1, 1, 1].
        assertEquals(Arrays.asList(2, 1, 1), adaptersPerSlot());
        assertEquals("7e3b9d0c4f1a2b01", AdConfig.getSplashAds().get(0).getAdId());
        // each adapter shows its own unit
        AppRun.idle();
        // Entry 0 is the splash slot, so the log line must name the first splash unit, the test
        // id.
        MaxAdManager.getInstance(AppRun.app()).showInterstitialAdByEntry(0);
        AppRun.idle();
        assertTrue(AppRun.logged("AlMaxInterstitialAdMgr").stream().anyMatch(line -> line.startsWith("showAds index ---Interstital_Show_ID---> 7e3b9d0c4f1a2b01")));

        Application app = AppRun.app();
        // Three loads cover three cases. Debuggable with true gives the test id. Debuggable with
        // false gives the live id. Not debuggable with true also gives the live id.
        AdConfig.getInstance(app).loadConfig(app, false);
        assertEquals("5a1c0e7d2b9f4a01", AdConfig.getSplashAds().get(0).getAdId());
        AppRun.setDebuggable(false);
        AdConfig.getInstance(app).loadConfig(app, true);
        assertEquals("5a1c0e7d2b9f4a01", AdConfig.getSplashAds().get(0).getAdId());
        // the resume and game-end lists come back under their own names
        assertEquals("5a1c0e7d2b9f4a02", AdConfig.getResumeAds().get(0).getAdId());
        assertEquals("5a1c0e7d2b9f4a03", AdConfig.getGameEndAds().get(0).getAdId());
    }
}
