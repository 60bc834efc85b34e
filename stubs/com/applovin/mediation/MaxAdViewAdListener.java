/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): the banner's
 * callbacks.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
