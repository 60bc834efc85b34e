/*
 * A process-wide cache that hands out one AlarmScheduler per non-empty id, each bound to its own
 * broadcast action built from the package name.
 */
package os.sdk.usersource.usersourcesdk.alarm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class AlarmRegistry {
    private HashMap<String, AlarmScheduler> cache =
            new HashMap<>();
    private Context context;

    private AlarmRegistry(Context context) {
        // Keeps the application context so the long-lived singleton and its schedulers hold no
        // shorter-lived context; falls back to the given context if that is null.
        this.context = context.getApplicationContext();
        if (this.context == null){
            this.context = context;
        }
    }

    private static AlarmRegistry instance;

    /**
     * The context only matters on the first call; later calls return the same instance whatever
     * context they pass.
     */
    public static AlarmRegistry getInstance(Context context){
        if(instance == null){
            instance = new AlarmRegistry(context);
        }
        return instance;
    }

    public AlarmScheduler getAlarm(String id) {
        // Null or empty ids get null instead of a scheduler.
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            synchronized (cache) {
                AlarmScheduler alarm = cache.get(id);
                if (alarm == null) {
                    // For package my.app and id "usersource", the action is
                    // my.app.commerce.action.alarm.usersource.
                    alarm = new AlarmScheduler(context, context.getPackageName() + ".commerce.action.alarm." + id);
                    cache.put(id, alarm);
                }
                return alarm;
            }
        }
    }
}
