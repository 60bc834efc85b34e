/*
 * Counts play time in one-minute ticks and reports it through AppsFlyerLib. onStart arms a
 * repeating alarm on the shared usersource AlarmScheduler. Each tick increments a static counter
 * and sends a game-time event. At 1, 3, 5, 10, 20 and 60 ticks it also sends a milestone event
 * whose name carries the count. onPause cancels the alarm and onResume arms it again, so only time
 * between a start or resume and the next pause is counted.
 */
package os.sdk.usersource.usersourcesdk.alarm;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import os.sdk.usersource.usersourcesdk.params.EventName;
import os.sdk.usersource.usersourcesdk.params.GlobalParams;
import os.sdk.usersource.usersourcesdk.utils.LogUtil;

/**
 * 闹钟管理类
 * <p>
 * Each tick is counted as one minute of play, so the milestone checks compare alarmCount to minute
 * totals.
 */
public class AlarmManager {

    private static final String TAG = "AlarmManager";
    private static AlarmManager sInstance;
    /**
     * The first tick comes a full minute after onStart, so a start-to-pause span shorter than that
     * adds nothing to the count.
     */
    private static int alarmTriggerDelay = 60000; // 1分钟
    private static int alarmInterval = 60000; // 1分钟
    /**
     * Static and never reset here, so the count carries across pause and resume for the life of
     * the process.
     */
    private static int  alarmCount;

    private AlarmManager() {
    }

    public static AlarmManager getInstance() {
        if (sInstance == null) {
            synchronized (AlarmManager.class) {
                sInstance = new AlarmManager();
            }
        }
        return sInstance;
    }

    /**
     * Cancels by the fixed game-time id; ticks already counted stay in alarmCount.
     */
    public void onPause(Context context) {
        final AlarmScheduler scheduler =
                AlarmHelper.getScheduler(context);
        scheduler.cancelAlarm(GlobalParams.USERSOURCE_GAMETIME_ALARMID);
    }

    public void onResume(Context context) {
        // Resume restarts the minute from zero, so time that had built up toward the next tick
        // before the pause is lost.
        onStart(context);
    }

    public void onStart(final Context context) {
        final AlarmScheduler scheduler =
                AlarmHelper.getScheduler(context);
        // Calling this again before onPause replaces the pending alarm and the listener for the
        // same id rather than adding a second one, because setAlarm reuses the same PendingIntent
        // and overwrites the map entry.
        scheduler.setAlarm(GlobalParams.USERSOURCE_GAMETIME_ALARMID, alarmTriggerDelay,
                alarmInterval, true, new AlarmScheduler.AlarmListener() {
                    @Override
                    public void onAlarm(int alarmId) {
                        // The counter advances before the checks, so the first tick is count 1 and
                        // matches the one-minute milestone.
                        alarmCount++;
                        LogUtil.d(TAG, "onAlarm: alarmCount = " + alarmCount);

                        //1个主事件  游戏时间累计
                        AppsFlyerLib.getInstance().trackEvent(context, EventName.getGameTime(), null);

                        //6个次级事件
                        //第1次游戏时间达到 1分钟
                        if (alarmCount == GlobalParams.USERSOURCE_GAMETIME_1MIN_LONG){
                            // alarmCount only increases, so each milestone matches at most once
                            // per process; at count 3 the event name is the game name followed by
                            // "_gametime_3".
                            AppsFlyerLib.getInstance().trackEvent(context, EventName.getGameTime_Count(alarmCount), null);
                        }
                        //第3次游戏时间达到 3分钟
                        else if (alarmCount == GlobalParams.USERSOURCE_GAMETIME_3MIN_LONG){
                            AppsFlyerLib.getInstance().trackEvent(context, EventName.getGameTime_Count(alarmCount), null);
                        }
                        //第5次游戏时间达到 5分钟
                        else if (alarmCount == GlobalParams.USERSOURCE_GAMETIME_5MIN_LONG){
                            AppsFlyerLib.getInstance().trackEvent(context, EventName.getGameTime_Count(alarmCount), null);
                        }
                        //第10次游戏时间达到 10分钟
                        else if (alarmCount == GlobalParams.USERSOURCE_GAMETIME_10MIN_LONG){
                            AppsFlyerLib.getInstance().trackEvent(context, EventName.getGameTime_Count(alarmCount), null);
                        }
                        //第20次游戏时间达到 20分钟
                        else if (alarmCount == GlobalParams.USERSOURCE_GAMETIME_20MIN_LONG){
                            AppsFlyerLib.getInstance().trackEvent(context, EventName.getGameTime_Count(alarmCount), null);
                        }
                        //第60次游戏时间达到 60分钟
                        else if (alarmCount == GlobalParams.USERSOURCE_GAMETIME_60MIN_LONG){
                            AppsFlyerLib.getInstance().trackEvent(context, EventName.getGameTime_Count(alarmCount), null);
                        }
                    }
                });
    }
}
