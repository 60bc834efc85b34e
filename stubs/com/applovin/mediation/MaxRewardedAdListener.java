/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): the rewarded ad's
 * callbacks.
 */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
