/*
 * Pins down behaviour the rest of the code relies on, judged only by the results. Text written
 * with no charset must come back as UTF-8 bytes, and text written with ISO-8859-1 as Latin-1
 * bytes. A byte array must round-trip exactly. A coroutine built from a block must not run until
 * it is resumed, and must hand the block's result to its completion unless that result is the
 * suspension marker.
 */
package kotlin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.a0.c.p;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.x.e.b;
import kotlin.z.c_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FacadesTest {
    /**
     * Each test gets a fresh folder, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileTextAndBytesReadBackAsWritten() throws Exception {
        File file = folder.newFile();
        // mask bits 2 (write) and 1 (read): the charset was left out, UTF-8 applies
        c_2.e(file, "grüße", null, 2, null);
        // "grüße" is 7 bytes in UTF-8 but 5 in ISO-8859-1, since ü and ß each take two bytes in
        // UTF-8, so the byte comparison shows which charset was used.
        assertArrayEquals("grüße".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file.toPath()));
        assertEquals("grüße", c_2.b(file, null, 1, null));

        // Mask 0 with an explicit charset. The 5-byte result must fully replace the 7 bytes
        // written before.
        c_2.e(file, "grüße", StandardCharsets.ISO_8859_1, 0, null);
        assertArrayEquals("grüße".getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(file.toPath()));
        assertEquals("grüße", c_2.b(file, StandardCharsets.ISO_8859_1, 0, null));

        c_2.c(file, new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aCoroutineRunsItsBlockOnlyWhenResumedAndHandsOnAResultThatIsNotTheMarker() {
        final List<Object> completed = new ArrayList<>();
        kotlin.x.a<Object> completion = new kotlin.x.a<Object>() {
            @Override
            public void resumeWith(Object result) {
                completed.add(result);
            }
        };
        final List<Object> ran = new ArrayList<>();
        kotlin.x.a<t> coroutine = b.a(new p<String, Object, Object>() {
            @Override
            public Object invoke(String receiver, Object continuation) {
                ran.add(receiver);
                ran.add(continuation);
                // Returns 4 for "four", the value expected at the completion.
                return receiver.length();
            }
        }, "four", completion);
        // Building the coroutine must not run the block.
        assertTrue(ran.isEmpty());
        coroutine.resumeWith(null);
        // The block must receive the given receiver and, as its continuation, the very completion
        // passed in.
        assertEquals(List.of("four", completion), ran);
        assertEquals(Collections.singletonList(4), completed);

        // The test expects b.b() to return the same object as COROUTINE_SUSPENDED.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), b.b());
        b.a(new p<String, Object, Object>() {
            @Override
            public Object invoke(String receiver, Object continuation) {
                return b.b();
            }
        }, "suspends", completion).resumeWith(null);
        // Because the second block returned the marker, the completion was not resumed, and only
        // the earlier 4 remains.
        assertEquals(Collections.singletonList(4), completed);
    }
}
