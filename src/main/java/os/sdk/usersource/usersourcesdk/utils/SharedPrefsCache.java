/*
 * Keeps one process-wide handle on a single private preferences file. saveBuyChannelMap stores the
 * organic flag as an int and every conversion entry as a prefixed string. getBuyChannelMap reads
 * the prefixed keys back with the prefix removed, and hasAfStatus tells whether a status was ever
 * saved. putString and getString share the same file for other keys.
 */
package os.sdk.usersource.usersourcesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import os.sdk.usersource.usersourcesdk.params.AppsFlyerReturnParams;
import os.sdk.usersource.usersourcesdk.params.SharePreferencesParams;

/**
 * The attribution cache, in the preferences file AppsFlyerReturnParams.SP_FILENAME.
 */
public class SharedPrefsCache {
    private static SharedPrefsCache instance;
    private final SharedPreferences prefs;

    private SharedPrefsCache(Context context) {
        prefs = context.getSharedPreferences(AppsFlyerReturnParams.SP_FILENAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsCache getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity. The first
            // caller's context wins and later ones are ignored.
            instance = new SharedPrefsCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stores the conversion data: af_status as its number, every entry under the BuyChannelMap
     * prefix.
     *
     * @return whether it was written
     */
    public boolean saveBuyChannelMap(Map<String, Object> conversionData) {
        SharedPreferences.Editor editor = prefs.edit();
        // Anything other than the exact non-organic value counts as organic, including a missing
        // af_status or a non-String value.
        boolean nonOrganic = AppsFlyerReturnParams.STR_AF_STATUS_NON_ORGANIC.equals(conversionData.get(AppsFlyerReturnParams.STR_AF_STATUS));
        editor.putInt(AppsFlyerReturnParams.STR_AF_STATUS, nonOrganic ? AppsFlyerReturnParams.INT_AF_STATUS_NON_ORGANIC : AppsFlyerReturnParams.INT_AF_STATUS_ORGANIC);
        for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
            // Values pass through String.valueOf, so numbers come back as text and a null value as
            // "null". af_status is also stored here as a prefixed string, alongside the int.
            editor.putString(SharePreferencesParams.BuyChannelMap + entry.getKey(), String.valueOf(entry.getValue()));
        }
        // commit writes synchronously and reports success. Prefixed keys left from an earlier save
        // and absent from this map are not removed.
        return editor.commit();
    }

    public boolean hasAfStatus() {
        // TAKE_NULL is the default for an absent key, so this only turns true once a status has
        // been written.
        return prefs.getInt(AppsFlyerReturnParams.STR_AF_STATUS, AppsFlyerReturnParams.INT_AF_STATUS_TAKE_NULL) != AppsFlyerReturnParams.INT_AF_STATUS_TAKE_NULL;
    }

    /** The stored conversion data, without the prefix. */
    public Map<String, Object> getBuyChannelMap() {
        Map<String, Object> buyChannelMap = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(SharePreferencesParams.BuyChannelMap)) {
                // For example, the prefix followed by "media_source" comes back as "media_source".
                // The unprefixed af_status int is left out.
                buyChannelMap.put(entry.getKey().substring(SharePreferencesParams.BuyChannelMap.length()), entry.getValue());
            }
        }
        return buyChannelMap;
    }

    public void putString(String key, String value) {
        // apply writes asynchronously, unlike the commit in saveBuyChannelMap.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
