package os.sdk.ad.med.analytics;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

import os.sdk.ad.med.ads.AdConfig;
import os.sdk.ad.med.util.AppUtils;
import os.sdk.ad.med.util.LogUtils;
import os.sdk.ad.med.util.RepeatingTimer;

/**
 * Singleton ad and user event tracker.
 * <p>
 * Sends events to AppsFlyer and manages session lifecycle
 * (live, leave, resume, start). Periodic user reports are
 * sent via a repeating timer.
 */
public class AnalyticsManager {

    private static volatile AnalyticsManager instance;
    /**
     * The live-report period, 1,800,000 ms, which is 30 minutes.
     */
    private static int liveReportPeriodMs = 1800000; // 30 minutes => 1800000 milliseconds
    /**
     * The time of the last onResume, or of class load, from AppUtils.currentTimeSeconds().
     */
    private static long sessionStartSeconds = AppUtils.currentTimeSeconds();
    private static int liveCount = 0;
    private static Context appContext;
    /**
     * Sent unchanged every five minutes by the user report. If it is null, the event goes out with
     * no parameters.
     */
    static Map<String,Object> pendingParams;

    private AnalyticsManager(){

    }
    /** @return singleton instance, creating one if necessary */
    public static AnalyticsManager getInstance(){
        // Double-checked locking; the volatile field keeps a half-built instance from being seen
        // by other threads.
        if(instance==null){
            synchronized(AnalyticsManager.class){
                if(instance==null)
                    instance = new AnalyticsManager();
            }
        }
        return instance;
    }

    /** Reports app leave event with session duration. */
    public static void onLeave(){
        long current = AppUtils.currentTimeSeconds();
        // Time since the last onResume, or since class load if onResume has not run, in the units
        // of currentTimeSeconds.
        long diff = current - sessionStartSeconds;
        Map<String,String> params = new HashMap<>();
        params.put("time",diff+"");
        getInstance().sendEvent(EventNames.getAppLeaveEvent(), params);
    }

    /** Records the resume timestamp for session tracking. */
    public static void onResume(){
        // Resets the start point that onLeave measures from.
        sessionStartSeconds = AppUtils.currentTimeSeconds();
        getInstance().trackEvent2(EventNames.getAppResumeEvent());
    }

    /** Starts the repeating live-event timer. */
    private static void scheduleLiveReport(){
        // The task runs on a timer thread, so liveCount and the shared EventNames buffer are
        // accessed off the main thread.
        new RepeatingTimer(liveReportPeriodMs, new TimerTask() {
            @Override
            public void run() {
                Map<String,String> params = new HashMap<>();
                // The first report sends 0. Each report then sets the count to 1, so every later
                // report sends 1.
                params.put("live",liveCount+"");
                liveCount = 1;
                getInstance().sendEvent(EventNames.getAppLiveEvent(), params);
            }
        }).start();
    }

    /** Starts the periodic user-report scheduler. */
    private void scheduleUserReport(){
        // Five minutes: 5*60*1000 = 300000 ms.
        new RepeatingTimer(5*60*1000, new TimerTask() {
            @Override
            public void run() {
                getInstance().sendEvent(EventNames.getUserEvent(), pendingParams);
            }
        }).start();
    }

    /**
     * Tracks a banner ad load event.
     *
     * @param adCause the ad cause identifier
     * @param adType the ad type identifier
     * @param adSource the ad network name
     * @param adUid the ad unit identifier
     */
    public void trackBannerLoad(String adCause, String adType, String adSource, String adUid){
        Map<String,String> params = new HashMap<>();
        params.put("ad_cause",adCause);
        params.put("_Ad_TYPE",adType);
        params.put("ad_source",adSource);
        params.put("ad_id",adUid);
        getInstance().sendEvent(EventNames.getAdBannerLoadEvent(), params);
        // If adSource matches no known network, this name is "" and the event is sent with an
        // empty name. A null adSource throws.
        getInstance().sendEvent(EventNames.getAdBannerLoadEventFor(adSource), params);
    }

    /** Tracks a simple event with no parameters. */
    public void trackEvent2(String eventName) {
          sendEvent(eventName, null);
    }

