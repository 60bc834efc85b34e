package os.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sollavex.slideblock.fallingblock.puzzle.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the app as a fresh process (MainActivity, as the game starts), switches the network, runs the
 * main looper, and reads what the AppsFlyer stand-in logged as sent.
 */
public final class AppRun {
    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app in a fresh process, in a debuggable build or not, on a device online or not. */
    public static ActivityController<MainActivity> start(boolean debuggable, boolean online) throws Exception {
        // State is reset before the flags and network are set, so the start sees a fresh process.
        ProcessState.reset();
        setDebuggable(debuggable);
        online(online);
        // setup runs create, start and resume, so the SDK calls of onResume run too.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static void setDebuggable(boolean debuggable) {
        ApplicationInfo info = app().getApplicationInfo();
        // Only the debuggable bit is set or cleared; the other flags are kept.
        info.flags = debuggable ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** Runs what is due on the main looper, with the SDKs' callbacks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Switches the device's network and sends the connectivity broadcast. */
    public static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means the device is offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Setting the network sends nothing; the broadcast is what tells receivers of the change.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lets the receivers run before this returns.
        idle();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarm scheduled under this id, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarm(int alarmId) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Matched by the PendingIntent's request code; the first match is returned.
            if (shadowOf(alarm.operation).getRequestCode() == alarmId) {
                return alarm;
            }
        }
        return null;
    }

    /** Fires the alarm scheduled under this id, as its time has come. */
    public static void fireAlarm(int alarmId) {
        alarms().fireAlarm(alarm(alarmId));
        idle();
    }

    /** The log lines of one tag, in order. */
    public static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The events sent to AppsFlyer, each as "name {values}" or "name". */
    public static List<String> sent() {
        // clearLog empties this, so sent() sees only lines logged since the last clear.
        return logged("AppsFlyer");
    }

    /** Whether an event of this name was sent; values, when given, must be part of its line. */
    public static boolean sent(String name, String... values) {
        for (String line : sent()) {
            // The name alone or followed by " {", so "blocks_ad_show" does not match a
            // "blocks_ad_show_al {…}" line.
            if (line.equals(name) || line.startsWith(name + " {")) {
                boolean all = true;
                for (String value : values) {
                    // A plain substring test: "entry=1" also matches "entry=10".
                    all &= line.contains(value);
                }
                if (all) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void clearLog() {
        ShadowLog.clear();
    }
}
