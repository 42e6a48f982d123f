/*
 * Holds one shared zero-length int array that callers can reuse.
 */
package app.spinner;

public abstract class EmptyInts {
    public static final int[] EMPTY_INTS = new int[0];
}
