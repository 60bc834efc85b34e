/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): a load or display
 * error; -103 means no network.
 */
package com.applovin.mediation;

public interface MaxError {
    int getCode();
}
