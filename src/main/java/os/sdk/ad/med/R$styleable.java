package os.sdk.ad.med;

public final class R$styleable {
    private R$styleable() {
    }
}
