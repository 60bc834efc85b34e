/*
 * Wraps the AppsFlyer library as one shared instance that starts tracking, decides whether an
 * install is organic or came from a paid source, and reports the result to an
 * AppsFlyerReturnListener. preInit must run first, because it sets the context and listener that
 * every other method uses. preInit also replays cached attribution from SharedPrefsCache and sets
 * isGetCache, which the conversion callbacks read so the listener is not told twice. Non-organic
 * data goes through returnAdMediaSource, which stores the media source and campaign and starts a
 * repeating alarm that keeps notifying the listener until notifyAFStatus or onDestory cancels it.
 * The other methods send level and balance events, build a support email, map the device locale to
 * a PhoneLanguage and fetch a formatted server time.
 */
package os.sdk.usersource.usersourcesdk.AppsFlyer;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import os.sdk.usersource.usersourcesdk.alarm.AlarmManager;
import os.sdk.usersource.usersourcesdk.alarm.AlarmScheduler;
import os.sdk.usersource.usersourcesdk.alarm.AlarmHelper;
import os.sdk.usersource.usersourcesdk.enums.PhoneLanguage;
import os.sdk.usersource.usersourcesdk.lintener.AppsFlyerReturnListener;
import os.sdk.usersource.usersourcesdk.lintener.NetWorkStatusListener;
import os.sdk.usersource.usersourcesdk.lintener.ServerLocalTimeCallback;
import os.sdk.usersource.usersourcesdk.params.EventName;
import os.sdk.usersource.usersourcesdk.params.GetResourceUrlEntity;
import os.sdk.usersource.usersourcesdk.params.GlobalParams;
import os.sdk.usersource.usersourcesdk.receiver.NetWorkBroadcastReceiver;
import os.sdk.usersource.usersourcesdk.utils.BalanceUtil;
import os.sdk.usersource.usersourcesdk.utils.DateFormatUtil;
import os.sdk.usersource.usersourcesdk.utils.HttpClient;
import os.sdk.usersource.usersourcesdk.utils.LogUtil;
import os.sdk.usersource.usersourcesdk.utils.MailUtil;
import os.sdk.usersource.usersourcesdk.utils.MapUtil;
import os.sdk.usersource.usersourcesdk.utils.RegionUtils;
import os.sdk.usersource.usersourcesdk.utils.SharedPrefsCache;

/**
 * 上报给AppsFlyer的事件
 * 1.安全渠道事件 “AF_SafeChannel”
 * 2.等级事件 “LEVEL”
 * 3.抽卡事件 “LuckBalance”
 * 4.分级事件 “LuckBalance_balance”
 */
public class AppsFlyerProxy {
    private static final String TAG = "AppsFlyerProxy";
    /**
     * Application context set by preInit; every method that tracks events or reads preferences
     * dereferences it, so those methods must run after preInit.
     */
    private Context mContext;
    /**
     * Receives attribution results; onDestory clears it.
     */
    private AppsFlyerReturnListener returnListener;
    private static AppsFlyerProxy sInstance = null;

    /**
     * True when attribution was already served from the preference cache at startup; fresh
     * conversion callbacks then still save data but do not notify the listener or rewrite the
     * media source and campaign.
     */
    private boolean isGetCache = false;
    private String gameName = "";
    /**
     * Last safe-channel result from returnAdMediaSource, read on every alarm tick; it keeps its
     * previous value when the conversion data has no media_source.
     */
    private boolean mIsSafeChannel = false;
    /**
     * Alarm ticks since the last returnAdMediaSource call.
     */
    private int listenerRepeatCount;
    /**
     * Milliseconds between alarm ticks, used both as the first delay and as the repeat interval.
     */
    private final long USER_REPEAT_INTERVAL = 500;
    /**
     * Maximum ticks that notify the listener: 240 ticks at 500 ms is about 120 seconds, and tick
     * 241 cancels the alarm.
     */
    private final int LISTENER_REPEATCOUNT = 240;

    private NetWorkStatusListener netWorkStatusListener;
    private NetWorkBroadcastReceiver mNetWorkBroadcastReceiver;

