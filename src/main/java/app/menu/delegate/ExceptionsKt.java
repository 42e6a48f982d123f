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

    /**
     * Starts a validator descriptor's property map with one property (DescriptorStubA..E chain
     * withProperty, withTag and build). No evidence beyond those validators.
     */
    public static java.util.HashMap withProperty(Class<? extends java.lang.annotation.Annotation> type, java.lang.annotation.Annotation value) {
        return encoderutil.DescriptorMaps.mapOf(type, value);
    }

    /** Finishes map and gives the tag property of the next field. No evidence beyond DescriptorStubA..E. */
    public static java.lang.annotation.Annotation withTag(java.util.HashMap map, int tag) {
        return encoderutil.DescriptorMaps.tagAfter(map, tag);
    }

    /** The finished, read-only property map. No evidence beyond DescriptorStubA..E. */
    public static java.util.Map build(java.util.HashMap map) {
        return encoderutil.DescriptorMaps.finish(map);
    }
}
