/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be reached here): the privacy
 * settings. The user's consent is logged, as there is no ad server to pass it to.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        Log.i("AppLovinSdk", "hasUserConsent " + hasUserConsent);
    }
}
