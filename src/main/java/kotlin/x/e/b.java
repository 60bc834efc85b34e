/*
 * Static entry points that pass a block, receiver and completion on to c_2.a, and forward the
 * no-argument call to d_2.b, returning each result unchanged.
 */
package kotlin.x.e;

import kotlin.a0.c.p;
import kotlin.t;

public final class b extends d_2 {
    public static <R, T> kotlin.x.a<t> a(p<? super R, ? super kotlin.x.a<? super T>, ? extends Object> block, R receiver,
            kotlin.x.a<? super T> completion) {
        return c_2.a(block, receiver, completion);
    }

    public static Object b() {
        return d_2.b();
    }
}
