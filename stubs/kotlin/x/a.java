/*
 * Stand-in for a piece of the shrunk Kotlin runtime that is not in this tree: the continuation,
 * under its shrunk name, with the one member used here.
 */
package kotlin.x;

public interface a<T> {
    void resumeWith(Object result);
}
