/*
 * Wraps a size packed into one long, with the width float in the upper half and the height float
 * in the lower half; equality compares the packed bits.
 */
package units;

public final class DpSize {

    public final long packedValue;

    public DpSize(long packedValue) {
        this.packedValue = packedValue;
    }

    // the width is kept in the upper 32 bits
    public static final float getWidth(long value) {
        return Float.intBitsToFloat((int) (value >> 32));
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DpSize && packedValue == ((DpSize) o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        // The unspecified marker prints as DpSize.Unspecified; any other value prints its width
        // and height, as in 10.0.dp x 20.0.dp.
        return packedValue != 9205357640488583168L ? Dp.toDpString(getWidth(packedValue)) + " x " + Dp.toDpString(Float.intBitsToFloat((int) (packedValue & 0xffffffffL))) : "DpSize.Unspecified";
    }


}
