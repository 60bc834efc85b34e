/*
 * Holds one static Activity, which init sets and which must be set before getActivity is called.
 * Otherwise getActivity throws NoSuchFieldError rather than returning null. Nothing here assigns
 * lastActivity, so getLastActivity returns null.
 */
package os.sdk.ad.med.util;

import android.app.Activity;

public class ActivityHolder {

    private static Activity activity;

    private static Activity lastActivity;

    private static boolean checkInited() {
        if (null == activity) {
            throw new NoSuchFieldError("ActivityUtils wasn't inited!Please init first");
        }
        return true;
    }

    public static Activity getActivity() {
        if (checkInited()) {
            return activity;
        }
        return null;
    }

    public static Activity getLastActivity() {
        return lastActivity;
    }

    public static void init(Activity context) {
        activity = context;
        context.getResources();
        activity.getPackageName();
    }
}
