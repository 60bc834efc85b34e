/*
 * Callback pair, notified when a rewarded video grants its reward and when it closes.
 */
package os.sdk.ad.med.callback;

public interface RewardVideoCallback {

    void rewardVideoReward();

    void rewardVideoClose();
}
