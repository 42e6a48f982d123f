/*
 * Wraps a unit type as a long, where 0 is unspecified, 1L << 32 is Sp and 2L << 32 is Em;
 * isSameType and equals compare the raw values.
 */
package units;

public final class TextUnitType {
    public final long packedValue;

    public TextUnitType(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isSameType(long other, long other1) {
        return other == other1;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TextUnitType && packedValue == ((TextUnitType) o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        // Any value other than these three prints as Invalid.
        return isSameType(packedValue, 0L) ? "Unspecified" : isSameType(packedValue, 4294967296L) ? "Sp" : isSameType(packedValue, 8589934592L) ? "Em" : "Invalid";
    }
}
