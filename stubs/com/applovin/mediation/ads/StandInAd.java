/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): what its ad kinds
 * share. A load fills the ad when the device has an active network and fails with -103 when it has
 * none; a shown ad is displayed and then closed by the user, and is not ready again until it is
 * loaded anew. Every callback is posted to the main looper, as the SDK calls back.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class StandInAd implements MaxAd {
    private final String adUnitId;
    private final String format;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    boolean ready;

    StandInAd(String adUnitId, String format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.context = context;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        // Always AppLovin in this stub; the SDK names whichever mediated network filled the ad.
        return "AppLovin";
    }

    @Override
    public String getFormat() {
        return format;
    }

    void post(Runnable callback) {
        mainHandler.post(callback);
    }

    /** Fills the ad, then runs afterLoad (may be null); with no network the load fails. */
    void load(final Runnable afterLoad) {
        post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                ready = network != null && network.isConnected();
                if (!ready) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {
                        @Override
                        public int getCode() {
                            return -103;
                        }
                    });
                    return;
                }
                listener.onAdLoaded(StandInAd.this);
                if (afterLoad != null) {
                    afterLoad.run();
                }
            }
        });
    }

    /** Shows a ready ad: displayed, then whileShown (may be null), then hidden as the user closes it. */
    void show(final Runnable whileShown) {
        if (!ready) {
            return;
        }
        ready = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(StandInAd.this);
                if (whileShown != null) {
                    whileShown.run();
                }
                listener.onAdHidden(StandInAd.this);
            }
        });
    }
}