    /**
     * Private so that instances only come from getsInstance.
     */
    private AppsFlyerProxy() {
        LogUtil.d(TAG, "SDK Version---AF--->" + AppsFlyerLib.getInstance().getSdkVersion());
        Log.d(TAG, "BUILD: usersource-v1.2.6-git6ba3b7f-s2022-05-22 09:44");
    }


    /**
     * The same object is passed to init and to registerConversionListener in preInit.
     */
    private AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> gcd) {
            if (gcd != null) {
                // Routes by af_status before the success event is sent, so Non-organic data is
                // cached first.
                getNewData(gcd);
                // The whole map is sent as one serialized string under af_success, plus a second
                // copy under the versioned name when EventName.checkEventVersion passes.
                String sValue = MapUtil.mapToString(gcd);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("af_success", sValue);
                LogUtil.d(TAG, "AF_SUCC------>" + EventName.getAfSucc());
                AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getAfSucc(), map);
                // The versioned name is the base name with the suffix stored by setEventVersion
                // appended.
                if (EventName.checkEventVersion()){
                    AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getAfSucc()+EventName.getEventVersion(), map);
                }
            }
        }

        @Override
        public void onConversionDataFail(String errorMessage) {
            LogUtil.d(TAG, "onConversionDataFail errorMessage " + errorMessage);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("af_fail", errorMessage);
            LogUtil.d(TAG, "gameName--fail------>" + EventName.getAfFail());
            AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getAfFail(), map);
            // With cached attribution the listener already has a result, so a fresh failure is
            // only tracked and not reported.
            if (!isGetCache) {
                returnListener.onAppsFlyerReturnFailure(errorMessage);
            }

        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
        }
    };

    /**
     * 从sp里找缓存的归因数据
     */
    private void getCacheData() {
        // When the cache reports a stored status, the saved map is replayed through
        // returnAdMediaSource with isGetCache set first, so that call skips rewriting the
        // preferences.
        if (SharedPrefsCache.getInstance(mContext).hasAfStatus()) {
            Map<String, Object> buyChannelMap = SharedPrefsCache.getInstance(mContext).getBuyChannelMap();
            isGetCache = true;
            returnAdMediaSource(buyChannelMap);
        } else {
            // Without a cache, the conversion callbacks become responsible for notifying the
            // listener.
            isGetCache = false;
        }
    }

    /**
     * Organic 直接回调；Non-organic 缓存归因数据后走returnAdMediaSource
     */
    private void getNewData(Map<String, Object> gcd) {
        if (gcd != null) {
            // Only the two exact status strings are handled; any other value makes no listener
            // call on this path.
            if (gcd.get("af_status").equals("Organic")) {
                if (!isGetCache) {
                    // Organic installs are reported at once with true, false and start no alarm.
                    returnListener.onAppsFlyerReturnChannel(true, false);
                }
            } else if (gcd.get("af_status").equals("Non-organic")) {
                // The map is saved even when isGetCache is true, so the next launch replays the
                // newest data.
                boolean isPutHashMapData = SharedPrefsCache.getInstance(mContext).saveBuyChannelMap(gcd);
                LogUtil.d(TAG, "Cache onInstallConversionDataLoaded: isPutHashMapData--->" + isPutHashMapData);
                if (!isGetCache) {
                    returnAdMediaSource(gcd);
                }

            }
        }
    }


    /**
     * Creates the single instance lazily, with a second null check inside a class-level lock.
     */
    public static AppsFlyerProxy getsInstance() {
        if (sInstance == null) {
            synchronized (AppsFlyerProxy.class) {
                if (sInstance == null) {
                    sInstance = new AppsFlyerProxy();
                }
            }
        }
        return sInstance;
    }


    /**
     * 初始化AF并注册归因回调
     *
     * @param application
     * @param afkey
     * @param iAppsFlyerTrackAF
     */
    public void preInit(Application application, String afkey, String gameName, boolean showLog, AppsFlyerReturnListener iAppsFlyerTrackAF) {
        // Context and listener are assigned before init, since the conversion callbacks read both.
        mContext = application.getApplicationContext();
        returnListener = iAppsFlyerTrackAF;
        LogUtil.setDebugLog(showLog);
        EventName.setGameName(gameName);
        //预加载AF
        AppsFlyerLib.getInstance().init(afkey, conversionDataListener, application);
        AppsFlyerLib.getInstance().startTracking(application);
        //从sp里找缓存的归因数据
        getCacheData();
        // Registered again after getCacheData has set isGetCache, which the callbacks consult.
        AppsFlyerLib.getInstance().registerConversionListener(mContext, conversionDataListener);
        // This AlarmManager is the SDK's own alarm class from its alarm package, not the Android
        // system service.
        AlarmManager.getInstance().onStart(application);
    }

    private void returnAdMediaSource(Map<String, Object> conversionData) {
        // The cast assumes media_source holds a String when present.
        String mediaSource = (String) conversionData.get("media_source");
        if (mediaSource != null) {
            LogUtil.d(TAG, "AF_SafeChannel---Af_media_source:" + mediaSource);
            // The match is case-insensitive and by substring, so a media source that contains any
            // of the listed network names anywhere counts as safe; a match also tracks the
            // safe-channel event carrying the media source.
            if (mediaSource.toLowerCase().contains("unity") || mediaSource.toLowerCase().contains("ironsource")
                    || mediaSource.toLowerCase().contains("applovin") || mediaSource.toLowerCase().contains("bytedance")
                    || mediaSource.toLowerCase().contains("adcolony") || mediaSource.toLowerCase().contains("vungle")
                    || mediaSource.toLowerCase().contains("mintegral") || mediaSource.toLowerCase().contains("googleadwords")
                    || mediaSource.toLowerCase().contains("chartboost") || mediaSource.toLowerCase().contains("tapjoy")
                    || mediaSource.toLowerCase().contains("snapchat") || mediaSource.toLowerCase().contains("twitter")) {
                mIsSafeChannel = true;
                Map<String, Object> safeData = new HashMap<String, Object>();
                safeData.put("media_source", mediaSource);
                LogUtil.d(TAG, "EventName AF_SafeChannel------>" + EventName.getAfSafeChannel() + "--Af_media_source:" + mediaSource);
                AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getAfSafeChannel(), safeData);
            } else {
                mIsSafeChannel = false;
            }
            // Replayed cache data already came from preferences, so only fresh data is written.
            if (!isGetCache) {
                SharedPrefsCache.getInstance(mContext).putString("sp_media_source", mediaSource);
            }
        }
        String campaign = (String) conversionData.get("campaign");
        // Only the last underscore-separated part of the campaign is stored: "spring_promo_42"
        // stores "42", and a name with no underscore is stored whole.
        if (campaign != null && !isGetCache) {
            String[] split = campaign.split("_");
            // split drops trailing empty strings, so a campaign made only of underscores, such as
            // "___", gives an empty array and is skipped.
            if (split.length != 0) {
                String item = split[split.length - 1];
                SharedPrefsCache.getInstance(mContext).putString("sp_campaign", item);
            }
        }
        // The count is reset and any running alarm cancelled before a new one starts, so a second
        // call restarts the 240-tick window instead of stacking two alarms.
        listenerRepeatCount = 0;
        AlarmHelper.getScheduler(mContext).cancelAlarm(GlobalParams.USERSOURCE_LISTENER_TIMEOUT_ALARMID);
        AlarmHelper.getScheduler(mContext).setAlarm(GlobalParams.USERSOURCE_LISTENER_TIMEOUT_ALARMID, USER_REPEAT_INTERVAL, USER_REPEAT_INTERVAL, true, new AlarmScheduler.AlarmListener() {
            @Override
            public void onAlarm(int alarmId) {
                listenerRepeatCount++;
                LogUtil.d(TAG, "alarmRepeat mIsSafeChannel: " + mIsSafeChannel + "||ListenerRepeatCount: " + listenerRepeatCount);
                // Each tick repeats the same callback with false and the current safe-channel
                // flag, so the listener gets up to 240 identical calls unless notifyAFStatus stops
                // them.
                if (listenerRepeatCount <= LISTENER_REPEATCOUNT) {
                    returnListener.onAppsFlyerReturnChannel(false, mIsSafeChannel);
                } else {
                    AlarmHelper.getScheduler(mContext).cancelAlarm(GlobalParams.USERSOURCE_LISTENER_TIMEOUT_ALARMID);
                }
            }
        });
    }


    public void notifyAFStatus() {
        // Stops the repeating channel notifications, then tracks the channel-buy event with no
        // values.
        AlarmHelper.getScheduler(mContext).cancelAlarm(GlobalParams.USERSOURCE_LISTENER_TIMEOUT_ALARMID);
        AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getAfChannelBuy(), null);
    }

    public void onDestory() {
        // Cancels the alarm, unregisters the conversion listener and the network receiver if one
        // was registered, then drops the listener; mContext is left set.
        AlarmHelper.getScheduler(mContext).cancelAlarm(GlobalParams.USERSOURCE_LISTENER_TIMEOUT_ALARMID);
        AppsFlyerLib.getInstance().unregisterConversionListener();
        if (mNetWorkBroadcastReceiver != null) {
            mContext.unregisterReceiver(mNetWorkBroadcastReceiver);
            mNetWorkBroadcastReceiver = null;
        }
        if (returnListener != null) {
            returnListener = null;
        }
    }


    /**
     * 返回缓存数据
     */
    public Map getAFSuccessMap() {
        // Returns the cached conversion map, or null when the cache reports no stored status.
        if (SharedPrefsCache.getInstance(mContext).hasAfStatus()) {
            return SharedPrefsCache.getInstance(mContext).getBuyChannelMap();
        }
        return null;
    }

    public String getMediaSourceAndCampaign() {
        // Joins the media source and the campaign suffix with "@_@"; missing values become empty,
        // so with nothing stored the result is "@_@", and source X with campaign "a_b_7" gives
        // "X@_@7".
        String payload = SharedPrefsCache.getInstance(mContext).getString("sp_media_source", "") + "@_@" + SharedPrefsCache.getInstance(mContext).getString("sp_campaign", "");
        LogUtil.d(TAG, "getMediaSourceAndCampaign: " + payload);
        return payload;
    }


    public NetWorkStatusListener getNetWorkStatusListener() {
        return netWorkStatusListener;
    }

    public void setNetWorkStatusListener(NetWorkStatusListener netWorkStatusListener) {
        // The listener is replaced on every call, but the connectivity receiver is registered only
        // on the first call, so repeated calls never register it twice; onDestory unregisters it.
        this.netWorkStatusListener = netWorkStatusListener;

        //注册网络发生变化的广播接收器
        if (mNetWorkBroadcastReceiver == null) {
            mNetWorkBroadcastReceiver = new NetWorkBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mNetWorkBroadcastReceiver, intentFilter);
        }
    }

    public void trackLevelPlay(int maxQuality){
        // Sends the plain level name, then the name plus "_" and maxQuality (3 gives "_3"), and,
        // if EventName.checkEventVersion passes, the name with the version suffix.
        AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getLEVEL(), null);
        AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getLEVEL()+"_"+maxQuality, null);

        if (EventName.checkEventVersion()){
            AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getLEVEL()+EventName.getEventVersion(), null);
        }

    }

    public void trackLuckBalance(int appInfoMaxQuality, float averageQualityCount){
        Map<String, Object> map = new HashMap<String, Object>();
        // The average is sent unrounded as the balance value of the base event and of its
        // versioned copy.
        map.put("balance", averageQualityCount);
        LogUtil.d(TAG,"trackLuckBalance EventName：LuckBalance："+EventName.getLuckBalance());
        AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getLuckBalance(), map);
        if (EventName.checkEventVersion()){
            AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getLuckBalance()+EventName.getEventVersion(), map);
        }

        // The first string is the padded max quality: if getMaxBalance returns 1 the prefix is
        // "00", so a max quality of 7 gives "007"; results other than 1 or 2 add no prefix.
        int maxBalanceInt = BalanceUtil.getMaxBalance(appInfoMaxQuality);
        LogUtil.d(TAG,"trackLuckBalance maxBalanceInt："+maxBalanceInt);
        StringBuffer sbBalanceString = getSbBalanceString(maxBalanceInt);
        sbBalanceString.append(appInfoMaxQuality);
        LogUtil.d(TAG,"trackLuckBalance MaxSbBalanceString.toString()："+sbBalanceString.toString());
        // 向下取整到5的倍数
        int levelInt = (int) Math.floor(averageQualityCount)/5*5;

        // The average is floored and cast before the integer divide, so 23.7 becomes 23, and
        // 23/5*5 is 20; this bucket is then padded the same way as the max quality.
        int maxBalanceLevel = BalanceUtil.getMaxBalance(levelInt);
        StringBuffer sbLevelBalanceString = getSbBalanceString(maxBalanceLevel);
        sbLevelBalanceString.append(levelInt);
        LogUtil.d(TAG,"trackLuckBalance LevelSbBalanceString.toString()："+sbLevelBalanceString.toString());


        // Both padded strings go into a single event name built by EventName, which is sent with
        // no values.
        AppsFlyerLib.getInstance().trackEvent(mContext, EventName.getLuckBalance_balance(sbBalanceString.toString(),sbLevelBalanceString.toString()), null);

    }

    // 按位数补前导0：1位补"00"，2位补"0"
    private StringBuffer getSbBalanceString(int maxBalanceLevel) {
        // Only the values 1 and 2 produce padding; any other value, including 0 or 3, returns an
        // empty buffer for the caller to append to.
        StringBuffer sbBalanceString = new StringBuffer();
        if (maxBalanceLevel == 1) {
            sbBalanceString.append("00");
        } else if (maxBalanceLevel == 2) {
            sbBalanceString.append("0");
        }
        return sbBalanceString;
    }


    public void setEventVersion(String eventVersion) {
        // The leading underscore is added here, so "2" makes versioned names end in "_2".
        EventName.setEventVersion("_"+eventVersion);
    }

    public void sendEmail(String toAddr, String transTitle, String headTitle,String userId,String bundle, String osVer) {
        // Brand, model and SDK level are read from Build at call time and written as HTML
        // paragraphs, with blank lines left above the details for the user's own message.
        String brand = Build.BRAND;
        String model = Build.MODEL;
        int sdk = Build.VERSION.SDK_INT;
        String phoneInfo = brand + " " +model;
        String androidVer = "" + sdk;
        String head = "    <p style=\"font-weight: bold;\">" + headTitle + "</p>";
        String content = "    <p id=\"content\">" + "Please write your own message here." + "</p> ";
        String blankLines = "    <br><br><br><br><br><br>";
        String userIdLine = "    <p>User ID: " + userId + "</p>";
        String phoneInfoLine = "    <p>Device Brand: " + phoneInfo + "</p>";//手机信息
        String androidVersion = "    <p>Android: " + androidVer + "</p>";//安卓版本
        String bundleId = "    <p>PackageName: " + bundle + "</p>";
        String osVersion = "    <p>OS Version: " + osVer + "</p>";
        String language = "    <p>Language Code: " + RegionUtils.getLanguage() + "</p>";//语言
        //拼接邮件主体
        String completeHtml = "<!DOCTYPE html>\n" +
                "<html html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<body>" +
                head +
                content +
                blankLines +
                userIdLine +
                phoneInfoLine +
                androidVersion +
                bundleId +
                osVersion +
                language +
                "</body>" +
                "</html>";

        // transTitle becomes the subject and toAddr the recipient passed to MailUtil.
        MailUtil.sendMail(mContext, transTitle, completeHtml, toAddr);
    }

    public PhoneLanguage getPhoneLanguage() {
        // The language code is tested first; only when it matches none of the listed languages
        // does the country code decide, and LANG_OTH is the final fallback.
        String language = RegionUtils.getLanguage();
        String country = RegionUtils.getCountry(mContext);
        LogUtil.d(TAG, "PhoneLanguage--->" + language);
        // Each code is passed through Locale, so it is compared in the form Locale reports rather
        // than as a literal.
        if (language.equals(new Locale("ko").getLanguage())) {
            return PhoneLanguage.LANG_KR;
        } else if (language.equals(new Locale("ja").getLanguage())) {
            return PhoneLanguage.LANG_JP;
        } else if (language.equals(new Locale("ru").getLanguage())) {
            return PhoneLanguage.LANG_RU;
        } else if (language.equals(new Locale("pt").getLanguage())) {
            return PhoneLanguage.LANG_PT;
        } else if (language.equals(new Locale("id").getLanguage())) {
            return PhoneLanguage.LANG_ID;
        } else if (language.equals(new Locale("tl").getLanguage())) {
            // Tagalog maps to the Philippines value, and below, Spanish maps to Mexico and Arabic
            // to Egypt: the same values the country fallback gives for PH, MX and EG.
            return PhoneLanguage.LANG_PH;
        } else if (language.equals(new Locale("es").getLanguage())) {
            return PhoneLanguage.LANG_MX;
        } else if (language.equals(new Locale("th").getLanguage())) {
            return PhoneLanguage.LANG_TH;
        } else if (language.equals(new Locale("vi").getLanguage())) {
            return PhoneLanguage.LANG_VN;
        } else if (language.equals(new Locale("de").getLanguage())) {
            return PhoneLanguage.LANG_DE;
        } else if (language.equals(new Locale("fr").getLanguage())) {
            return PhoneLanguage.LANG_FR;
        } else if (language.equals(new Locale("ar").getLanguage())) {
            return PhoneLanguage.LANG_EG;
        } else if (language.equals(new Locale("tr").getLanguage())) {
            return PhoneLanguage.LANG_TR;
        } else {
            // Reached only for languages not listed above, such as English; a device set to
            // English in Brazil still gets LANG_PT.
            switch (country) {
                //俄罗斯
                case "RU":
                    return PhoneLanguage.LANG_RU;
                //巴西
                case "BR":
                    return PhoneLanguage.LANG_PT;
                //印度尼西亚
                case "ID":
                    return PhoneLanguage.LANG_ID;
                //菲律宾
                case "PH":
                    return PhoneLanguage.LANG_PH;
                //越南
                case "VN":
                    return PhoneLanguage.LANG_VN;
                //埃及
                case "EG":
                    return PhoneLanguage.LANG_EG;
                //韩国
                case "KR":
                    return PhoneLanguage.LANG_KR;
                //日本
                case "JP":
                    return PhoneLanguage.LANG_JP;
                //法国
                case "FR":
                    return PhoneLanguage.LANG_FR;
                //泰国
                case "TH":
                    return PhoneLanguage.LANG_TH;
                //墨西哥
                case "MX":
                    return PhoneLanguage.LANG_MX;
                //土耳其
                case "TR":
                    return PhoneLanguage.LANG_TR;
                //德国
                case "DE":
                    return PhoneLanguage.LANG_DE;
                default:
                    return PhoneLanguage.LANG_OTH;
            }

        }

    }

    public void getServerTime(ServerLocalTimeCallback callback) {
        // Sends the short standard-time name of the default time zone, such as "GMT+08:00",
        // URL-encoded as the timeZone query value.
        String getLocaleTimeUrl = HttpClient.getInstance().getLocaleTimeUrl() + "?" +
                "timeZone" + "=" + Uri.encode(TimeZone.getDefault().getDisplayName(false , TimeZone.SHORT));
        HttpClient.getInstance().requestAsync(getLocaleTimeUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports null, the same result as a bad response.
                callback.localTime(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String getMessage = response.body().string();
                    LogUtil.d(TAG, "getEventEntryRes onResponse: getMessage--->" + getMessage);
                    Gson gson = new Gson();
                    GetResourceUrlEntity resp = gson.fromJson(getMessage, GetResourceUrlEntity.class);
                    // Only code 0 with non-null data counts as success; the data is read as epoch
                    // milliseconds for Date.
                    if (resp != null && resp.getCode() == 0) {
                        Long data = resp.getData();
                        if (data != null) {
                            LogUtil.d(TAG, data + "");
                            Date date = new Date(data);
                            // A null pattern is passed, so DateFormatUtil chooses the format.
                            String formatDate = DateFormatUtil.formatDate(date,null);
                            callback.localTime(formatDate);
                            // Returning here skips the null callback below, so each response
                            // triggers the callback exactly once.
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, a missing body and a non-zero code all fall through to the
                    // null callback.
                    LogUtil.d(TAG, e.getMessage());
                }
                callback.localTime(null);
            }
        });
    }

}
