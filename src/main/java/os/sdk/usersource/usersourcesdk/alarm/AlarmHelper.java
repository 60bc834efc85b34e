/*
 * Hands callers the shared AlarmScheduler that AlarmRegistry keeps for the "usersource" id.
 */
package os.sdk.usersource.usersourcesdk.alarm;

import android.content.Context;

public class AlarmHelper {

    public static AlarmScheduler getScheduler(Context context) {
        return AlarmRegistry.getInstance(context).getAlarm("usersource");
    }

}
