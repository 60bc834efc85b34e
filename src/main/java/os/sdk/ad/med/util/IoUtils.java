/*
 * Closes streams without throwing and reads a whole asset file as UTF-8 text.
 */
package os.sdk.ad.med.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IoUtils {
    /**
     * A null argument is ignored, and a failure on close is only printed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String readAssetFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            final BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    // Lines are joined with no separator, so an asset holding the lines a and b
                    // reads back as "ab".
                    builder.append(line);
                }
            } catch (IOException e) {
                System.out.println("Error = " + e.toString());
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a read error, the text gathered so far is returned; if the asset cannot be opened,
        // the result is an empty string.
        return builder.toString();
    }
}
