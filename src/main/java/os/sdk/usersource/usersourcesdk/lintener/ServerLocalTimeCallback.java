package os.sdk.usersource.usersourcesdk.lintener;

/**
 * Receives the server's time, formatted, or null when it could not be had.
 */
public interface ServerLocalTimeCallback {

    /**
     * Callers must check for null, which means no server time was had.
     */
    void localTime(String time);
}
