/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): the configuration
 * handed to the start listener. With no consent server, the consent dialog state is unknown.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public enum ConsentDialogState {
        UNKNOWN,
        APPLIES,
        DOES_NOT_APPLY
    }

    public ConsentDialogState getConsentDialogState() {
        return ConsentDialogState.UNKNOWN;
    }
}
