package os.sdk.ad.med.ads.entry;

/**
 * Placement context for ad displays; each value carries
 * its placement index.
 */
public enum ShowScene {

    /**
     * The codes are the placement index that reportAdDisplayed branches on (0 = start, 1 =
     * resume).
     */
    SplashEnd(0),
    Resume(1),
    NextLevel(2);


    private int code;
    ShowScene(int code){
        this.code = code;
    }
    public int getCode(){
        return this.code;
    }
}
