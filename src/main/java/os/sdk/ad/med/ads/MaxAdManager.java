/*
 * Singleton front end for AppLovin MAX ads, built on AdConfig's placement lists. init must run
 * first. It loads AdConfig, starts the SDK, loads rewarded ads and builds three interstitial
 * slots. Most public methods return early until init sets initialized. Interstitial requests pass
 * through canShowInterstitialAd, which applies cooldowns using shared static timestamps.
 * Interstitials run on the main thread. mediationMode turns formats off: 1, 4 and 5 block
 * interstitials, 2, 5 and 6 block rewarded video, and 3, 4 and 6 block banners.
 */
package os.sdk.ad.med.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import os.sdk.ad.med.analytics.AnalyticsManager;
import os.sdk.ad.med.analytics.EventNames;
import os.sdk.ad.med.applovin.BannerAdManager;
import os.sdk.ad.med.applovin.RewardedAdManager;
import os.sdk.ad.med.ads.entry.ShowScene;
import os.sdk.ad.med.callback.RewardVideoCallback;
import os.sdk.ad.med.web.RewardTracker;
import os.sdk.ad.med.util.ActivityHolder;
import os.sdk.ad.med.util.LogUtils;
import os.sdk.ad.med.util.MainThreadUtils;
import os.sdk.ad.med.util.RegionUtils;

public class MaxAdManager {
    /**
     * These public timestamps may be set from outside. Within this class firstShowTime is set only
     * by init, and all four are cleared once their cooldown has passed.
     */
    public static Date firstShowTime = null;
    public static Date lastInterstitialTime = null;
    public static Date lastResumeTime = null;
    public static Date lastRewardTime = null;
    public static boolean skipFirstResume = true;
    public static boolean stopStartupInterstitial = false;
    private static Context appContext = null;
    private static MaxAdManager instance = null;
    private static boolean initialized = false;
    /**
     * After init the slots are held in this order: index 0 for splash, 1 for resume and 2 for game
     * end. showInterstitialAd uses the entry code as the index.
     */
    private static List<InterstitialAd> interstitialAds = new ArrayList();
    /**
     * It starts at 0 and no method here changes it, so with this value every mode check below
     * passes.
     */
    private int mediationMode = 0;
    private boolean disabled = false;
    /**
     * All cooldown values are in seconds and are multiplied by 1000 before being compared with
     * millisecond spans.
     */
    private int rewardCdSeconds = 60;
    private int interstitialCdSeconds = 60;
    private int resumeCdSeconds = 60;
    private int firstShowDelaySeconds = 0;
    public static AdType currentAdType = null;

    public enum AdType {
        Intertitial,
        Incentivized
    }

    public enum BannerPosition {
        Top(0.0f),
        Bottom(1.0f);
        
        private float ratio;

        BannerPosition(float ratio) {
            this.ratio = ratio;
        }

        public float getRatio() {
            return this.ratio;
        }
    }

    /**
     * init later casts this context to Activity, so the context given to the first getInstance
     * call must be an Activity.
     */
    private MaxAdManager(Context context) {
        appContext = context;
    }

