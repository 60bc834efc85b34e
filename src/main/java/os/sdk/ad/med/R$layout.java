package os.sdk.ad.med;

public final class R$layout {
    public static final int layoutAd = 2131492893;

    private R$layout() {
    }
}
