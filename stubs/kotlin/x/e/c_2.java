/*
 * Stand-in for a piece of the shrunk Kotlin runtime that is not in this tree: the creation of a
 * coroutine from a suspending block with a receiver, without interception.
 */
package kotlin.x.e;

import kotlin.a0.c.p;
import kotlin.t;

public class c_2 {
    /**
     * A coroutine that runs nothing until it is resumed; then it runs block(receiver, completion) and
     * hands its result to completion, unless the block has suspended.
     */
    public static <R, T> kotlin.x.a<t> a(final p<? super R, ? super kotlin.x.a<? super T>, ? extends Object> block,
            final R receiver, final kotlin.x.a<? super T> completion) {
        return new kotlin.x.a<t>() {
            @Override
            public void resumeWith(Object result) {
                // A throw escapes here; Kotlin hands it to completion.
                Object value = block.invoke(receiver, completion);
                if (value != d_2.b()) {
                    completion.resumeWith(value);
                }
            }
        };
    }
}
