package os.sdk.ad.med.ads.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import os.sdk.ad.med.analytics.AnalyticsManager;
import os.sdk.ad.med.analytics.EventNames;
import os.sdk.ad.med.ads.MaxAdManager;
import os.sdk.ad.med.util.LogUtils;

/**
 * Abstract base manager for ad loading, display, and analytics.
 * <p>
 * Manages a list of {@link AdAdapter} instances and provides
 * common ad lifecycle callbacks ({@link #showFirstReady},
 * {@link #onAdLoaded}), click tracking, and display reporting
 * to {@link AnalyticsManager}.
 */
public abstract class AdManager {
    /**
     * Static and never reset, so each retry waits longer than the previous one across all
     * managers.
     */
    private static int loadSeq;

    protected boolean pendingShow = false;
    protected List<AdAdapter> adapters = new ArrayList<>();

    /**
     * Neither argument is stored; subclasses keep whatever context they need.
     */
    protected AdManager(Activity context, boolean showAtStart){

    }

    /**
     * Reports an ad click event to analytics.
     *
     * @param adSource the ad network name
     * @param adUnitId the ad unit identifier
     * @param placement the ad placement index
     */
    public void reportAdClick(String adSource, String adUnitId, int placement){
        Map<String, String> params = new HashMap<>();
        // The placement is sent as a string key, for example 2 becomes "2".
        params.put("entry", String.valueOf(placement));
        params.put("_Ad_TYPE", "1");
        params.put("ad_source", adSource);
        params.put("ad_id", adUnitId);
        AnalyticsManager.getInstance().sendEvent(EventNames.getAdClickEvent(), params);
    }

    /** Sets whether an ad should be shown when the next ad is loaded. */
    public void setPendingShow(boolean pending){
        pendingShow = pending;
    }

    protected boolean hasAdapters(){
        return adapters.size()>0;
    }

    /**
     * Attempts to show the first ready ad from the adapter list.
     *
     * @param placement the ad placement index
     * @return true if an ad was shown successfully
     */
    public boolean showFirstReady(int placement){
        // Adapters are tried in list order, so earlier entries take priority; the first to queue a
        // display stops the loop.
        if(hasAdapters()){
            for(int i=0;i<adapters.size();i++){
                LogUtils.error("AdProxy","tryShow for："+i);
                if(adapters.get(i).showAt(placement))
                    return true;
            }

        }
        return false;
    }
    /** Schedules each adapter to try showing again after a staggered delay. */
    protected void scheduleRetry(){
        if(hasAdapters()){
            for(int i=0;i<adapters.size();i++){
                // Incremented once per adapter. With loadSeq at 0 and two adapters, the delays are
                // 2500 ms and 3000 ms, and the next call continues at 3500 ms.
                loadSeq++;
                //稍后继续尝试
                adapters.get(i).scheduleShow(2000+loadSeq * 500);
            }
        }
    }

    /**
     * Reports that an ad has been displayed on screen.
     *
     * @param adSource the ad network name
     * @param adUnitId the ad unit identifier
     * @param placement the ad placement index (0=start, 1=resume, other=placement event)
     */
    public void reportAdDisplayed(String adSource, String adUnitId, int placement){
        Map<String, String> params = new HashMap<>();
        params.put("entry", placement + "");
        params.put("_Ad_TYPE", "1");
        params.put("ad_source", adSource);
        params.put("ad_id", adUnitId);
        AnalyticsManager.getInstance().sendEvent(EventNames.getAdShowEvent(), params);
        // The same params map goes to several events, so a change here changes every one of them.
        AnalyticsManager.getInstance().sendEvent(EventNames.getInterstitialShowEvent(), params);
        AnalyticsManager.getInstance().trackAdShowBySource(adSource,params);
        LogUtils.debug("AdProxy","onAdDisplayed index:"+placement);
        // Placement-specific event
        if(placement==0){
            AnalyticsManager.getInstance().sendEvent(EventNames.getInterstitialPlaceStartEvent(), params);
        }else if(placement==1){
            // A resume display records lastResumeTime here. getInterstitialPlaceEvent can also set
            // the time fields, depending on resumeMode.
            MaxAdManager.lastResumeTime = new Date();
            AnalyticsManager.getInstance().sendEvent(EventNames.getInterstitialPlaceResumeEvent(), params);
        }else{
            AnalyticsManager.getInstance().sendEvent(EventNames.getInterstitialPlaceEvent(), params);
        }
    }

    /**
     * Called when an ad is loaded and ready. Optionally shows it.
     *
     * @param adSource the ad network name
     * @param adUnitId the ad unit identifier
     * @param placement the ad placement index
     */
    public void onAdLoaded(String adSource, String adUnitId, int placement){
        LogUtils.error("AdProxy"," onAdLoaded "+ adSource);
        // The flag is cleared before the show attempt, so one pending request triggers at most one
        // attempt, even if that attempt fails.
        if(pendingShow){
            LogUtils.error("AdProxy", "ad loaded to show "+adSource);
            pendingShow = false;
            showFirstReady(placement);
        }
    }

    /**
     * Requests to show an ad. If none are ready, sets pending show.
     *
     * @return true if an ad was available and shown
     */
    public boolean requestShow(){
        // Shows the first ready ad itself, or keeps the show pending.
        if(!showAnyReady()){
            pendingShow = true;
            return false;
        }else{
            return true;
        }
    }

    /**
     * Shows the first adapter whose ad is ready.
     *
     * @return true if an ad was shown
     */
    public boolean showAnyReady(){
        // Calls show() on each adapter and stops at the first one that queues a display.
        if(hasAdapters()){
            for(int i=0;i<adapters.size();i++){
                if(adapters.get(i).show()){
                    // lastInterstitialTime is updated only when a display was actually queued.
                    MaxAdManager.lastInterstitialTime = new Date();
                    return true;
                }
            }
        }
        return false;
    }
}
