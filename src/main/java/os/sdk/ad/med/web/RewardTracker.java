package os.sdk.ad.med.web;

import android.content.Context;

/**
 * The SDK's bridge to the web page's loading window: keeps the state that the dispatched events set
 * and answers queryState from it.
 */
public class RewardTracker {
    private static RewardTracker instance;
    private boolean isShowing = false;

    private RewardTracker() {
    }

    /**
     * The context is not kept. The first call makes the single instance and later calls return it.
     */
    public static synchronized RewardTracker getInstance(Context context) {
        if (instance == null) {
            instance = new RewardTracker();
        }
        return instance;
    }

    /**
     * Any event other than the two names leaves the state as it is.
     */
    public void dispatch(String event) {
        if ("showLoadingRewardVideoWindow".equals(event)) {
            isShowing = true;
        } else if ("hideLoadingRewardVideoWindow".equals(event)) {
            isShowing = false;
        }
    }

    public boolean queryState(String state) {
        // Only the name "isShowing" is answered; any other state reads as false.
        return "isShowing".equals(state) && isShowing;
    }
}
