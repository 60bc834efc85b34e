/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): the banner view.
 * A loaded banner reports itself displayed whenever it is visible; a click on it is reported too.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final StandInAd ad;
    private boolean loaded;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        ad = new StandInAd(adUnitId, "BANNER", activity);
    }

    public void setListener(MaxAdViewAdListener listener) {
        ad.listener = listener;
    }

    public void loadAd() {
        ad.load(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                reportDisplayedIfVisible();
            }
        });
    }

    /** A stand-in banner has no newer ad to fetch, so refreshing changes nothing. */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        loaded = false;
    }

    @Override
    public void setVisibility(int visibility) {
        boolean shows = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (shows && loaded) {
            ad.post(new Runnable() {
                @Override
                public void run() {
                    reportDisplayedIfVisible();
                }
            });
        }
    }

    private void reportDisplayedIfVisible() {
        if (getVisibility() == VISIBLE) {
            ad.listener.onAdDisplayed(ad);
        }
    }

    @Override
    public boolean performClick() {
        ad.listener.onAdClicked(ad);
        return super.performClick();
    }
}
