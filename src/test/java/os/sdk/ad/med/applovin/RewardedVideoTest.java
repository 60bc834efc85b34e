/*
 * Tests for rewarded video, driven through MaxAdManager.showRewardedVideo or by calling
 * RewardedAdManager's callbacks directly. The outcome is read from MainActivity's log lines
 * ("rewarded video: reward" and "rewarded video: closed") and from the events sent. Tests that
 * start with false as the second argument bring the network up later with AppRun.online(true),
 * which covers the path where the video is not yet loaded.
 */
package os.sdk.ad.med.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static os.sdk.AppRun.sent;

import com.applovin.mediation.MaxAd;
import com.sollavex.slideblock.fallingblock.puzzle.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import os.sdk.AppRun;
import os.sdk.ad.med.ads.MaxAdManager;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Test
    public void aReadyVideoIsShownAndRewardsBeforeItCloses() throws Exception {
        AppRun.start(false, true);
        AppRun.idle();
        AppRun.clearLog();

        MaxAdManager.getInstance(AppRun.app()).showRewardedVideo(3);
        // The trigger events are checked before idle(), so they must be sent inside the
        // showRewardedVideo call, with entry=3 and _Ad_TYPE=2.
        assertTrue(sent("blocks_ad_trigger_show", "entry=3", "_Ad_TYPE=2"));
        assertTrue(sent("blocks_video_trigger_show", "entry=3"));
        AppRun.idle();

        // The order is part of the check: the reward must be logged before the close.
        assertEquals(Arrays.asList("rewarded video: reward", "rewarded video: closed"), AppRun.logged("MainActivity"));
        assertTrue(sent("blocks_video_show", "entry=3", "ad_id=5a1c0e7d2b9f4a04"));
        assertTrue(sent("blocks_ad_show_al", "entry=3"));
        assertTrue(sent("blocks_video_reward", "entry=3"));
        assertTrue(MaxAdManager.lastRewardTime != null);
    }

    @Test
    public void aCloseWithoutTheUserRewardedGivesNoReward() throws Exception {
        MainActivity activity = AppRun.start(false, true).get();
        // A bare MaxAd for the rewarded unit. onAdHidden is called with no onUserRewarded before
        // it, so only the close line may appear.
        MaxAd ad = new MaxAd() {
            public String getAdUnitId() {
                return "5a1c0e7d2b9f4a04";
            }

            public String getNetworkName() {
                return "AppLovin";
            }

            public String getFormat() {
                return "REWARDED";
            }
        };
        RewardedAdManager.getInstance(activity).onAdHidden(ad);
        assertEquals(Collections.singletonList("rewarded video: closed"), AppRun.logged("MainActivity"));
    }

    @Test
    public void aVideoNotReadyOpensTheLoadingWindowAndShowsOnLoad() throws Exception {
        MainActivity activity = AppRun.start(false, false).get();
        AppRun.idle();

        MaxAdManager.getInstance(activity).showRewardedVideo(1);
        // The video is not ready, so the loading window opens and a fill event goes out with
        // ad_cause=0 and ad_source=isNotReady.
        assertTrue(activity.isShowing());
        assertTrue(sent("blocks_ad_fill", "ad_cause=0", "ad_source=isNotReady"));

        AppRun.online(true);
        AppRun.idle();
        // Once the network is up and the ad loads, the window closes and the video plays, logging
        // the reward and then the close.
        assertFalse(activity.isShowing());
        assertEquals(Arrays.asList("rewarded video: reward", "rewarded video: closed"), AppRun.logged("MainActivity"));
    }

    @Test
    public void aVideoLoadedAfterTheWindowClosedIsNotShown() throws Exception {
        MainActivity activity = AppRun.start(false, false).get();
        AppRun.idle();

        MaxAdManager.getInstance(activity).showRewardedVideo(1);
        // Closing the window before the load means the fill is still reported with ad_cause=1, but
        // nothing is shown and MainActivity logs nothing.
        activity.hideLoadingRewardVideoWindow();
        AppRun.online(true);
        AppRun.idle();
        assertTrue(sent("blocks_ad_fill", "ad_cause=1", "ad_id=5a1c0e7d2b9f4a04"));
        assertTrue(AppRun.logged("MainActivity").isEmpty());
    }
}
