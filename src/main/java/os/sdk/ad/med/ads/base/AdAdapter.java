package os.sdk.ad.med.ads.base;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

import os.sdk.ad.med.ads.AdConfig;
import os.sdk.ad.med.util.LogUtils;

/**
 * Abstract ad adapter.
 * <p>
 * Subclasses report whether an ad is ready and perform the
 * actual display. The manager calls {@link #show()} to check
 * availability and display.
 */
public abstract class AdAdapter {
    /**
     * The adapter's ad network, named in the show logs; it starts as UNKNOW until the subclass sets
     * its own.
     */
    protected AdConfig.AdNetwork network = AdConfig.AdNetwork.UNKNOW;

    protected Activity activity;
    protected AdManager manager;
    /** The ad unit id given to the constructor, one per adapter. */
    protected String unitId;

    /**
     * The placement argument is accepted but not stored; placement reaches subclasses only through
     * showAt.
     */
    public AdAdapter(Activity activity, AdManager manager, String adId, int placement){
        this.activity = activity;
        this.manager = manager;
        this.unitId = adId;
    }

    /**
     * Schedules a delayed ad display on the main thread.
     *
     * @param delayMs delay in milliseconds before showing the ad
     */
    public void scheduleShow(int delayMs){
        final Timer timer = new Timer();
        // The timer thread must not touch views, so the task only hops to the UI thread and calls
        // performShow there; the timer then ends its thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                activity.runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        performShow();
                    }
                });
            }
        };
        // Each call creates its own Timer, cancelled once the task has run; a negative delay makes
        // schedule throw.
        timer.schedule(task,delayMs);
    }

    /** @return true if this ad is loaded and ready for display */
    public abstract boolean isReady();

    /**
     * Displays the ad at the given placement.
     *
     * @param placement ad placement index
     * @return true if the ad was shown successfully
     */
    public boolean showAt(int placement){
        // isReady is checked on the caller's thread, before the display is queued on the UI
        // thread.
        if(isReady()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    performShowAt(placement);
                }
            });
            // True means the display was queued, not that it has finished; performShowAt runs
            // later on the UI thread.
            LogUtils.error("AdProxy"," 展示成功 "+network);
            return true;
        }else{
            LogUtils.error("AdProxy", " 展示失败 "+network);
            return false;
        }
    }

    /**
     * Performs the actual ad display at the given placement on the UI thread.
     *
     * @param placement ad placement index
     */
    public abstract void performShowAt(int placement);

    /**
     * Displays the ad if it is ready.
     *
     * @return true if the ad was shown successfully
     */
    public boolean show(){
        // Same contract as showAt, but with no placement, so it calls performShowNow.
        if(isReady()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    performShowNow();
                }
            });
            LogUtils.error("AdProxy"," 展示成功 "+network);
            return true;
        }else{
            LogUtils.error("AdProxy", " 展示失败 "+network);
            return false;
        }
    }

    /** Performs the actual ad display on the UI thread. */
    public abstract void performShowNow();

    /** Performs a deferred ad show after a scheduled delay. */
    public abstract void performShow();
}
