package os.sdk.usersource.usersourcesdk.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient {
    /**
     * The setting (a system property) that holds the server-time service's address; no address is
     * built in.
     */
    public static final String LOCALE_TIME_URL = "usersource.localeTimeUrl";
    private static HttpClient instance;
    /**
     * A single OkHttpClient for all requests, so they share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    private HttpClient() {
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public String getLocaleTimeUrl() {
        // Null while the property is unset; it is read on each call, so a later change takes
        // effect.
        return System.getProperty(LOCALE_TIME_URL);
    }

    /** A GET of the url, answered on OkHttp's thread. */
    public void requestAsync(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
