/*
 * Builds the analytics event names that AnalyticsManager sends, each the app prefix followed by a
 * fixed suffix. Most getters share one StringBuffer that holds only the prefix: they append a
 * suffix, copy the text, then cut the buffer back to the prefix length. Those getters lock the
 * class, so threads such as the report timers never mix suffixes. The banner and per-source banner
 * names concatenate the prefix directly and never touch the buffer. setAppName must run before any
 * buffer-based getter, because the buffer is created only there.
 */
package os.sdk.ad.med.analytics;

import java.util.Date;

import os.sdk.ad.med.ads.MaxAdManager;

/**
 * Centralized analytics event name generator.
 * <p>
 * Generates prefixed event names (e.g., {@code appName_ad_show_fb})
 * for all tracked ad and user actions. Uses a shared StringBuffer
 * that is reset to the prefix after each name is built.
 */
public class EventNames {
    /**
     * Used by the concatenating getters before setAppName, and by every buffer getter as the
     * truncation point, so it must always equal the buffer's starting text.
     */
    private static String prefix ="appName";
    /**
     * Null means no tracking id; hasTrackingId reports exactly that.
     */
    private static String trackingId = null;
    /**
     * Stays null until setAppName, so a buffer getter called earlier throws NullPointerException.
     */
    private static StringBuffer buffer;

