/*
 * Passes each connectivity broadcast on as a single availability flag. The listener is looked up
 * on AppsFlyerProxy at the moment the broadcast arrives, so whichever listener is set then
 * receives it.
 */
package os.sdk.usersource.usersourcesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import os.sdk.ad.med.util.NetworkUtils;
import os.sdk.usersource.usersourcesdk.AppsFlyer.AppsFlyerProxy;
import os.sdk.usersource.usersourcesdk.lintener.NetWorkStatusListener;

/**
 * On the connectivity broadcast, tells AppsFlyerProxy's listener whether the network is available.
 */
public class NetWorkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetWorkStatusListener listener = AppsFlyerProxy.getsInstance().getNetWorkStatusListener();
        // When no listener is set, the broadcast is dropped.
        if (listener != null) {
            // Availability is measured from the context when the broadcast is received, not read
            // from the intent.
            listener.onNetWorkStatusChanged(NetworkUtils.isNetworkAvailable(context));
        }
    }
}
