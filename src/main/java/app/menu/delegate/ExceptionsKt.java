package app.menu.delegate;

/**
 * String helpers shared by the toString methods of the supplier and optional holders.
 */
public final class ExceptionsKt {
    private ExceptionsKt() {
    }

    /**
     * Appends value and suffix to builder and returns the whole text, e.g.
     * concat(new StringBuilder("Optional.of("), x, ")") gives "Optional.of(x)".
     */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
