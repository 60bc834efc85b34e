/*
 * Stand-in for the bundled ad SDK's foundation (not served): a real folder for each directory type,
 * created on demand under java.io.tmpdir, which is the app's cache folder on Android.
 */
package com.mbridge.msdk.foundation.same.directory;

import java.io.File;
import java.util.Locale;

public class DirectoryManager {
    public static String getPath(DirectoryType type) {
        File folder = new File(System.getProperty("java.io.tmpdir"), "mbridge/" + type.name().toLowerCase(Locale.US));
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
