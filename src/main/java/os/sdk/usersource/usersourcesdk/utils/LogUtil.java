/*
 * Sends debug and info lines to the Android log only while a process-wide static flag is on.
 */
package os.sdk.usersource.usersourcesdk.utils;

import android.util.Log;

/**
 * The SDK's own log, off until setDebugLog(true).
 */
public class LogUtil {
    /**
     * Being static, the flag covers the whole process. ProcessState lists this class, so in tests
     * the flag goes back to false on each fresh start.
     */
    private static boolean debugLog = false;

    public static void setDebugLog(boolean debugLog) {
        LogUtil.debugLog = debugLog;
    }

    public static void d(String tag, String msg) {
        if (debugLog) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debugLog) {
            Log.i(tag, msg);
        }
    }
}
