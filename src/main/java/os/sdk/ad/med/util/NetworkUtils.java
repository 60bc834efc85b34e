/*
 * Reports connectivity through the application context's ConnectivityManager, returning a boxed
 * Boolean. It is true only when an active network exists and reports itself available, and false
 * otherwise.
 */
package os.sdk.ad.med.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static Boolean isNetworkAvailable(Context context) {
        Boolean b = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (null != connectivityManager) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                b = true;
            }
        }
        return b;
    }
}
