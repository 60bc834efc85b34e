package os.sdk.ad.med.callback;

/**
 * Callback for an interstitial ad: one hook when it is displayed, one when it closes.
 */
public interface InterstitialListener {

    /**
     * Called when the ad is displayed; onInterstitialAdClosed follows when it closes.
     */
    void onInterstitialAdStarted();

    void onInterstitialAdClosed();
}
