/*
 * Shows one mediated banner at a time inside an overlay inflated into the current activity's
 * content view, placed vertically by a ConstraintSet bias. A process-wide singleton holds the
 * current MaxAdView, and the static container holds the frame it sits in. loadBanner must run
 * first: it creates the view hidden, sizes it, and starts loading with auto-refresh. showBanner
 * and hideBanner then only toggle visibility and the isShown and shouldShow flags. onAdLoaded
 * reads shouldShow, so a banner that is loaded but not asked to show stops refreshing after its
 * next load; display and click callbacks send analytics events.
 */
package os.sdk.ad.med.applovin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.HashMap;

import os.sdk.ad.med.R;
import os.sdk.ad.med.ads.MaxAdManager;
import os.sdk.ad.med.analytics.AnalyticsManager;
import os.sdk.ad.med.analytics.EventNames;
import os.sdk.ad.med.util.ActivityHolder;
import os.sdk.ad.med.util.LogUtils;
import os.sdk.ad.med.web.RewardTracker;

public class BannerAdManager implements MaxAdViewAdListener {
    /**
     * Written under the class lock in getInstance; volatile makes the finished object visible to
     * threads that read it without taking the lock.
     */
    private static volatile BannerAdManager instance;
    /**
     * Static, so it outlives any one activity. Each loadBanner points it at the frame of the newly
     * inflated layout, and the previous banner is removed from whichever frame it held at that
     * moment.
     */
    private static FrameLayout container;
    private MaxAdView adView;
    private Context context;
    /**
     * Set only by showBanner, to its argument, and cleared by hideBanner; onAdLoaded reads it to
     * decide whether auto-refresh keeps running.
     */
    private boolean shouldShow = false;
    /**
     * Guards showBanner and hideBanner so each acts only on a change of state; loadBanner resets
     * it because the new view starts hidden.
     */
    private boolean isShown = false;

    private BannerAdManager(Context context) {
        this.context = context;
    }

    private String describeAd(MaxAd ad) {
        return " AdUnitId: " + ad.getAdUnitId() + ", NetworkName: " + ad.getNetworkName() + ", Format " + ad.getFormat();
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static BannerAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Inflates the ad layout, attaches it to the activity's content view, and points container at
     * its inner frame before the ConstraintSet is applied. The set is cloned from the same layout
     * resource, so only the vertical bias differs from the XML. A bias of 0 puts the view at the
     * top of its constraints and 1 at the bottom.
     */
    private void attachBannerLayout(Activity activity, MaxAdManager.BannerPosition bannerPosition) {
        ViewGroup rootView = activity
                .findViewById(android.R.id.content);
        // attachToRoot is false, so the inflated view still gets layout params generated from
        // rootView but is added explicitly on the next line.
        View layout = LayoutInflater.from(activity)
                .inflate(R.layout.layoutAd, rootView, false);
        rootView.addView(layout);
        container = layout.findViewById(R.id.idAdView);
        ConstraintSet set = new ConstraintSet();
        set.clone(activity.getApplicationContext(), R.layout.layoutAd);

        //设置垂直位置
        ConstraintLayout adContainer = layout.findViewById(R.id.idAdContainer);
        set.setVerticalBias(R.id.idAdView, bannerPosition.getRatio());

        //添加过度动画
        // The transition only animates the constraint change applied next, so it must be started
        // before applyTo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(adContainer);
        }

        //应用属性
        set.applyTo(adContainer);
    }

    /**
     * Order matters here. The old view is detached from the old container before
     * attachBannerLayout reassigns container. The new view is added hidden before loadAd, so
     * nothing appears until showBanner.
     */
    @SuppressLint("ResourceAsColor")
    public void loadBanner(Activity activity, MaxAdManager.BannerPosition bannerPosition, String bannerAdId) {
        // A banner loaded before is taken down, so only the new one loads and refreshes.
        if (adView != null) {
            container.removeView(adView);
            adView.destroy();
            isShown = false;
        }
        attachBannerLayout(activity, bannerPosition);
        adView = new MaxAdView(bannerAdId, activity);
        adView.setListener(this);

        Context applicationContext = activity.getApplicationContext();

        float density = applicationContext.getResources().getDisplayMetrics().density;
        LogUtils.error("AlManxBannerAdMgr", "density : " + density);

        LogUtils.error("AlManxBannerAdMgr", " width=" + (float) applicationContext.getResources().getDisplayMetrics().widthPixels + "   height=" + (float) applicationContext.getResources().getDisplayMetrics().heightPixels);
        // The 50 is replaced by the dimension resource in pixels whenever Resources is non-null,
        // so it mostly reaches only the log line below.
        int bannerHeight = 50;
        Resources resources = applicationContext.getResources();
        // 提示信息
        LogUtils.error("AlManxBannerAdMgr", "banner_height dp: " + bannerHeight);
        if (null != resources) {
            // getDimensionPixelSize converts the dimension to whole pixels for this density; for
            // example, a 50dp dimension at density 2.0 gives 100px.
            bannerHeight = resources.getDimensionPixelSize(R.dimen.dimenAdSpacing);
            LogUtils.info("AlManxBannerAdMgr", "获取到dimension px " + bannerHeight);
        }

        // 密度为 3.375 的设备使用固定的 150px 高度
        if (density == 3.375f) {
            bannerHeight = 150;
        }
        LogUtils.error("AlManxBannerAdMgr", "banner_height px " + bannerHeight);

        // Width fills the container, and height is the pixel value chosen above.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        adView.setLayoutParams(param);
        // The view is added and loading while hidden, so showBanner only has to make it visible.
        adView.setVisibility(View.GONE);
        container.addView(adView);
        adView.loadAd();
        // Auto-refresh is started here in every case; onAdLoaded stops it again unless shouldShow
        // is true.
        adView.startAutoRefresh();
        LogUtils.info("AlManxBannerAdMgr", "inited banner");
    }

