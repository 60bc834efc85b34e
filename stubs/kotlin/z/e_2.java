/*
 * Stand-in for a piece of the shrunk Kotlin runtime that is not in this tree: the file reads and
 * writes behind kotlin.z.c_2, handing on to kotlin-stdlib. A mask with bit 1 (b) or bit 2 (e) set
 * means the charset was left out and UTF-8 applies, as in Kotlin's $default methods.
 */
package kotlin.z;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

public class e_2 {
    public static String b(File file, Charset charset, int mask, Object marker) {
        return FilesKt.readText(file, (mask & 1) != 0 ? StandardCharsets.UTF_8 : charset);
    }

    public static void c(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    public static void e(File file, String text, Charset charset, int mask, Object marker) {
        FilesKt.writeText(file, text, (mask & 2) != 0 ? StandardCharsets.UTF_8 : charset);
    }
}
