package os.sdk.usersource.usersourcesdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

public class MailUtil {

    /** Opens the mail app on the address with the subject and the HTML body. */
    public static void sendMail(Context context, String subject, String html, String to) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A plain-text rendering of the HTML, for mail apps that ignore EXTRA_HTML_TEXT.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html));
        intent.putExtra(Intent.EXTRA_HTML_TEXT, html);
        // Required because the start goes through the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }
}
