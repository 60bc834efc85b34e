/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): a loaded ad.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getFormat();
}
