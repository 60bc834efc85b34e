/*
 * Stand-in for a piece of the shrunk Kotlin runtime that is not in this tree: the coroutine
 * intrinsics that kotlin.x.e.b extends, handing on to kotlin-stdlib.
 */
package kotlin.x.e;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class d_2 {
    /** The marker that a suspending block returns when it has suspended. */
    public static Object b() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
