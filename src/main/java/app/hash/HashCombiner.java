package app.hash;

/**
 * Steps of the 31-multiplier hashCode that value classes build field by field.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /**
     * Adds the hash of value to hash, then multiplies by multiplier: combine(2, 31, 31) gives
     * (31 + 2) * 31.
     */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * Adds the hash of flag (1231 for true, 1237 for false) to hash, then multiplies by multiplier.
     */
    public static int mixBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    /**
     * The read-only copy of a field descriptor's property map that a FieldDescriptor keeps
     * (DetectionEventEncoder, InferenceStatsEncoder). No evidence beyond those encoders.
     */
    public static java.util.Map<Class<? extends java.lang.annotation.Annotation>, java.lang.annotation.Annotation> copyProperties(java.util.Map map) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap<Class<? extends java.lang.annotation.Annotation>, java.lang.annotation.Annotation>(map));
    }
}
