/*
 * Resolves an uppercase two-letter country code and checks it against a fixed EU list.
 */
package os.sdk.ad.med.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class RegionUtils {
    /**
     * The member states of the European Union; every other country returns false.
     */
    private static final String[] EU_COUNTRIES = {"AT","BE","BG","CY","CZ","DE","DK","EE","ES","FI",
            "FR","GR","HR","HU","IE","IT","LT","LU","LV","MT","NL","PL","PT","RO","SE","SI","SK"};

    public static boolean isInEu(Context context) {
        for (String item : EU_COUNTRIES) {
            // The code is looked up again on each pass; for example, a SIM country of "fr" becomes
            // "FR" and matches.
            if (getCountryCode(context).equals(item)) {
                return true;
            }
        }
        return false;
    }

    public static String getCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);

        // Uppercased with Locale.US so that lowercase SIM values compare equal to the list
        // entries.
        String countryCode = telephonyManager.getSimCountryIso().toUpperCase(Locale.US);
        // fall back to the default locale's country
        if (TextUtils.isEmpty(countryCode)) {
            final Locale locale = Locale.getDefault();
            countryCode = locale.getCountry().toUpperCase(Locale.US);
        }
        if (TextUtils.isEmpty(countryCode)) {
            // Last resort when neither the SIM nor the locale gives a country, so callers never
            // get an empty code.
            countryCode = "US";
        }
        return countryCode;
    }
}
