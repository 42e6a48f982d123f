/*
 * Encodes a text size as a long, with a unit type index in bits 32 to 39 and the float value in
 * the low 32 bits. formatText decodes both parts through getType and getFloatValue. It prints
 * Unspecified, a .sp or .em value, or Invalid.
 */
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnit {

    public final long packedValue;

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isSameValue(long value, long other) {
        return value == other;
    }

    public static String formatText(long value) {
        long type = getType(value);
        return TextUnitType.isSameType(type, 0L) ? "Unspecified" : TextUnitType.isSameType(type, 4294967296L) ? getFloatValue(value) + ".sp" : TextUnitType.isSameType(type, 8589934592L) ? getFloatValue(value) + ".em" : "Invalid";
    }

    // the unit type index is kept in bits 32 to 39
    public static final long getType(long value) {
        // The index can be 0 to 255, but TYPES has three entries, so an index above 2 throws
        // ArrayIndexOutOfBoundsException.
        return TextUnit.TYPES[(int) ((value & 0xff00000000L) >>> 32)].packedValue;
    }

    public static final float getFloatValue(long value) {
        return Float.intBitsToFloat((int) value);
    }

    /**
     * Each entry's value is its index shifted left 32 bits, so for indexes 0 to 2 getType returns
     * the type bits of value unchanged.
     */
    public static final TextUnitType[] TYPES = new TextUnitType[]{
            new TextUnitType(0L),
            new TextUnitType(4294967296L),
            new TextUnitType(8589934592L)
    };

    /**
     * Type 0 with a NaN value, which formatText prints as Unspecified.
     */
    public static final long UNSPECIFIED = TextUnitKt.pack(0L, Float.NaN);

    @Override
    public final boolean equals(Object o) {
        return o instanceof TextUnit && this.packedValue == ((TextUnit) o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatText(packedValue);
    }

}
