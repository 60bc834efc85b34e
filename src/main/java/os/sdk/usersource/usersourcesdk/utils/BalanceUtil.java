package os.sdk.usersource.usersourcesdk.utils;

public class BalanceUtil {

    /** The number of decimal digits of the value, e.g. 3 for 120. */
    public static int getMaxBalance(int value) {
        // A negative value counts its sign: -120 gives 4, 0 gives 1.
        return String.valueOf(value).length();
    }
}
