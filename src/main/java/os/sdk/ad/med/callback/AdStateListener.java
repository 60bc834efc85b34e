package os.sdk.ad.med.callback;

/**
 * The app's loading window, shown while a requested rewarded video is still loading.
 */
public interface AdStateListener {

    void showLoadingRewardVideoWindow();

    void hideLoadingRewardVideoWindow();

    /**
     * True while the app's loading window is on screen.
     */
    boolean isShowing();
}
