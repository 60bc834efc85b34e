/*
 * Starts the game's SDKs from onCreate and forwards the activity lifecycle to them. It also
 * receives their callbacks, which arrive through the four listener interfaces it implements. Ad
 * and attribution callbacks are only logged under TAG. The one exception is a successful
 * attribution result, which is logged and then followed by notifyAFStatus on the proxy. The
 * loading window is a single ProgressDialog field: it is shown, hidden and queried through
 * AdStateListener.
 */
package com.sollavex.slideblock.fallingblock.puzzle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import os.sdk.ad.med.ads.MaxAdManager;
import os.sdk.ad.med.analytics.AnalyticsManager;
import os.sdk.ad.med.callback.AdStateListener;
import os.sdk.ad.med.callback.InterstitialListener;
import os.sdk.ad.med.callback.RewardVideoCallback;
import os.sdk.ad.med.util.ActivityHolder;
import os.sdk.ad.med.util.AppUtils;
import os.sdk.usersource.usersourcesdk.AppsFlyer.AppsFlyerProxy;
import os.sdk.usersource.usersourcesdk.alarm.AlarmManager;
import os.sdk.usersource.usersourcesdk.lintener.AppsFlyerReturnListener;

/**
 * The app's start: hands itself to the SDKs, starts them, and answers their callbacks.
 */
public class MainActivity extends Activity implements RewardVideoCallback, InterstitialListener,
        AdStateListener, AppsFlyerReturnListener {
    /**
     * This is the log tag the interstitial tests read back through AppRun.logged to see the
     * started and closed lines.
     */
    private static final String TAG = "MainActivity";
    /** A placeholder: the attribution stand-in checks no key. */
    private static final String APPS_FLYER_KEY = "apps-flyer-key";
    /**
     * Holds the dialog that is currently or was last shown. It is null until the first show and is
     * never reset after a dismiss.
     */
    private ProgressDialog loadingWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read once and passed to both the attribution preInit and the ad manager
        // init, so the two run in the same mode.
        boolean debuggable = AppUtils.isDebuggable(this);
        ActivityHolder.init(this);
        // Passing this as the listener routes the attribution outcome back into
        // onAppsFlyerReturnChannel or onAppsFlyerReturnFailure.
        AppsFlyerProxy.getsInstance().preInit(getApplication(), APPS_FLYER_KEY, AppUtils.getAppName(this), debuggable, this);
        AnalyticsManager.getInstance().init(this);
        MaxAdManager.getInstance(this).init(debuggable);
        // The bottom banner is requested in the same onCreate, right after the ad manager has been
        // initialised.
        MaxAdManager.getInstance(this).createBannerAd(this, MaxAdManager.BannerPosition.Bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MaxAdManager.getInstance(this).onResume();
        AlarmManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        // The SDKs pause before super.onPause, the reverse of onResume, where super runs first.
        MaxAdManager.getInstance(this).onPause(this);
        AlarmManager.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AppsFlyerProxy.getsInstance().onDestory();
        super.onDestroy();
    }

    @Override
    public void rewardVideoReward() {
        Log.i(TAG, "rewarded video: reward");
    }

    @Override
    public void rewardVideoClose() {
        Log.i(TAG, "rewarded video: closed");
    }

    @Override
    public void onInterstitialAdStarted() {
        Log.i(TAG, "interstitial: started");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.i(TAG, "interstitial: closed");
    }

    @Override
    public void showLoadingRewardVideoWindow() {
        // Each call builds a new dialog with no title and replaces the field. The three-argument
        // show makes a dialog the user cannot cancel.
        loadingWindow = ProgressDialog.show(this, null, "Loading…");
    }

    @Override
    public void hideLoadingRewardVideoWindow() {
        // A hide that comes before any show finds null and does nothing.
        if (loadingWindow != null) {
            loadingWindow.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        // Returns false before the first show, and also after a dismiss, because the dismissed
        // dialog reports that it is no longer showing.
        return loadingWindow != null && loadingWindow.isShowing();
    }

    @Override
    public void onAppsFlyerReturnChannel(boolean isOrganic, boolean isSafeChannel) {
        Log.i(TAG, "attribution: organic " + isOrganic + ", safe channel " + isSafeChannel);
        // Only a successful result reaches notifyAFStatus; the failure callback just logs.
        AppsFlyerProxy.getsInstance().notifyAFStatus();
    }

    @Override
    public void onAppsFlyerReturnFailure(String errorMessage) {
        Log.i(TAG, "attribution failed: " + errorMessage);
    }
}
