/*
 * Loads the encrypted ad configuration asset and turns it into static lists of ad placements for
 * each ad format. readConfigFile reads adInfo.json from the assets, decrypts it with AesCrypto,
 * parses it into configJson and publishes the app name to EventNames. loadConfig must run after
 * that. It stores the context, settles test mode, picks the test or production section of
 * configJson, and fills six static AdItem lists that the package-level getters return. All parsed
 * state is static, so every instance and caller sees the result of the most recent loadConfig.
 */
package os.sdk.ad.med.ads;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.ref.SoftReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import os.sdk.ad.med.analytics.EventNames;
import os.sdk.ad.med.util.AesCrypto;
import os.sdk.ad.med.util.AppUtils;
import os.sdk.ad.med.util.IoUtils;
import os.sdk.ad.med.util.LogUtils;

public class AdConfig {
    private static AdConfig sInstance = null;
    private static List<AdItem> splashAds = null;
    private static List<AdItem> resumeAds = null;
    private static List<AdItem> gameEndAds = null;
    private static List<AdItem> rewardVideoAds = null;
    private static List<AdItem> bannerAds = null;
    private static List<AdItem> mrecAds = null;
    /**
     * Starts true, but setTestMode replaces it on each loadConfig, so the starting value only
     * matters before the first load.
     */
    public static boolean testMode = true;
    /**
     * Held softly, so getContext can return null once the context is reclaimed. It is assigned
     * only in loadConfig.
     */
    private static SoftReference<Context> contextRef = null;
    private final Context context;
    /**
     * Collects the id of every parsed item whose platform is "Unity" in any case, across all six
     * lists. It is only appended to, so each loadConfig call adds the ids again.
     */
    private static List<String> unityAdIds = new LinkedList();
    /**
     * Null until readConfigFile parses the decrypted asset successfully. A failed read leaves the
     * previous value in place.
     */
    private static JSONObject configJson = null;

    /**
     * The display names are compared case-insensitively against each AdItem's adPlatform; for
     * example, InterstitialAd matches "applovin" to APPLOVIN.
     */
    public enum AdNetwork {
        UNKNOW("Unknow"),
        UNITY_ADS("Unity Ads"),
        FACEBOOK("Facebook"),
        IRONSROUCE("IronSource"),
        APPLOVIN("AppLovin");

        private String displayName;

        AdNetwork(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return this.displayName;
        }
    }

    /**
     * The context passed to the first getInstance call is the one kept, and readConfigFile reads
     * assets through it.
     */
    private AdConfig(Context context) {
        this.context = context;
    }

    static List<AdItem> getBannerAds() {
        return bannerAds;
    }

    static List<AdItem> getRewardVideoAds() {
        return rewardVideoAds;
    }

    public static List<AdItem> getSplashAds() {
        return splashAds;
    }

    /**
     * Always returns a list, which is empty for a null array, so a section missing from the config
     * yields no ads rather than null. The org.json optString method gives "" for an absent key.
     * For example, [{"adId":"a1","adPlatform":"unity"}] yields one item and also adds "a1" to
     * unityAdIds.
     */
    private static List<AdItem> parseAdItems(JSONArray jsonIds) {
        List<AdItem> adItems = new LinkedList<>();
        if (jsonIds == null) {
            return adItems;
        }
        for (int i = 0; i < jsonIds.length(); i++) {
            JSONObject jsonId = jsonIds.optJSONObject(i);
            AdItem adItem = new AdItem();
            adItem.setAdId(jsonId.optString("adId"));
            adItem.setAdPlatform(jsonId.optString("adPlatform"));
            adItems.add(adItem);
            if (adItem.getAdPlatform().equalsIgnoreCase("Unity")) {
                unityAdIds.add(adItem.getAdId());
            }
        }
        return adItems;
    }

    /**
     * Only the first call creates the instance. Later calls return it and ignore their context
     * argument.
     */
    public static AdConfig getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdConfig.class) {
                sInstance = new AdConfig(context);
            }
        }
        return sInstance;
    }

    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    private static void setTestMode(boolean isTestAd) {
        testMode = isTestAd;
        // Test mode survives only in a debuggable app. For example, isTestAd=true in a
        // non-debuggable build ends with testMode=false.
        if (!AppUtils.isDebuggable(getContext())) {
            testMode = false;
        }
    }

    public static Context getContext() {
        return contextRef.get();
    }

    static List<AdItem> getGameEndAds() {
        return gameEndAds;
    }

    static List<AdItem> getResumeAds() {
        return resumeAds;
    }

    public void loadConfig(Context context, boolean isTestAd) {
        // This must be set before setTestMode, which reads the context through getContext.
        contextRef = new SoftReference<>(context);
        setTestMode(isTestAd);
        // Requires readConfigFile to have filled configJson first. Test mode reads the
        // "adInfo_test" object, and otherwise "adInfo" is used.
        JSONObject adInfo = testMode ? configJson.optJSONObject("adInfo_test") : configJson.optJSONObject("adInfo");
        JSONArray splashIds = adInfo.optJSONArray("interstitialSplash");
        JSONArray resIds = adInfo.optJSONArray("interstitialResume");
        JSONArray endgameIds = adInfo.optJSONArray("interstitialGameend");
        JSONArray rewardIds = adInfo.optJSONArray("rewardVideo");
        JSONArray bannerIds = adInfo.optJSONArray("bannerAd");
        JSONArray mrecIds = adInfo.optJSONArray("mrecAd");
        // Each of the six keys is parsed on its own, so any one that is absent simply gives an
        // empty list for that format.
        splashAds = parseAdItems(splashIds);
        resumeAds = parseAdItems(resIds);
        gameEndAds = parseAdItems(endgameIds);
        rewardVideoAds = parseAdItems(rewardIds);
        bannerAds = parseAdItems(bannerIds);
        mrecAds = parseAdItems(mrecIds);
    }

    public void readConfigFile() {
        String jsonText = IoUtils.readAssetFile(this.context, "adInfo.json");
        try {
            String jsonTextDecrypted = AesCrypto.decrypt(jsonText);
            configJson = new JSONObject(jsonTextDecrypted);
            // If "appName" is missing or JSON null, the app's own name from AppUtils is used.
            // Otherwise the configured string is lowercased, so "MyGame" becomes "mygame".
            String appName = configJson.isNull("appName") ? AppUtils.getAppName(this.context) : configJson.optString("appName", "").toLowerCase();
            LogUtils.debug("AdConfig", "appName---->" + appName);
            EventNames.setAppName(appName);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e2) {
            e2.printStackTrace();
        } catch (NoSuchPaddingException e3) {
            e3.printStackTrace();
        } catch (BadPaddingException e4) {
            e4.printStackTrace();
        } catch (IllegalBlockSizeException e5) {
            e5.printStackTrace();
        } catch (InvalidAlgorithmParameterException e6) {
            e6.printStackTrace();
        } catch (JSONException e7) {
            e7.printStackTrace();
        }
    }
}
