/*
 * Delivers timed callbacks by scheduling system alarms that broadcast a private action string to a
 * receiver this object registers when it is built. setAlarm stores a listener per alarm id and
 * arms a one-shot alarm. When the broadcast arrives, the receiver looks the id up, re-arms
 * repeating entries for another interval, drops one-shot entries and then calls the listener.
 * cancelAlarm rebuilds a matching PendingIntent from the same action and id to remove the pending
 * alarm.
 */
package os.sdk.usersource.usersourcesdk.alarm;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import os.sdk.usersource.usersourcesdk.utils.LogUtil;

public class AlarmScheduler {
    private android.app.AlarmManager   alarmManager = null;
    private AlarmReceiver  receiver = null;
    private Context context;
    private String action;
    /**
     * Listeners and schedule data keyed by alarm id; the receiver reads it, and setAlarm
     * overwrites any entry already stored for the same id.
     */
    private SparseArray<AlarmEntry> alarms =
            new SparseArray<>();

    public interface AlarmListener {

        void onAlarm(int alarmId);
    }

    private static class AlarmEntry {
        PendingIntent   pendingIntent;
        AlarmListener   listener;
        boolean         repeating; //是否循环
        int             type; // 当前类型
        long            interval; //间隔

        AlarmEntry(PendingIntent pi, AlarmListener listener,
                   boolean repeating, int type, long interval) {
            this.pendingIntent = pi;
            this.listener = listener;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    /**
     * Registers the receiver at once, so each instance keeps one live receiver for its own action.
     */
    @SuppressLint("WrongConstant")
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.receiver = new AlarmReceiver();
        this.action = action;
        this.registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // Not exported from Android 13 on, so only this app's own alarms reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 取消闹钟
     * @param alarmId 闹钟标识
     */
    @SuppressLint("WrongConstant")
    public void cancelAlarm(int alarmId) {
        // Must match the PendingIntent that setAlarm made: same action and request code (the alarm
        // id). Extras play no part in intent matching. The entry in alarms is left in place.
        Intent intent = new Intent(action);
        intent.putExtra("alarmId", alarmId);
        PendingIntent pi;
        // Android 12 and up require an explicit mutability flag on every PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // android 12+
            pi = PendingIntent.getBroadcast(context, alarmId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getBroadcast(context, alarmId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pi);
    }

    /**
     * 设置闹钟方法
     *
     * @param alarmId         闹钟标识
     * @param triggerInterval 间隔时间
     * @param interval        重复间隔时间 如果是循环必填正数
     * @param repeating       是否循环
     * @param listener        监听器
     */
    @SuppressLint("WrongConstant")
    public void setAlarm(int alarmId, long triggerInterval, long interval, boolean repeating,
                         AlarmListener listener) {
        PendingIntent pi;
        LogUtil.i("matt", String.format("[CustomAlarm::alarm] alarmId:%d, triggerInterval:%d<>interval:%d", alarmId, triggerInterval, interval));
        // A null listener is rejected before any alarm is armed, because the receiver calls the
        // listener unconditionally.
        if (listener == null) {
            throw new IllegalArgumentException("参数错误！listener不能为null") ;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra("alarmId", alarmId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // android 12+
                pi = PendingIntent.getBroadcast(context, alarmId,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getBroadcast(context, alarmId,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Wall-clock time, to match the RTC alarm types; for example, a triggerInterval of
            // 60000 fires about one minute from now.
            long triggerAtMillis = System.currentTimeMillis() + triggerInterval;
            // Repeating alarms wake the device; one-shot alarms use RTC and are delivered only
            // once the device is awake.
            int type = android.app.AlarmManager.RTC_WAKEUP;
            if (!repeating) {
                type = android.app.AlarmManager.RTC;
            }
            // A one-shot set is used even for repeating alarms, and the receiver re-arms them.
            // Setting again with an equal PendingIntent replaces any alarm already pending for
            // this id.
            alarmManager.set(type, triggerAtMillis, pi);
            // 添加到alarms集合中
            alarms.put(alarmId, new AlarmEntry(pi, listener, repeating, type, interval));
        } catch (Exception e) {
            // If set throws, no entry is stored either, because the put comes after it.
            e.printStackTrace();
        }
    }

    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts carrying any other action are ignored.
            if (AlarmScheduler.this.action.equals(action)) {
                // Defaults to -1 when the extra is missing, which finds no entry unless -1 was
                // used as an id.
                int taskId = intent.getIntExtra("alarmId", -1);
                AlarmEntry entry = alarms.get(taskId);
                if (entry != null) {
                    if (!entry.repeating) {
                        alarms.remove(taskId);
                    } else {
                        //是循环的话，不进行移除
                        try {
                            // Re-arms from the time of receipt. With an interval of 60000, each
                            // tick lands one minute after the previous one was handled, not on a
                            // fixed grid. Errors here are swallowed and the listener still runs.
                            alarmManager.set(entry.type, System.currentTimeMillis() + entry.interval, entry.pendingIntent);
                        } catch (Throwable t) {
                        }
                    }

                    // Runs after re-arming or removal, so a listener that calls setAlarm or
                    // cancelAlarm for its own id acts on the next schedule.
                    entry.listener.onAlarm(taskId);
                }
            }
        }
    }
}
