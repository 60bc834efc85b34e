/*
 * Stand-in for a piece of the shrunk Kotlin runtime that is not in this tree: the function of two
 * arguments, under its shrunk name.
 */
package kotlin.a0.c;

public interface p<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
