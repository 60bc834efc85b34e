/*
 * Stand-in for a piece of the shrunk Kotlin runtime that is not in this tree: Unit, under its
 * shrunk name. Nothing here uses a member of it.
 */
package kotlin;

public final class t {
    private t() {
    }
}
