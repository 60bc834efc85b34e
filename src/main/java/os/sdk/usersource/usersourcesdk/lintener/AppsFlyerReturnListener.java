package os.sdk.usersource.usersourcesdk.lintener;

/**
 * The app's answer to the install attribution.
 */
public interface AppsFlyerReturnListener {

    /**
     * Gets the attribution answer; onAppsFlyerReturnFailure gets the error message instead.
     */
    void onAppsFlyerReturnChannel(boolean isOrganic, boolean isSafeChannel);

    void onAppsFlyerReturnFailure(String errorMessage);
}