    // Entry 1 is the resume interstitial; entry 2 is also held back by the first-show delay and the reward cooldown.
    private boolean canShowInterstitialAd(int entry) {
        // Any entry other than 1 or 2, such as 0 for splash, is allowed without any timing checks.
        if (!this.disabled && this.mediationMode != 1 && this.mediationMode != 4 && this.mediationMode != 5) {
            LogUtils.debug("AlMaxMgr", "canShowInterstitialAd:true:1");
            Date curDate = new Date();
            if (entry != 1) {
                if (entry != 2) {
                    return true;
                }
                if (firstShowTime != null) {
                    long firstShowTimeSpan = curDate.getTime() - firstShowTime.getTime();
                    LogUtils.debug("AlMaxMgr", "initFirstShowDelay:" + (firstShowTimeSpan / 1000));
                    // With the default delay of 0, any positive span since init clears
                    // firstShowTime. A span of exactly 0 ms is still refused.
                    if (firstShowTimeSpan > this.firstShowDelaySeconds * 1000) {
                        firstShowTime = null;
                    } else {
                        LogUtils.debug("AlMaxMgr", "FirstShowDelay is not allowed");
                        return false;
                    }
                }
                // A rewardCdSeconds of 0 skips the reward check and goes straight to the
                // interstitial cooldown. For example, with the 60-second default, a reward 30 s
                // ago returns false. A reward 90 s ago clears lastRewardTime and then checks the
                // interstitial cooldown.
                if (lastRewardTime != null && this.rewardCdSeconds != 0) {
                    long rewardTimeSpan = curDate.getTime() - lastRewardTime.getTime();
                    LogUtils.debug("AlMaxMgr", "Reward cd time:" + (rewardTimeSpan / 1000));
                    if (rewardTimeSpan > this.rewardCdSeconds * 1000) {
                        lastRewardTime = null;
                        if (lastInterstitialTime != null) {
                            long interstitialTimeSpan = curDate.getTime() - lastInterstitialTime.getTime();
                            LogUtils.debug("AlMaxMgr", "Interstitial cd time:" + (interstitialTimeSpan / 1000));
                            if (interstitialTimeSpan > this.interstitialCdSeconds * 1000) {
                                lastInterstitialTime = null;
                            } else {
                                LogUtils.debug("AlMaxMgr", "Interstitial cd is not allowed");
                                return false;
                            }
                        }
                        return true;
                    }
                    LogUtils.debug("AlMaxMgr", "Reward cd is not allowed");
                    return false;
                }
                if (lastInterstitialTime != null) {
                    long interstitialTimeSpan = curDate.getTime() - lastInterstitialTime.getTime();
                    LogUtils.debug("AlMaxMgr", "Interstitial cd time:" + (interstitialTimeSpan / 1000));
                    if (interstitialTimeSpan > this.interstitialCdSeconds * 1000) {
                        lastInterstitialTime = null;
                    } else {
                        LogUtils.debug("AlMaxMgr", "Interstitial cd is not allowed");
                        return false;
                    }
                }
                return true;
            } else if (skipFirstResume) {
                skipFirstResume = false;
                return false;
            } else if (lastResumeTime == null) {
                return true;
            } else {
                long resumeTimeSpan = curDate.getTime() - lastResumeTime.getTime();
                LogUtils.debug("AlMaxMgr", "Interstitial Resume cd time:" + (resumeTimeSpan / 1000));
                // The comparison is inclusive. With a 60-second cooldown, a resume 45 s ago (45000
                // <= 60000) is refused and one 61 s ago is allowed.
                if (resumeTimeSpan <= this.resumeCdSeconds * 1000) {
                    LogUtils.debug("AlMaxMgr", "Interstitial Resume cd is not allowed");
                    return false;
                }
                lastResumeTime = null;
                return true;
            }
        }
        LogUtils.debug("AlMaxMgr", "canShowInterstitialAd:false:1");
        return false;
    }

