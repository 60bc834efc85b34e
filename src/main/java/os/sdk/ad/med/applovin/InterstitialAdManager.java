/*
 * Wraps one mediated interstitial ad unit as an AdAdapter slot. The constructor creates the ad and
 * starts the first load at once, and the listener callbacks keep it loaded. A closed ad, a failed
 * display or a failed load each lead back to another loadAd, directly, after a delay, or once the
 * network returns through the connectivity receiver. The one exception is a load failure of the
 * first splash unit while MaxAdManager.stopStartupInterstitial is set. Show calls set the shared
 * MaxAdManager state before showAd, and outcomes go to the owning AdManager and to analytics.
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
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.Date;

import os.sdk.ad.med.ads.AdConfig;
import os.sdk.ad.med.ads.MaxAdManager;
import os.sdk.ad.med.ads.base.AdAdapter;
import os.sdk.ad.med.ads.base.AdManager;
import os.sdk.ad.med.analytics.AnalyticsManager;
import os.sdk.ad.med.callback.InterstitialListener;
import os.sdk.ad.med.util.ActivityHolder;
import os.sdk.ad.med.util.LogUtils;
import os.sdk.ad.med.util.NetworkUtils;
import os.sdk.ad.med.web.RewardTracker;

public class InterstitialAdManager extends AdAdapter implements MaxAdListener {

    private MaxInterstitialAd interstitialAd;
    private int errorCode = 0;
    /**
     * Unit id sent with the request event when the connectivity receiver reloads. It is empty
     * until a load failure, or a display failure with code -103, sets it.
     */
    private String adUnitId = "";
    private ConnectivityReceiver receiver;
    /**
     * Set by performShowAt and passed to the manager from the load, display and click callbacks,
     * so they report the index of the most recent performShowAt; until then it is 0.
     */
    private int adIndex;

    /**
     * The load starts before the constructor returns, so onAdLoaded or onAdLoadFailed may arrive
     * as soon as the SDK reports.
     */
    public InterstitialAdManager(Activity context, AdManager manager, String unitId, int adIndex) {
        super(context, manager, unitId, adIndex);
        this.network = AdConfig.AdNetwork.APPLOVIN;
        LogUtils.error("AlMaxInterstitialAdMgr", "IsInstanced :unitId--->" + unitId + " ");
        interstitialAd = new MaxInterstitialAd(unitId, context);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }


    /**
     * 广告加载失败，无网络时等待网络连接，否则3秒后进行重试
     */
    private void retryLoad(int errorCode, final String adUnitId) {
        LogUtils.info("AlMaxInterstitialAdMgr", adUnitId + ":try again loadAd");
        if (errorCode == -103) {
            registerReceiver();
        } else {
            // Handler() binds to the looper of the calling thread, so the reload runs on the
            // thread that delivered the failure, 3000 ms later. A new failure schedules another
            // attempt, giving one try every three seconds until a load succeeds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                    AnalyticsManager.getInstance().trackAdRequest("1", AdConfig.AdNetwork.APPLOVIN.getDisplayName(), adUnitId);
                }
            }, 3000);
        }
    }

    @Override
    public boolean isReady() {
        LogUtils.error("AlMaxInterstitialAdMgr", " show " + unitId);
        // Readiness comes straight from the SDK object; the log line is the only side effect.
        return interstitialAd.isReady();
    }

    @Override
    public void performShow() {

    }

    /**
     * The shared current ad type and skipFirstResume are set before showAd, so they are already in
     * place when the show's callbacks run. adIndex is then recorded for the callbacks that follow.
     */
    @Override
    public void performShowAt(int adIndex) {
        LogUtils.info("AlMaxInterstitialAdMgr", "showAds index ---Interstital_Show_ID---> " + unitId);
        MaxAdManager.currentAdType = MaxAdManager.AdType.Intertitial;
        MaxAdManager.skipFirstResume = true;
        interstitialAd.showAd(unitId);
        this.adIndex = adIndex;
        LogUtils.info("AlMaxInterstitialAdMgr", "showAds index -----> " + adIndex);

    }

    /**
     * Behaves like performShowAt but leaves adIndex at its previous value.
     */
    @Override
    public void performShowNow() {
        LogUtils.info("AlMaxInterstitialAdMgr", "showAds---Interstital_Show_ID---> " + unitId);
        MaxAdManager.currentAdType = MaxAdManager.AdType.Intertitial;
        MaxAdManager.skipFirstResume = true;
        interstitialAd.showAd(unitId);
    }

    /**
     * Registers at most once while the slot waits for the network; the receiver unregisters itself
     * when the network is back and the reload is requested.
     */
    public void registerReceiver() {
        if (receiver == null) {
            receiver = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the slot's activity, so onReceive must unregister it from that same
            // activity.
            activity.registerReceiver(receiver, intentFilter);
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = "";
            // A broadcast without a connection leaves the receiver registered, so it keeps waiting
            // for the next connectivity change.
            if (NetworkUtils.isNetworkAvailable(context)) {
                activity.unregisterReceiver(receiver);
                // Clearing the field lets a later -103 failure register a fresh receiver.
                receiver = null;
                interstitialAd.loadAd();
                AnalyticsManager.getInstance().trackAdRequest("1", AdConfig.AdNetwork.APPLOVIN.getDisplayName(), adUnitId);
                message = "Network is Connected";
            } else {
                message = "Network is not Connected";
            }
            LogUtils.info("NetWorkBroadcastReceiver", message);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        LogUtils.debug("AlMaxInterstitialAdMgr", "onAdClicked: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        manager.reportAdClick(ad.getNetworkName(), ad.getAdUnitId(), adIndex);
    }

    /**
     * Code -103 waits for connectivity. Any other code reloads at once, without the 3-second delay
     * used after load failures.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        int errorcode = error.getCode();
        LogUtils.debug("AlMaxInterstitialAdMgr", "onAdDisplayFailed: errorCode:" + errorcode + "--getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        //统计加载失败
        AnalyticsManager.getInstance().trackAdFill("0", "2", String.valueOf(errorcode), ad.getAdUnitId());

        if (errorcode == -103) {
            this.errorCode = errorcode;
            adUnitId = ad.getAdUnitId();
            registerReceiver();
        } else {
            interstitialAd.loadAd();
            //提交统计
            AnalyticsManager.getInstance().trackAdRequest("1", ad.getNetworkName(), ad.getAdUnitId());
        }
    }

    /**
     * Casts the current activity to InterstitialListener, so that activity must implement the
     * interface or a ClassCastException follows. RewardTracker is told only when a last activity
     * exists.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        LogUtils.debug("AlMaxInterstitialAdMgr", "onAdDisplayed: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        ((InterstitialListener) ActivityHolder.getActivity()).onInterstitialAdStarted();

        if (ActivityHolder.getLastActivity() != null) {
            RewardTracker
                    .getInstance(activity)
                    .dispatch("onInterstitialAdDisplayed");
        }
        manager.reportAdDisplayed(ad.getNetworkName(), ad.getAdUnitId(), adIndex);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        LogUtils.debug("AlMaxInterstitialAdMgr", "onAdHidden: getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());
        // The close time is stamped before the listener runs, so code reacting to the close
        // already sees the new lastInterstitialTime.
        MaxAdManager.lastInterstitialTime = new Date();
        ((InterstitialListener) ActivityHolder.getActivity()).onInterstitialAdClosed();
        // Reloads right after the close, so the slot can be shown again once the new load
        // completes.
        interstitialAd.loadAd();
        AnalyticsManager.getInstance().trackAdRequest("1", AdConfig.AdNetwork.APPLOVIN.getDisplayName(), ad.getAdUnitId());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        int errorCode = error.getCode();
        LogUtils.debug("AlMaxInterstitialAdMgr", "onAdLoadFailed: adUnitId:" + adUnitId + "--errorCode:" + errorCode);
        this.errorCode = errorCode;
        this.adUnitId = adUnitId;

        //统计加载失败
        AnalyticsManager.getInstance().trackAdFill("0", "2", String.valueOf(this.errorCode), adUnitId);

        // AdConfig.getSplashAds() must be non-empty, or get(0) throws. When this unit is the first
        // splash unit and stopStartupInterstitial is set, the failure is only logged and no retry
        // is scheduled.
        if (adUnitId.equals(AdConfig.getSplashAds().get(0).getAdId()) && MaxAdManager.stopStartupInterstitial) {
            LogUtils.info("AlMaxInterstitialAdMgr", "sStopStartupInterstitial stopLoad");
        } else {
            retryLoad(errorCode, adUnitId);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        LogUtils.debug("AlMaxInterstitialAdMgr", "AdREADY-->onAdLoaded:getAdUnitId:" + ad.getAdUnitId() + "--getNetworkName:" + ad.getNetworkName());

        // The manager receives the network name and unit id together with the index from the last
        // performShowAt.
        manager.onAdLoaded(ad.getNetworkName(), ad.getAdUnitId(), adIndex);
        //统计加载成功
        AnalyticsManager.getInstance().trackAdFill("1", "2", ad.getNetworkName(), ad.getAdUnitId());
    }
}
