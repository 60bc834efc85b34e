/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): a full-screen
 * interstitial ad; see StandInAd for what a load and a show do.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final StandInAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new StandInAd(adUnitId, "INTER", activity);
    }

    public void setListener(MaxAdListener listener) {
        ad.listener = listener;
    }

    public void loadAd() {
        ad.load(null);
    }

    public boolean isReady() {
        return ad.ready;
    }

    public void showAd(String placement) {
        ad.show(null);
    }
}
