/*
 * Wraps android.util.Log behind a global switch that is off by default, so nothing is logged until
 * setEnabled(true) is called. Each message gets a suffix that names the current thread and the
 * first calling frame outside LogUtils.
 */
package os.sdk.ad.med.util;

import android.util.Log;

public class LogUtils {
    private static boolean enabled = false;

    public static void debug(String TAG, String content) {
        if (enabled) {
            Log.d(TAG, appendCallerInfo(content));
        }
    }

    public static void error(String TAG, String content) {
        if (enabled) {
            Log.e(TAG, appendCallerInfo(content));
        }
    }

    public static void info(String TAG, String content) {
        if (enabled) {
            Log.i(TAG, appendCallerInfo(content));
        }
    }

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    private static String getCallerInfo() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace != null) {
            StackTraceElement caller = null;

            // Walks the frames from the top, skipping native frames, Thread frames and LogUtils'
            // own methods, so the first frame left is the code that called debug, info or error.
            for (StackTraceElement stackTraceElement : stackTrace) {
                if (!stackTraceElement.isNativeMethod()
                        && !stackTraceElement.getClassName().equals(Thread.class.getName())
                        && !stackTraceElement.getClassName().equals(LogUtils.class.getName())) {

                    caller = stackTraceElement;
                    break;
                }
            }

            if (caller != null) {
                return "[ Thread:" + Thread.currentThread().getName()
                        + ", at " + caller.getClassName() + "." + caller.getMethodName()
                        + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") ]";
            }

        }

        // Returns null when no frame qualifies; appendCallerInfo then appends the literal text
        // null.
        return null;
    }

    private static String appendCallerInfo(String content) {
        final StringBuilder stringBuilder = new StringBuilder();
        // Produces text like "msg ;[ Thread:main, at Foo.bar(Foo.java:42) ]".
        return stringBuilder.append(content).append(" ;").append(getCallerInfo()).toString();
    }

}
