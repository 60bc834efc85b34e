/*
 * Constants for a SharedPreferences file that holds attribution results. They cover the file name,
 * the status key with its string and int encodings, and the campaign and media-source keys. The
 * rest are lowercase media-source name strings.
 */
package os.sdk.usersource.usersourcesdk.params;

/**
 * AppsFlyer【主要用来存储SharePreference数据】
 *
 * 投放媒体：mediaSource
 * 广告活动：campaign
 */
public class AppsFlyerReturnParams {
    /**
     * Name of the SharedPreferences file these keys are stored in.
     */
    public  final static String SP_FILENAME = "af_sp";

    /**
     * Key under which the attribution status is kept; its expected string values follow.
     */
    public final static String STR_AF_STATUS = "af_status";
    public final static String STR_AF_STATUS_ORGANIC = "Organic";
    public final static String STR_AF_STATUS_NON_ORGANIC = "Non-organic";

    /**
     * These int codes pair with the two status strings above; -1 is a third value distinct from
     * both.
     */
    public final static int INT_AF_STATUS_ORGANIC = 0; //自然量
    public final static int INT_AF_STATUS_NON_ORGANIC = 1; //非自然量
    public final static int INT_AF_STATUS_TAKE_NULL = -1; //取出后sp为null

    /**
     * Preference keys for the campaign and media-source values.
     */
    public final static String CAMPAIGN = "campaign";
    public final static String MEDIA_SOURCE = "media_source";

    //ironsource
    public final static String IRONSOURCE = "ironsource";
    //applovin
    public final static String APPLOVIN = "applovin";
    //unity
    public final static String UNITY = "unity";
    //tapjoy
    public final static String TAPJOY = "tapjoy";
    //ad_colony
    public final static String ADCOLONY = "adcolony";
    //mintegral
    public final static String MINTEGRAL = "mintegral";
    //chartboost
    public final static String CHARTBOOST = "chartboost";
    //facebook
    public final static String FACEBOOK = "facebook";
    //twitter
    public final static String TWITTER = "twitter";
    //googleadwords
    public final static String GOOGLEADWORDS = "googleadwords";
    //bytedance
    public final static String BYTEDANCE = "bytedance";
    //snapchat
    public final static String SNAPCHAT = "snapchat";

    //vungle
    public final static String VUNGLE = "vungle";


}
