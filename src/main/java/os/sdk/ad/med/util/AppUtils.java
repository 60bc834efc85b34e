/*
 * Static helpers that read app metadata through the PackageManager: a blank-string check, a
 * normalised app label, the debuggable flag, and whether given packages are installed. Failures
 * are caught and turned into null or false.
 */
package os.sdk.ad.med.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

public class AppUtils {
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public static boolean isBlank(String str) {
        // True for null, empty or whitespace-only strings; for example, three spaces trim to ""
        // and count as blank.
        return null == str || str.isEmpty() || str.trim().equalsIgnoreCase("");
    }


    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();

            // Removes every space and lowercases the label, so "My App" becomes "myapp"; any
            // exception yields null.
            return context.getApplicationInfo().loadLabel(packageManager).toString().replaceAll(" ", "").toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            ApplicationInfo appinfo = context.getApplicationInfo();

            // Bit test on the flags mask; the result stays false if reading the application info
            // throws.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }

        return debuggable;
    }

    public static boolean isAppInstalled(Context context, String uri) {
        if (null == context || TextUtils.isEmpty(uri)) {
            return false;
        }

        LogUtils.info("isAppExist", "begin");

        boolean installed = false;
        try {
            PackageManager pm = context.getPackageManager();
            // Throws when the package is absent, which leaves installed false; returning normally
            // is the proof that it exists.
            pm.getPackageInfo(uri, PackageManager.GET_SHARED_LIBRARY_FILES);
            installed = true;
        } catch (Exception e) {
        }

        LogUtils.info("isAppExist", "ended");

        return installed;
    }

    public static boolean isFacebookInstalled(Context context) {
        // Checks the main package first and looks for the lite package only if the first is
        // missing.
        boolean installed = isAppInstalled(context, "com.facebook.katana");

        if (!installed) {
            installed = isAppInstalled(context, "com.facebook.lite");
        }

        return installed;
    }
}
