/*
 * Runs a TimerTask at once and then every period milliseconds on its own Timer. Calling start
 * twice throws IllegalStateException, since a TimerTask can be scheduled only once.
 */
package os.sdk.ad.med.util;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer {
    private TimerTask task;
    private Timer timer;
    private long period;

    public RepeatingTimer(long period, TimerTask task) {
        this.task = task;
        this.period = period;

        if (null == timer) {
            timer = new Timer();
        }
    }

    public void start() {
        timer.schedule(task, 0, period);
    }
}