    /**
     * Does nothing if the banner is already shown or no banner was loaded. The argument becomes
     * shouldShow, so showBanner(false) makes the banner visible but lets the next load stop
     * refreshing.
     */
    public void showBanner(boolean load) {
        if (isShown) {
            LogUtils.info("AlManxBannerAdMgr", " show failed");
            return;
        }

        LogUtils.info("AlManxBannerAdMgr", " adview" + adView);
        if (adView != null) {
            shouldShow = load;
            isShown = true;
            adView.setVisibility(View.VISIBLE);
            // Restarts any refresh that onAdLoaded stopped while the banner was hidden.
            adView.startAutoRefresh();
        }
    }

    /**
     * Leaves auto-refresh running; the next onAdLoaded sees shouldShow false and stops it.
     */
    public void hideBanner() {
        Log.d("AlManxBannerAdMgr", "hideBannerAd: ");
        if (!isShown) {
            return;
        }

        if (adView != null) {
            isShown = false;
            adView.setVisibility(View.GONE);
            shouldShow = false;
        }
    }

    /**
     * Sends the same parameter map twice: once under the generic banner click event and once under
     * the event named for the ad's network.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        LogUtils.info("AlManxBannerAdMgr", "onAdClicked : " + describeAd(ad));
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("_Ad_TYPE", "3");
        eventMap.put("ad_source", ad.getNetworkName());
        eventMap.put("ad_id", ad.getAdUnitId());

        AnalyticsManager.getInstance().sendEvent(EventNames.getAdBannerClickEvent(), eventMap);
        AnalyticsManager.getInstance().sendEvent(EventNames.getAdBannerClickEventFor(ad.getNetworkName()), eventMap);
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        LogUtils.info("AlManxBannerAdMgr", "onAdCollapsed : " + describeAd(ad));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        LogUtils.info("AlManxBannerAdMgr", "onAdDisplayFailed : " + describeAd(ad));
    }

    /**
     * Sends the same two-event pair as a click, but for display. RewardTracker is notified only
     * when ActivityHolder still has a last activity.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        LogUtils.info("AlManxBannerAdMgr", "onAdDisplayed :" + describeAd(ad));
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("_Ad_TYPE", "3");
        eventMap.put("ad_source", ad.getNetworkName());
        eventMap.put("ad_id", ad.getAdUnitId());

        AnalyticsManager.getInstance().sendEvent(EventNames.getAdBannerShowEvent(), eventMap);
        AnalyticsManager.getInstance().sendEvent(EventNames.getAdBannerShowEventFor(ad.getNetworkName()), eventMap);

        if (ActivityHolder.getLastActivity() != null) {
            RewardTracker
                    .getInstance(context)
                    .dispatch("onBannerAdDisplayed");
        }
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        LogUtils.info("AlManxBannerAdMgr", "onAdExpanded : " + describeAd(ad));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        LogUtils.info("AlManxBannerAdMgr", "onAdHidden : ");
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        LogUtils.info("AlManxBannerAdMgr", "onAdLoadFailed : " + error.getCode());
    }

    /**
     * Runs after every load, including auto-refresh loads. While shouldShow is false, refreshing
     * stops after the load that follows.
     */
    @Override
    public void onAdLoaded(final MaxAd ad) {
        LogUtils.info("AlManxBannerAdMgr", "onAdLoaded : " + describeAd(ad));
        if (!shouldShow) {
            adView.stopAutoRefresh();
        }
        AnalyticsManager.getInstance().trackBannerLoad("1", "3", ad.getNetworkName(), ad.getAdUnitId());
    }
}
