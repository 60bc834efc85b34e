/*
 * Stand-in for the AppsFlyer SDK (an attribution service that can't be reached here). Each tracked
 * event is written with its values to the log under the tag "AppsFlyer": that is how a run sees what
 * was sent. The attribution server can't be reached, so the conversion listener hears only what a
 * caller hands over through deliverConversionData; nothing is invented.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public String getSdkVersion() {
        // A fixed text in this stub, where AppsFlyer returns its version number.
        return "stand-in";
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void startTracking(Application application) {
        Log.i("AppsFlyer", "start tracking " + application.getPackageName());
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    public void unregisterConversionListener() {
        conversionListener = null;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", eventName + (eventValues == null ? "" : " " + eventValues));
    }

    /**
     * Hands the registered listener the attribution server's answer: the conversion data, or, when
     * it is null, the failure message.
     */
    public void deliverConversionData(Map<String, Object> conversionData, String errorMessage) {
        if (conversionListener == null) {
            return;
        }
        if (conversionData != null) {
            conversionListener.onConversionDataSuccess(conversionData);
        } else {
            conversionListener.onConversionDataFail(errorMessage);
        }
    }
}
