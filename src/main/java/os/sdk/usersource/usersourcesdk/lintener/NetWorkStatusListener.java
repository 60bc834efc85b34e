package os.sdk.usersource.usersourcesdk.lintener;

/**
 * Told on each connectivity change whether the network is now available.
 */
public interface NetWorkStatusListener {

    /**
     * isAvailable is the state after the change, not whether it changed.
     */
    void onNetWorkStatusChanged(boolean isAvailable);
}