    /** @return event name for app resume */
    public static synchronized String getAppResumeEvent(){
        String s = buffer.append("_app_resume").toString();
        // With prefix "appName" (7 characters), the append gives "appName_app_resume" and
        // delete(7, 18) leaves "appName" for the next caller.
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /** @return event name for app start */
    public static synchronized String getAppStartEvent(){
        String s = buffer.append("_app_start").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    /** @return event name for Facebook install */
    public static synchronized String getFbInstallEvent(){
        String s = buffer.append("_fb_install").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /** @return event name for interstitial trigger (show) */
    public static synchronized String getInterstitialTriggerShowEvent(){
        String s = buffer.append("_Interstitial_trigger_show").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /**
     * Left at its default of 0 unless setResumeMode is called, which selects the game-end branch
     * below.
     */
    private static int resumeMode;

    /** @return event name for interstitial ad placement */
    public static synchronized String getInterstitialPlaceEvent(){
        // Besides naming the event, this stamps MaxAdManager.lastResumeTime or
        // lastInterstitialTime, so each call moves one of those times. AdManager.reportAdDisplayed
        // calls it for placements other than 0 and 1.
        String s;
        if(resumeMode==1){
            MaxAdManager.lastResumeTime = new Date();
            s = buffer.append("_interstitial_place_resume").toString();
        }else{
            MaxAdManager.lastInterstitialTime = new Date();
            s = buffer.append("_interstitial_place_gameend").toString();
        }
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    /** @return event name for resume ad placement */
    public static synchronized String getInterstitialPlaceResumeEvent(){
        String s = buffer.append("_interstitial_place_resume").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /** @return event name for start ad placement */
    public static synchronized String getInterstitialPlaceStartEvent(){
        String s = buffer.append("_interstitial_place_start").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /** @return event name for interstitial ad shown */
    public static synchronized String getInterstitialShowEvent(){
        // AdManager.reportAdDisplayed sends this together with the plain ad-show name. It is one
        // of the names AnalyticsManager also sends with the tracking id appended.
        String s = buffer.append("_Interstitial_show").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    /** @return event name for the user report */
    public static synchronized String getUserEvent(){
        // Requested every five minutes from the user-report timer thread, which the class lock
        // keeps apart from the UI-thread getters.
        String s = buffer.append("_user").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    /** @return event name for video reward */
    public static synchronized String getVideoRewardEvent(){
        String s = buffer.append("_video_reward").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    /** @return event name for video shown */
    public static synchronized String getVideoShowEvent(){
        // Also one of the names AnalyticsManager resends with the tracking id appended.
        String s = buffer.append("_video_show").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    /** @return event name for video trigger (show) */
    public static synchronized String getVideoTriggerShowEvent(){
        String s = buffer.append("_video_trigger_show").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /** @return event name for banner ad click */
    public static String getAdBannerClickEvent(){
        // Plain concatenation, so it takes no lock and already works with the default prefix
        // before setAppName.
        return prefix+"_ad_banner_click";
    }

    /** @return event name for banner ad load */
    public static String getAdBannerLoadEvent(){
        return prefix+"_ad_banner_load";
    }

    /** @return event name for banner ad shown */
    public static synchronized String getAdBannerShowEvent(){
        String s = buffer.append("_ad_banner_show").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /** Sets the tracking ID for extended ad analytics. */
    public static void setTrackingId(String id){
        // Once non-null, AnalyticsManager.sendEvent also sends the ad show, ad request,
        // interstitial show and video show events under the name plus this id. Passing null
        // switches that off.
        trackingId = id;
    }
    /** Sets the app name prefix for all event names. */
    public static synchronized void setAppName(String appName){
        // Replaces prefix and buffer together under the class lock, so no getter truncates a new
        // buffer to the old prefix length.
        prefix = appName;
        buffer = new StringBuffer(appName);

    }
    /** Sets the resume ad mode (1=resume, otherwise game end). */
    public static void setResumeMode(int mode) {
        // A value of 1 picks the resume name in getInterstitialPlaceEvent; any other value picks
        // game end.
        resumeMode = mode;
    }

    /** @return true if a tracking ID has been set */
    public static boolean hasTrackingId(){return trackingId != null;}

    /**
     * Same append-then-truncate pattern as the getters, and synchronized like them, so that callers
     * on other threads (the report timers) can't mix suffixes.
     */
    private static synchronized String buildEventName(String suffix) {
        String s = buffer.append(suffix).toString();
        // Cuts back to the current prefix length, which holds only while the buffer starts with
        // exactly the prefix set by setAppName.
        buffer.delete(prefix.length(), buffer.length());
        return s;
    }

    /**
     * Checks run in order and the first match wins. Some sources must match exactly, while others
     * match case-insensitively anywhere in the name; for example "Facebook Bidding" lowercases to
     * contain "facebook" and gives prefix + "_ad_banner_click_fb". A null source passes the first
     * equals check and then throws NullPointerException at toLowerCase. Any other source returns
     * an empty name.
     */
    public static String getAdBannerClickEventFor(String adSource){
        if ("Unity Ads".equals(adSource)) {
            return prefix+"_ad_banner_click_un";
        } else if (adSource.toLowerCase().contains("facebook")) {
            return prefix+"_ad_banner_click_fb";
        } else if ("Google AdMob".equals(adSource)) {
            return prefix+"_ad_banner_click_am";
        } else if ("AppLovin".equals(adSource)) {
            return prefix+"_ad_banner_click_al";
        } else if ("IronSource".equals(adSource)) {
            return prefix+"_ad_banner_click_is";
        } else if ("Chartboost".equals(adSource)) {
            return prefix+"_ad_banner_click_cb";
        } else if (adSource.toLowerCase().contains("mintegral")) {
            return prefix+"_ad_banner_click_mb";
        } else if ("Vungle".equals(adSource)) {
            return prefix+"_ad_banner_click_vg";
        } else if (adSource.toLowerCase().contains("adcolony")) {
            return prefix+"_ad_banner_click_ac";
        }else if (adSource.toLowerCase().contains("tapjoy")) {
            return prefix+"_ad_banner_click_tj";
        }else if (adSource.toLowerCase().contains("fyber")) {
            return prefix+"_ad_banner_click_fy";
        }else if (adSource.toLowerCase().contains("inmobi")) {
            return prefix+"_ad_banner_click_in";
        }else if (adSource.toLowerCase().contains("pangle")) {
            return prefix+"_ad_banner_click_pg";
        }
        return "";
    }
    /**
     * Same matching order as the click mapping. AnalyticsManager.trackBannerLoad sends this
     * per-source name right after the generic banner-load name, with the same parameters.
     */
    public static String getAdBannerLoadEventFor(String adSource){
        if ("Unity Ads".equals(adSource)) {
            return prefix+"_ad_banner_load_un";
        } else if (adSource.toLowerCase().contains("facebook")) {
            return prefix+"_ad_banner_load_fb";
        } else if ("Google AdMob".equals(adSource)) {
            return prefix+"_ad_banner_load_am";
        } else if ("AppLovin".equals(adSource)) {
            return prefix+"_ad_banner_load_al";
        } else if ("IronSource".equals(adSource)) {
            return prefix+"_ad_banner_load_is";
        } else if ("Chartboost".equals(adSource)) {
            return prefix+"_ad_banner_load_cb";
        } else if (adSource.toLowerCase().contains("mintegral")) {
            return prefix+"_ad_banner_load_mb";
        } else if ("Vungle".equals(adSource)) {
            return prefix+"_ad_banner_load_vg";
        } else if (adSource.toLowerCase().contains("adcolony")) {
            return prefix+"_ad_banner_load_ac";
        }else if (adSource.toLowerCase().contains("tapjoy")) {
            return prefix+"_ad_banner_load_tj";
        }else if (adSource.toLowerCase().contains("fyber")) {
            return prefix+"_ad_banner_load_fy";
        }else if (adSource.toLowerCase().contains("inmobi")) {
            return prefix+"_ad_banner_load_in";
        }else if (adSource.toLowerCase().contains("pangle")) {
            return prefix+"_ad_banner_load_pg";
        }
        return "";
    }
    /**
     * Same source checks in the same order as the click and load mappings, so the three suffix
     * families stay parallel.
     */
    public static String getAdBannerShowEventFor(String adSource){
        if ("Unity Ads".equals(adSource)) {
            return prefix+"_ad_banner_show_un";
        } else if (adSource.toLowerCase().contains("facebook")) {
            return prefix+"_ad_banner_show_fb";
        } else if ("Google AdMob".equals(adSource)) {
            return prefix+"_ad_banner_show_am";
        } else if ("AppLovin".equals(adSource)) {
            return prefix+"_ad_banner_show_al";
        } else if ("IronSource".equals(adSource)) {
            return prefix+"_ad_banner_show_is";
        } else if ("Chartboost".equals(adSource)) {
            return prefix+"_ad_banner_show_cb";
        } else if (adSource.toLowerCase().contains("mintegral")) {
            return prefix+"_ad_banner_show_mb";
        } else if ("Vungle".equals(adSource)) {
            return prefix+"_ad_banner_show_vg";
        } else if (adSource.toLowerCase().contains("adcolony")) {
            return prefix+"_ad_banner_show_ac";
        }else if (adSource.toLowerCase().contains("tapjoy")) {
            return prefix+"_ad_banner_show_tj";
        }else if (adSource.toLowerCase().contains("fyber")) {
            return prefix+"_ad_banner_show_fy";
        }else if (adSource.toLowerCase().contains("inmobi")) {
            return prefix+"_ad_banner_show_in";
        }else if (adSource.toLowerCase().contains("pangle")) {
            return prefix+"_ad_banner_show_pg";
        }
        return "";
    }

    /**
     * AnalyticsManager reads this only after hasTrackingId is true and appends it directly to the
     * event name.
     */
    public static String getTrackingId(){
        return trackingId;
    }

    /**
     * AdManager.reportAdClick sends this with the placement as "entry".
     */
    public static synchronized String getAdClickEvent() {
        String s = buffer.append("_ad_click").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    public static synchronized String getAdFillEvent() {
        String s = buffer.append("_ad_fill").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /**
     * One of the names AnalyticsManager resends with the tracking id appended when one is set.
     */
    public static synchronized String getAdRequestEvent() {
        String s = buffer.append("_ad_request").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /**
     * AdManager.reportAdDisplayed sends this first on every display, before the source-specific
     * name.
     */
    public static synchronized String getAdShowEvent() {
        String s = buffer.append("_ad_show").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /**
     * This and the per-network show getters that follow are chosen by
     * AnalyticsManager.trackAdShowBySource from the ad source string.
     */
    public static synchronized String getAdShowAcEvent() {
        String s = buffer.append("_ad_show_ac").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    public static synchronized String getAdShowAlEvent() {
        String s = buffer.append("_ad_show_al").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    public static synchronized String getAdShowAmEvent() {
        String s = buffer.append("_ad_show_am").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    public static synchronized String getAdShowCbEvent() {
        String s = buffer.append("_ad_show_cb").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    public static synchronized String getAdShowFbEvent() {
        String s = buffer.append("_ad_show_fb").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    public static synchronized String getAdShowIsEvent() {
        String s = buffer.append("_ad_show_is").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    public static synchronized String getAdShowMbEvent() {
        String s = buffer.append("_ad_show_mb").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    public static synchronized String getAdShowUnEvent() {
        String s = buffer.append("_ad_show_un").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    public static synchronized String getAdShowVgEvent() {
        String s = buffer.append("_ad_show_vg").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    public static synchronized String getAdShowFyEvent() {
        String s = buffer.append("_ad_show_fy").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    public static synchronized String getAdShowInEvent() {
        String s = buffer.append("_ad_show_in").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
    /**
     * Unlike its neighbours this method is not synchronized, but buildEventName takes the same
     * class lock, so the result is the same.
     */
    public static String getAdShowPgEvent() {
        return buildEventName("_ad_show_pg");
    }
    public static synchronized String getAdShowTjEvent() {
        String s = buffer.append("_ad_show_tj").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    public static synchronized String getAdTriggerShowEvent() {
        String s = buffer.append("_ad_trigger_show").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /**
     * Built on the repeating live-report timer thread every thirty minutes by default.
     */
    public static synchronized String getAppLiveEvent() {
        String s = buffer.append("_app_live").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }

    /**
     * AnalyticsManager.onLeave sends this with the seconds elapsed since the last resume.
     */
    public static synchronized String getAppLeaveEvent() {
        String s = buffer.append("_app_leave").toString();
        buffer.delete(prefix.length(),buffer.length());
        return s;
    }
}
