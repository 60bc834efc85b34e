/*
 * Tests for the banner. The first test calls BannerAdManager directly on a bare Activity and
 * checks the view tree it builds. The others start the app through AppRun and use MaxAdManager to
 * load, show, click, hide and replace the banner, checking both view visibility and the events
 * sent. ProcessState is reset before every test.
 */
package os.sdk.ad.med.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static os.sdk.AppRun.sent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.sdk.AppRun;
import os.sdk.ProcessState;
import os.sdk.ad.med.R;
import os.sdk.ad.med.ads.MaxAdManager;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

    @Before
    public void freshProcess() throws Exception {
        ProcessState.reset();
    }

    @Test
    public void loadBannerAttachesTheLayoutAtThePositionAndSizesTheAdView() {
        // A plain Activity has no ad layout of its own, so the container found under
        // android.R.id.content can only have come from loadBanner.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BannerAdManager.getInstance(activity).loadBanner(activity, MaxAdManager.BannerPosition.Bottom, "banner-unit");

        ViewGroup content = activity.findViewById(android.R.id.content);
        ConstraintLayout adContainer = content.findViewById(R.id.idAdContainer);
        FrameLayout adViewHolder = adContainer.findViewById(R.id.idAdView);
        assertNotNull(adViewHolder);
        // The Bottom position maps to a vertical bias of 1.0 in the ConstraintLayout. The delta of
        // 0 means the value must match exactly.
        assertEquals(1.0f, ((ConstraintLayout.LayoutParams) adViewHolder.getLayoutParams()).verticalBias, 0f);
        assertTrue(adViewHolder.getChildAt(0) instanceof MaxAdView);
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected height is 50 dp in pixels, rounded. At density 2.0 that is 100 px.
        assertEquals(Math.round(50 * density), adViewHolder.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void theAppsBannerLoadsShowsHidesAndReportsItsEventsByNetwork() throws Exception {
        Activity activity = AppRun.start(false, true).get();
        AppRun.idle();
        // The load event carries _Ad_TYPE=3, and a second copy with the "_al" suffix carries the
        // same unit id.
        assertTrue(sent("blocks_ad_banner_load", "ad_id=5a1c0e7d2b9f4a05", "_Ad_TYPE=3"));
        assertTrue(sent("blocks_ad_banner_load_al", "ad_id=5a1c0e7d2b9f4a05"));
        View banner = ((ViewGroup) activity.findViewById(R.id.idAdView)).getChildAt(0);
        // After loading, the banner stays GONE until setBannerVisible(true) is called.
        assertEquals(View.GONE, banner.getVisibility());

        MaxAdManager manager = MaxAdManager.getInstance(activity);
        manager.setBannerVisible(true);
        AppRun.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(sent("blocks_ad_banner_show", "ad_source=AppLovin"));
        assertTrue(sent("blocks_ad_banner_show_al", "ad_id=5a1c0e7d2b9f4a05"));

        // A click on the MaxAdView itself is expected to send both the plain click event and its
        // "_al" copy.
        banner.performClick();
        assertTrue(sent("blocks_ad_banner_click", "ad_id=5a1c0e7d2b9f4a05"));
        assertTrue(sent("blocks_ad_banner_click_al", "ad_id=5a1c0e7d2b9f4a05"));

        // The check covers visibility only: after destroyBannerAd the view is GONE.
        manager.destroyBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aSecondLoadTakesTheFirstBannerDownAndShowsTheNewOne() throws Exception {
        Activity activity = AppRun.start(false, true).get();
        AppRun.idle();
        MaxAdManager manager = MaxAdManager.getInstance(activity);
        manager.setBannerVisible(true);
        View first = ((ViewGroup) activity.findViewById(R.id.idAdView)).getChildAt(0);

        // A second createBannerAd detaches the first view, so its parent becomes null. The new
        // container is expected as the last child of content, which is why it is read at
        // getChildCount() - 1.
        manager.createBannerAd(activity, MaxAdManager.BannerPosition.Bottom);
        AppRun.idle();
        assertNull(first.getParent());
        manager.setBannerVisible(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup newest = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, ((ViewGroup) newest.findViewById(R.id.idAdView)).getChildAt(0).getVisibility());
    }
}
