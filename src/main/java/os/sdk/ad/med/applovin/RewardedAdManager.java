/*
 * Drives a single rewarded ad through a process-wide singleton. loadAd picks the unit and starts
 * loading. showAd plays the ad when it is ready; otherwise it shows a loading window and sets
 * showRequested, and onAdLoaded then finishes that pending show through showAfterLoad.
 * onUserRewarded records the reward in rewardGranted, which is reported to MaxAdManager only when
 * the ad closes, just before the close notice. Failed loads retry every three seconds or wait for
 * connectivity, closes and display failures lead back to loading, and analytics events carry the
 * entry value from the latest showAd.
 */
package os.sdk.ad.med.applovin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.Date;
import java.util.HashMap;

import os.sdk.ad.med.ads.AdConfig;
import os.sdk.ad.med.ads.MaxAdManager;
import os.sdk.ad.med.analytics.AnalyticsManager;
import os.sdk.ad.med.analytics.EventNames;
import os.sdk.ad.med.callback.AdStateListener;
import os.sdk.ad.med.callback.TaskListener;
import os.sdk.ad.med.util.ActivityHolder;
import os.sdk.ad.med.util.LogUtils;
import os.sdk.ad.med.util.NetworkUtils;
import os.sdk.ad.med.web.RewardTracker;

public class RewardedAdManager implements MaxRewardedAdListener {


    private MaxRewardedAd rewardedAd;
    /**
     * Public and static. Set when showAd finds no ready ad, and cleared by onAdLoaded just before
     * it calls showAfterLoad, so one load answers one pending show.
     */
    public static boolean showRequested;
    private static TaskListener loadCallback;
    private static boolean callbackPending;
    private int errorCode = 0;
    /**
     * Unit id sent with the connectivity receiver's request event. Set on every load failure and
     * on display failures with code -103.
     */
    private String retryAdUnitId = "";
    private ConnectivityReceiver receiver;


    private static RewardedAdManager instance;
    private final Context context;

    /**
     * Set by onUserRewarded, then read and cleared in onAdHidden, so a reward earned in one ad
     * does not carry into the next.
     */
    private boolean rewardGranted = false;
    /**
     * Entry value from the latest showAd. It is sent with click, display and reward events and
     * reused by showAfterLoad.
     */
    private int entry;
    private String adUnitId;

    private RewardedAdManager(Context context) {
        this.context = context;
    }

