/*
 * Holds one configured ad placement, its id and its network name, which AdConfig fills in while
 * parsing.
 */
package os.sdk.ad.med.ads;

public class AdItem {
    private String adId;
    private String adPlatform;

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdPlatform() {
        return this.adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }
}
