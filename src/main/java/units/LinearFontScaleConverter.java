/*
 * Font scale converter that scales linearly: sp times scale gives dp, and dp divided by scale
 * gives sp. Equality and hashing use only the scale.
 */
package units;

public final class LinearFontScaleConverter implements androidx.compose.ui.unit.fontscaling.FontScaleConverter {

    public final float scale;

    public LinearFontScaleConverter(float scale) {
        this.scale = scale;
    }

    @Override
    public final float convertSpToDp(float sp) {
        // With scale 1.5, 10 sp becomes 15 dp, and convertDpToSp turns 15 back into 10; a scale of
        // 0 makes the division give infinity or NaN.
        return sp * scale;
    }

    @Override
    public final float convertDpToSp(float sp) {
        return sp / scale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter other = (LinearFontScaleConverter) o;
        return Float.compare(scale, other.scale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(scale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + scale + ")";
    }
}
