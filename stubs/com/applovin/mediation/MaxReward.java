/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): the reward that a
 * rewarded ad grants.
 */
package com.applovin.mediation;

public interface MaxReward {
}
