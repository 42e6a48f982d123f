package compat;

/**
 * Helpers for enums that are carried as plain ints (value = ordinal + 1, 0 = null).
 * No evidence beyond app.core.DataBindingMessages, which reads the ordinal of such an int.
 */
public final class EnumCompat {
    private EnumCompat() {
    }

    /** Ordinal of an enum carried as an int; 0 stands for null. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
