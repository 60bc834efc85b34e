/*
 * Builds one interstitial slot from a list of configured ad items. Each item with a non-blank id
 * is tracked as a request of type "1", whatever its network. Only items whose platform matches
 * "AppLovin" in any case also get an adapter. A null or empty list adds nothing and skips both the
 * show request and the retry scheduling.
 */
package os.sdk.ad.med.ads;

import android.app.Activity;

import java.util.List;

import os.sdk.ad.med.analytics.AnalyticsManager;
import os.sdk.ad.med.applovin.InterstitialAdManager;
import os.sdk.ad.med.ads.base.AdManager;
import os.sdk.ad.med.util.AppUtils;
import os.sdk.ad.med.util.LogUtils;

public class InterstitialAd extends AdManager {
    public InterstitialAd(Activity activity, List<AdItem> adItems, boolean show) {
        super(activity, true);
        if (adItems != null && adItems.size() != 0) {
            for (int i = 0; i < adItems.size(); i++) {
                AdItem adItem = adItems.get(i);
                String network = adItem.getAdPlatform();
                if (!AppUtils.isBlank(adItem.getAdId())) {
                    if (network.equalsIgnoreCase(AdConfig.AdNetwork.APPLOVIN.getDisplayName())) {
                        // The adapter's position is the current adapter count. For example, two
                        // AppLovin items get positions 0 and 1, and skipped items leave no gaps.
                        this.adapters.add(new InterstitialAdManager(activity, this, adItem.getAdId(), this.adapters.size()));
                    }
                    AnalyticsManager.getInstance().trackAdRequest("1", network, adItem.getAdId());
                }
            }
            LogUtils.error("Intersitial size ", this.adapters.size() + " ");
            if (show) {
                requestShow();
            }
            // This runs after the optional immediate show, whether or not any adapter was added.
            scheduleRetry();
        }
    }
}
