package os.sdk;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * Gives each test, or each start within a test, a fresh process: Robolectric keeps the classes of one
 * sandbox between tests, so the SDKs' static state (singletons, cool-down times, caches) is put back as
 * it was when the classes were first loaded, static collections are emptied, and the broadcast
 * receivers of the process before are dropped. Files and preferences stay, as on a device.
 */
public final class ProcessState {
    private static final String[] CLASSES = {
            "os.sdk.ad.med.ads.AdConfig", "os.sdk.ad.med.ads.MaxAdManager", "os.sdk.ad.med.ads.base.AdManager",
            "os.sdk.ad.med.analytics.AnalyticsManager", "os.sdk.ad.med.analytics.EventNames",
            "os.sdk.ad.med.applovin.BannerAdManager", "os.sdk.ad.med.applovin.RewardedAdManager",
            "os.sdk.ad.med.util.ActivityHolder", "os.sdk.ad.med.util.LogUtils", "os.sdk.ad.med.web.RewardTracker",
            "os.sdk.usersource.usersourcesdk.AppsFlyer.AppsFlyerProxy", "os.sdk.usersource.usersourcesdk.alarm.AlarmManager",
            "os.sdk.usersource.usersourcesdk.alarm.AlarmRegistry", "os.sdk.usersource.usersourcesdk.params.EventName",
            "os.sdk.usersource.usersourcesdk.utils.LogUtil", "os.sdk.usersource.usersourcesdk.utils.SharedPrefsCache",
            "com.applovin.mediation.ads.MaxRewardedAd"};
    private static List<Object[]> initial;

    private ProcessState() {
    }

    public static void reset() throws Exception {
        // Receivers of the start before are dropped, so they do not answer this start's
        // broadcasts.
        shadowOf(RuntimeEnvironment.getApplication()).clearRegisteredReceivers();
        // Values are captured on the first reset only, and every later reset restores those.
        if (initial == null) {
            initial = new ArrayList<>();
            for (String name : CLASSES) {
                // Class.forName initializes the class, so the captured values are the ones its
                // static initializers set.
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        initial.add(new Object[]{field, field.get(null)});
                    }
                }
            }
        }
        for (Object[] entry : initial) {
            Field field = (Field) entry[0];
            Object value = entry[1];
            // The captured collection is the live object, so clearing it also empties what it held
            // at load. A static collection filled at load comes back empty.
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            }
            // Final fields cannot be set. They are only cleared above, and any other final object
            // keeps its state.
            if (!Modifier.isFinal(field.getModifiers())) {
                field.set(null, value);
            }
        }
    }
}