    public static MaxAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MaxAdManager.class) {
                instance = new MaxAdManager(context);
            }
        }
        return instance;
    }

    /**
     * The current activity from ActivityHolder must implement RewardVideoCallback, or the cast
     * fails. The tracker is notified only when a last activity exists.
     */
    public static void onRewardVideoClose() {
        ((RewardVideoCallback) ActivityHolder.getActivity()).rewardVideoClose();
        if (ActivityHolder.getLastActivity() != null) {
            RewardTracker.getInstance(appContext).dispatch("rewardVideoClose");
        }
    }

    /**
     * This has the same casting requirement and tracker condition as onRewardVideoClose.
     */
    public static void onRewardVideoReward() {
        ((RewardVideoCallback) ActivityHolder.getActivity()).rewardVideoReward();
        if (ActivityHolder.getLastActivity() != null) {
            RewardTracker.getInstance(appContext).dispatch("rewardVideoReward");
        }
    }

    public void createBannerAd(final Activity context, final BannerPosition position) {
        List<AdItem> bannerAds = AdConfig.getBannerAds();
        if (bannerAds == null || bannerAds.size() == 0) {
            return;
        }
        // Only the first configured banner item is used. A null or empty list, or a blank id,
        // returns silently.
        AdItem ad = bannerAds.get(0);
        if (ad == null || TextUtils.isEmpty(ad.getAdId())) {
            return;
        }
        LogUtils.info("AlMaxMgr", "create banner ad ");
        // Unlike destroyBannerAd, this does not check initialized.
        if (this.mediationMode == 3 || this.mediationMode == 4 || this.mediationMode == 6) {
            return;
        }
        BannerAdManager.getInstance(appContext).loadBanner(context, position, ad.getAdId());
    }

    /**
     * Requires AdConfig.loadConfig to have run, as init does just before this is called. Every
     * reward item is loaded, including blank ids, and tracked with type "2".
     */
    public void loadRewardVideoAds() {
        List<AdItem> rewardVideoAds = AdConfig.getRewardVideoAds();
        for (AdItem ad : rewardVideoAds) {
            RewardedAdManager.getInstance(appContext).loadAd(ad.getAdId());
            AnalyticsManager.getInstance().trackAdRequest("2", ad.getAdPlatform(), ad.getAdId());
        }
    }

    public void destroyBannerAd() {
        if (!initialized) {
            return;
        }
        BannerAdManager.getInstance(appContext).hideBanner();
    }

    public void init(boolean debug) {
        LogUtils.setEnabled(debug);
        initialized = true;
        Log.d("AlMaxMgr", "BUILD: ad.med-v1.6.0-git553f12a-s2022-06-24 12:19");
        // The debug flag also acts as the test-mode request, and AdConfig keeps it only for a
        // debuggable app. AdConfig.readConfigFile must already have run.
        AdConfig.getInstance(appContext).loadConfig(appContext.getApplicationContext(), debug);
        AppLovinSdk.getInstance(appContext).setMediationProvider("max");
        // The listener runs asynchronously once the SDK is ready, so the consent setting can be
        // applied after the loads below have started.
        AppLovinSdk.initializeSdk(appContext, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                AppLovinSdkConfiguration.ConsentDialogState consentDialogState = appLovinSdkConfiguration.getConsentDialogState();
                LogUtils.debug("AlMaxMgr", "initializeSdk--getConsentDialogState-->" + consentDialogState);
                // The user has not been asked, so no consent is recorded for a device in the EU.
                if (RegionUtils.isInEu(MaxAdManager.appContext)) {
                    AppLovinPrivacySettings.setHasUserConsent(false, MaxAdManager.appContext);
                    LogUtils.debug("AlMaxMgr", "AppLovinPrivacySettings-->setHasUserConsent:false");
                }
            }
        });
        if (this.mediationMode != 2 && this.mediationMode != 5 && this.mediationMode != 6) {
            loadRewardVideoAds();
        }
        if (this.mediationMode != 1 && this.mediationMode != 4 && this.mediationMode != 5) {
            // These are built in a different order from the one they are added in. The add order
            // fixes their indices. Passing false means no slot shows at construction.
            InterstitialAd endInterstitialAd = new InterstitialAd((Activity) appContext, AdConfig.getGameEndAds(), false);
            InterstitialAd resumeInterstitialAd = new InterstitialAd((Activity) appContext, AdConfig.getResumeAds(), false);
            InterstitialAd splashInterstitialAd = new InterstitialAd((Activity) appContext, AdConfig.getSplashAds(), false);
            interstitialAds.add(splashInterstitialAd);
            interstitialAds.add(resumeInterstitialAd);
            interstitialAds.add(endInterstitialAd);
            // This starts the first-show delay that canShowInterstitialAd applies to entry 2.
            firstShowTime = new Date();
        }
    }

    public void onPause(Context activity) {
        if (!initialized) {
            return;
        }
        AnalyticsManager.onLeave();
    }

    public void onResume() {
        // Analytics is told about the resume even before init. The resume interstitial check is
        // not.
        AnalyticsManager.onResume();
        if (!initialized) {
            return;
        }
        showInterstitialAdByEntry(1);
    }

    public void showInterstitialAd(final int category, final boolean pendingShow) {
        if (!initialized) {
            return;
        }

        LogUtils.error("AlMaxMgr", " showInterstitialAd category " + category);
        // This check can change shared state, such as clearing skipFirstResume or expired
        // timestamps, even when the category later turns out to have no slot.
        if (canShowInterstitialAd(category)) {
            Map<String, String> params = new HashMap<>();
            params.put("entry", String.valueOf(category));
            params.put("_Ad_TYPE", "1");
            AnalyticsManager.getInstance().sendEvent(EventNames.getAdTriggerShowEvent(), params);
            AnalyticsManager.getInstance().sendEvent(EventNames.getInterstitialTriggerShowEvent(), params);
            // Only categories 0 to 2 have slots, and only after init has built them. Trigger
            // events are sent before this range check.
            if (interstitialAds.size() > category) {
                EventNames.setResumeMode(category);
                final int index;
                // With no resume ads configured, the resume entry falls back to the game-end slot
                // (index 2).
                if (AdConfig.getResumeAds().size() == 0) {
                    LogUtils.debug("AlMaxMgr", "realShowMaxInterstitialAd: getResumeAdIds == null");
                    if (category == 1) {
                        index = 2;
                        EventNames.setResumeMode(1);
                    } else {
                        index = category;
                    }
                } else {
                    index = category;
                }
                // The slot is looked up and shown on the main thread. If showFirstReady returns
                // false, pendingShow is stored on the slot instead.
                MainThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        InterstitialAd ad = MaxAdManager.interstitialAds.get(index);
                        if (!ad.showFirstReady(index)) {
                            ad.setPendingShow(pendingShow);
                        }
                    }
                });
                return;
            }
            LogUtils.error("ad inter", " " + category + " is not ready");
        }
    }

    public void trackEvent(String eventId) {
        // Adds a leading underscore, so "level5" becomes "_level5".
        EventNames.setTrackingId('_' + eventId);
    }

    /**
     * Setting interstitialCdSeconds to 0 lets any span over 0 ms pass. firstShowDelaySeconds only
     * affects entry 2 while firstShowTime is set.
     */
    public void setInterstitialCd(int interstitialCdSeconds, int firstShowDelaySeconds) {
        this.interstitialCdSeconds = interstitialCdSeconds;
        this.firstShowDelaySeconds = firstShowDelaySeconds;
    }

    public void setRewardCd(int rewardCdSeconds) {
        this.rewardCdSeconds = rewardCdSeconds;
    }

    public void setBannerVisible(boolean visible) {
        if (initialized && this.mediationMode != 3 && this.mediationMode != 4 && this.mediationMode != 6) {
            LogUtils.info("AlMaxMgr", "inited " + initialized);
            BannerAdManager.getInstance(appContext).showBanner(visible);
        }
    }

    public void showInterstitialAdByEntry(int entry) {
        boolean isStartupInterstitial = false;
        // Only the splash-end entry asks for a pending show. stopStartupInterstitial drops that
        // entry before any check or event.
        if (entry == ShowScene.SplashEnd.getCode()) {
            if (stopStartupInterstitial) {
                LogUtils.info("AlMaxMgr", "sStopStartupInterstitial stopShow");
                return;
            }
            isStartupInterstitial = true;
        }
        showInterstitialAd(entry, isStartupInterstitial);
    }

    public void showRewardedVideo(int entry) {
        if (!initialized) {
            return;
        }
        // Unlike interstitials, no cooldown is checked here. Trigger events are sent and the show
        // is requested whenever the mode allows rewarded video.
        if (this.mediationMode != 2 && this.mediationMode != 5 && this.mediationMode != 6) {
            LogUtils.error("AlMaxMgr", "showRewadedVideo:");
            Map<String, String> params = new HashMap<>();
            params.put("entry", String.valueOf(entry));
            params.put("_Ad_TYPE", "2");
            AnalyticsManager.getInstance().sendEvent(EventNames.getAdTriggerShowEvent(), params);
            AnalyticsManager.getInstance().sendEvent(EventNames.getVideoTriggerShowEvent(), params);
            RewardedAdManager.getInstance(appContext).showAd(entry);
        }
    }
}
