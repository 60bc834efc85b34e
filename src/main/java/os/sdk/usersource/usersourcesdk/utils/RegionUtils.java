package os.sdk.usersource.usersourcesdk.utils;

import android.content.Context;

import java.util.Locale;

public class RegionUtils {

    /** The device locale's language code. */
    public static String getLanguage() {
        // The language code, e.g. "en", is not upper-cased like the country.
        return Locale.getDefault().getLanguage();
    }

    /** The upper-case country code. */
    public static String getCountry(Context context) {
        // Follows the same rules: SIM first, then locale, then "US".
        return os.sdk.ad.med.util.RegionUtils.getCountryCode(context);
    }
}
