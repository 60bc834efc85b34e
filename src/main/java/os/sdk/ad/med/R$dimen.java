package os.sdk.ad.med;

public final class R$dimen {
    public static final int dimenAdSpacing = 2131099738;

    private R$dimen() {
    }
}