    /** Tracks an event with parameters from a JSON string. */
    public void trackEventJson(String eventName, String paramJson) {
        Map<String, Object> param = null;
          // A null JSON string is logged and the event is still sent without parameters.
          if (paramJson != null) {
              Type type = new TypeToken<Map<String, Object>>() {}.getType();
              // Gson maps JSON numbers to Double here, so 3 arrives as 3.0.
              param = (new Gson()).fromJson(paramJson, type);
          }else{
              LogUtils.error("AnalyzeMgr","eventName"+eventName);
          }
        sendEvent(eventName,param);
    }
    /**
     * Central event dispatch. Sends the event to AppsFlyer in
     * release builds and, if a tracking ID is configured, also
     * under the tracking-ID suffixed name for major ad events.
     */
    public void sendEvent(String eventName, Map paramMap) {
          // Log the event
          LogUtils.debug("AnalyzeMgr", "eventName--->" + eventName);

          // Build extras bundle for logging
          Bundle extras = new Bundle();
          StringBuilder paramsToPrint = null;
          // Each key and value is converted with toString, so a null value in the map throws.
          if (paramMap != null) {
              paramsToPrint = new StringBuilder(eventName + "   ");
              Iterator it = paramMap.entrySet().iterator();
              while (it.hasNext()) {
                  Map.Entry entry = (Map.Entry) it.next();
                  Object key = entry.getKey();
                  Object value = entry.getValue();
                  paramsToPrint.append(key+":"+value+"   ");
                  extras.putString(key.toString(), value.toString());
              }
          }
          // appContext is set only in init; sends made before init pass a null context.
          if(paramsToPrint!=null)
              LogUtils.error("AnalyzeMgr", paramsToPrint.toString());
          else
              LogUtils.error("AnalyzeMgr", "eventName  "+eventName);

          // Only send to AppsFlyer in non-debug builds
          if (!AppUtils.isDebuggable(appContext)) {
              // Debuggable builds log only. The same map is handed to AppsFlyer as given, not the
              // Bundle.
              AppsFlyerLib.getInstance().trackEvent(appContext, eventName, paramMap);

              // Also send to tracking ID for major ad events
              if (EventNames.hasTrackingId()
                      && (eventName.equals(EventNames.getAdShowEvent())
                      || eventName.equals(EventNames.getAdRequestEvent())
                      || eventName.equals(EventNames.getInterstitialShowEvent())
                      || eventName.equals(EventNames.getVideoShowEvent()))
              ) {
                  AppsFlyerLib.getInstance().trackEvent(
                          appContext,
                          eventName + EventNames.getTrackingId(),
                          paramMap
                  );
              }
          }
      }

    /** Initializes the analytics manager and sends app start + install events. */
    public void init(Context context){
        appContext = context;
        // The config is read before any event is sent or any timer starts.
        AdConfig.getInstance(appContext).readConfigFile();

        // Both repeating timers start on every call to init, so calling it twice doubles the
        // reports.
        getInstance().scheduleUserReport();
        getInstance().trackEvent2(EventNames.getAppStartEvent());
        scheduleLiveReport();
        Map<String,String> params = new HashMap<>();
        params.put("install", AppUtils.isFacebookInstalled(context)?"1":"0");
        getInstance().sendEvent(EventNames.getFbInstallEvent(), params);
    }

    /**
     * Tracks an ad fill event (ad was loaded and ready).
     *
     * @param adCause the ad cause identifier
     * @param adType the ad type identifier
     * @param adSource the ad network name
     * @param adUid the ad unit identifier
     */
    public void trackAdFill(String adCause, String adType, String adSource, String adUid){
        Map<String,String> params = new HashMap<>();
        params.put("ad_cause",adCause);
        params.put("_Ad_TYPE",adType);
        params.put("ad_source",adSource);
        params.put("ad_id",adUid);
        getInstance().sendEvent(EventNames.getAdFillEvent(), params);
    }

    /**
     * Tracks an ad request event (attempt to load an ad).
     *
     * @param adType the ad type identifier
     * @param adSource the ad network name
     * @param adUid the ad unit identifier
     */
    public void trackAdRequest(String adType, String adSource, String adUid){
        Map<String,String> params = new HashMap<>();
        params.put("_Ad_TYPE",adType);
        params.put("ad_source",adSource);
        params.put("ad_id",adUid);
        getInstance().sendEvent(EventNames.getAdRequestEvent(), params);
    }

    /**
     * Tracks a source-specific ad show event (e.g., _ad_show_fb).
     *
     * @param adSource the ad network name
     * @param params ad event parameters
     */
    public void trackAdShowBySource(String adSource, Map<String,String> params){
        // Checks run in order. Substring matches are case-insensitive, while equals matches are
        // exact, so "unity ads" falls through.
        if ("Unity Ads".equals(adSource)) {
              getInstance().sendEvent( EventNames.getAdShowUnEvent(), params);
          } else if (adSource.toLowerCase().contains("facebook")) {
              getInstance().sendEvent(EventNames.getAdShowFbEvent(), params);
          } else if ("IronSource".equals(adSource)) {
              getInstance().sendEvent(EventNames.getAdShowIsEvent(), params);
          } else if ("AppLovin".equals(adSource)) {
              getInstance().sendEvent(EventNames.getAdShowAlEvent(), params);
          } else if ("Google AdMob".equals(adSource)) {
              getInstance().sendEvent(EventNames.getAdShowAmEvent(), params);
          } else if ("Chartboost".equals(adSource)) {
              getInstance().sendEvent(EventNames.getAdShowCbEvent(), params);
          } else if (adSource.toLowerCase().contains("mintegral")) {
              getInstance().sendEvent(EventNames.getAdShowMbEvent(), params);
          } else if ("Vungle".equals(adSource)) {
              getInstance().sendEvent(EventNames.getAdShowVgEvent(), params);
          } else if (adSource.toLowerCase().contains("adcolony")) {
              getInstance().sendEvent(EventNames.getAdShowAcEvent(), params);
          }else if (adSource.toLowerCase().contains("tapjoy")) {
              getInstance().sendEvent(EventNames.getAdShowTjEvent(), params);
          }else if (adSource.toLowerCase().contains("fyber")) {
              getInstance().sendEvent(EventNames.getAdShowFyEvent(), params);
          }else if (adSource.toLowerCase().contains("inmobi")) {
              getInstance().sendEvent(EventNames.getAdShowInEvent(), params);
          }else if (adSource.toLowerCase().contains("pangle")) {
              getInstance().sendEvent(EventNames.getAdShowPgEvent(), params);
          }
    }

}
