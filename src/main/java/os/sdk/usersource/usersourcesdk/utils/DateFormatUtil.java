package os.sdk.usersource.usersourcesdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    /** Formats the date with the pattern; a null pattern means "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(Date date, String pattern) {
        // SimpleDateFormat is not thread-safe, so a new one is made per call and none is shared.
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern).format(date);
    }
}