    /**
     * Keeps the first context it is given. loadAd casts that context to Activity, so the first
     * caller must pass an Activity.
     */
    public static RewardedAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                instance = new RewardedAdManager(context);
            }
        }
        return instance;
    }

    /**
     * loadAd must have run first, since rewardedAd is assigned only there. When the ad is ready,
     * skipFirstResume and lastRewardTime are set before showAd. Otherwise a not-ready fill event
     * is logged, and the current activity, which must implement AdStateListener, shows its loading
     * window.
     */
    public void showAd(int entry) {
        this.entry = entry;
        if (rewardedAd.isReady()) {
            LogUtils.error("AlMaxRewardedAdMgr", "showRewardedAd: isReady");

            MaxAdManager.skipFirstResume = true;
            MaxAdManager.lastRewardTime = new Date();
            rewardedAd.showAd();
        } else {
            LogUtils.error("AlMaxRewardedAdMgr", "showRewardedAd: isNotReady");
            // onAdLoaded reads this flag and calls showAfterLoad, so the ad is not shown from
            // here.
            showRequested = true;
            AnalyticsManager.getInstance().trackAdFill("0", "2", "isNotReady", adUnitId);
            /**
             * 广告未准备好，展示加载Looding
             */
            ((AdStateListener) ActivityHolder.getActivity()).showLoadingRewardVideoWindow();
            if (ActivityHolder.getLastActivity() != null) {
                RewardTracker
                        .getInstance(context)
                        .dispatch("showLoadingRewardVideoWindow");
            }
        }
    }

    public void loadAd(String adUnit) {
        adUnitId = adUnit;
        // Calling loadAd again reassigns rewardedAd and adUnitId, so later callbacks and fill
        // events refer to the newest unit.
        rewardedAd = MaxRewardedAd.getInstance(adUnit, (Activity) context);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }


    /**
     * 接收到加载回调，执行展示动作
     */
    public void showAfterLoad() {
        // The ad is shown only while a loading window is still up. The activity's own window is
        // hidden first; failing that, the web window is hidden through RewardTracker when a last
        // activity exists. If neither window is showing, the method returns without showing the
        // ad.
        if (((AdStateListener) ActivityHolder.getActivity()).isShowing()) {
            LogUtils.debug("AlMaxRewardedAdMgr", "LoadingRewardVideoView Loading isShowing");
            ((AdStateListener) ActivityHolder.getActivity()).hideLoadingRewardVideoWindow();
        } else {
            if (RewardTracker.getInstance(context).queryState("isShowing")) {
                LogUtils.debug("AlMaxRewardedAdMgr", "WebLoadingRewardVideoView Loading isShowing");
                if (ActivityHolder.getLastActivity() != null) {
                    RewardTracker
                            .getInstance(context)
                            .dispatch("hideLoadingRewardVideoWindow");
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // showAd checks readiness again; if the ad is still not ready, it takes the loading path
        // and sets showRequested once more.
        showAd(entry);
    }


    public void registerReceiver() {
        if (receiver == null) {
            receiver = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the singleton's context and unregistered from that same context in
            // onReceive.
            context.registerReceiver(receiver, intentFilter);
        }
    }


    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = "";
            // Only a connected state unregisters and reloads; otherwise the receiver stays
            // registered for the next broadcast.
            if (NetworkUtils.isNetworkAvailable(context)) {
                RewardedAdManager.this.context.unregisterReceiver(receiver);
                receiver = null;
                rewardedAd.loadAd();
                AnalyticsManager.getInstance().trackAdRequest("2", AdConfig.AdNetwork.APPLOVIN.getDisplayName(), retryAdUnitId);
                message = "Network is Connected";
            } else {
                message = "Network is not Connected";
            }
            LogUtils.info("NetWorkBroadcastReceiver", message);
        }
    }


    //Callback
    @Override
    public void onAdClicked(MaxAd ad) {
        LogUtils.debug("AlMaxRewardedAdMgr", "onAdClicked: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        HashMap<String, String> params = new HashMap<>();
        params.put("entry", String.valueOf(entry));
        params.put("_Ad_TYPE", "2");
        params.put("ad_source", ad.getNetworkName());
        params.put("ad_id", ad.getAdUnitId());
        AnalyticsManager.getInstance().sendEvent(EventNames.getAdClickEvent(), params);
    }

    /**
     * Code -103 waits for connectivity. Any other code reloads at once, without the 3-second delay
     * used after load failures.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        int errorcode = error.getCode();
        LogUtils.debug("AlMaxRewardedAdMgr", "onAdDisplayFailed:errorCode:" + errorcode + "--getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());

        //统计加载失败
        AnalyticsManager.getInstance().trackAdFill("0", "2", String.valueOf(errorcode), ad.getAdUnitId());

        if (errorcode == -103) {
            this.errorCode = errorcode;
            retryAdUnitId = ad.getAdUnitId();
            registerReceiver();
        } else {
            rewardedAd.loadAd();
            //提交统计
            AnalyticsManager.getInstance().trackAdRequest("2", AdConfig.AdNetwork.APPLOVIN.getDisplayName(), ad.getAdUnitId());
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        LogUtils.debug("AlMaxRewardedAdMgr", "onAdDisplayed: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        //统计信息
        HashMap<String, String> params = new HashMap<>();
        params.put("entry", String.valueOf(entry));
        params.put("_Ad_TYPE", "2");
        params.put("ad_source", ad.getNetworkName());
        params.put("ad_id", ad.getAdUnitId());

        AnalyticsManager.getInstance().sendEvent(EventNames.getAdShowEvent(), params);
        AnalyticsManager.getInstance().sendEvent(EventNames.getVideoShowEvent(), params);
        AnalyticsManager.getInstance().trackAdShowBySource(ad.getNetworkName(), params);
    }

    /**
     * Order matters: a granted reward goes to MaxAdManager before onRewardVideoClose. The flag is
     * cleared before the reload, so the next ad starts without a reward.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        LogUtils.debug("AlMaxRewardedAdMgr", "onAdHidden: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        if (rewardGranted) {
            MaxAdManager.onRewardVideoReward();
        }
        rewardGranted = false;
        MaxAdManager.onRewardVideoClose();
        //提交统计
        AnalyticsManager.getInstance().trackAdRequest("2", AdConfig.AdNetwork.APPLOVIN.getDisplayName(), ad.getAdUnitId());
        rewardedAd.loadAd();
    }

    /**
     * Code -103 registers the connectivity receiver. Any other code posts a reload 3000 ms later
     * on the calling thread's looper, so failures retry every three seconds until a load succeeds.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        int errorcode = error.getCode();
        LogUtils.debug("AlMaxRewardedAdMgr", "onAdLoadFailed: adUnitId:" + adUnitId + "--->errorCode:" + errorcode);
        this.errorCode = errorcode;
        retryAdUnitId = adUnitId;

        //统计加载失败
        AnalyticsManager.getInstance()
                .trackAdFill("0", "2", String.valueOf(this.errorCode), retryAdUnitId);


        if (errorcode == -103) {
            registerReceiver();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rewardedAd.loadAd();
                    //提交统计
                    AnalyticsManager.getInstance()
                            .trackAdRequest("2", AdConfig.AdNetwork.APPLOVIN.getDisplayName(), retryAdUnitId);
                }
            }, 3000);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        LogUtils.debug("AlMaxRewardedAdMgr", "AdREADY-->onAdLoaded: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        if (loadCallback != null && callbackPending) {
            loadCallback.execute();
            callbackPending = false;
            loadCallback = null;
        }
        // The flag is cleared before showAfterLoad, which can set it again through showAd, so each
        // request is finished at most once here.
        if (showRequested) {
            //直接展示
            LogUtils.debug("AlMaxRewardedAdMgr", "Loading loadToShow");
            showRequested = false;
            showAfterLoad();
        }
        //统计加载成功
        AnalyticsManager.getInstance().trackAdFill("1", "2", ad.getNetworkName(), ad.getAdUnitId());
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        LogUtils.debug("AlMaxRewardedAdMgr", "onUserRewarded: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        // The reward is only recorded here; it is reported to MaxAdManager later, in onAdHidden.
        rewardGranted = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("entry", String.valueOf(entry));
        AnalyticsManager.getInstance().sendEvent(EventNames.getVideoRewardEvent(), params);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        LogUtils.debug("AlMaxRewardedAdMgr", "onRewardedVideoStarted:getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        LogUtils.debug("AlMaxRewardedAdMgr", "onRewardedVideoCompleted: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
    }
}
