/*
 * Static file helpers that hand every argument straight to the matching methods of e_2 and return
 * its result. An IOException raised while writing bytes or text reaches the caller unchanged.
 */
package kotlin.z;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class c_2 extends g {
    public static String b(File file, Charset charset, int mask, Object marker) {
        return e_2.b(file, charset, mask, marker);
    }

    public static void c(File file, byte[] bytes) throws IOException {
        e_2.c(file, bytes);
    }

    public static void e(File file, String text, Charset charset, int mask, Object marker) throws IOException {
        e_2.e(file, text, charset, mask, marker);
    }
}
