package os.sdk.ad.med;

public final class R$id {
    public static final int idAdContainer = 2131296373;
    public static final int idAdView = 2131296319;

    private R$id() {
    }
}
