/*
 * Stand-in for a piece of the shrunk Kotlin runtime that is not in this tree: the base of the file
 * facade kotlin.z.c_2.
 */
package kotlin.z;

public class g {
}
