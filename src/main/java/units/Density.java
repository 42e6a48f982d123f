/*
 * Converts between dp, px and sp using a density and a font scale that implementers supply. Pixel
 * conversions multiply or divide by getDensity. Sp conversions divide or multiply by getFontScale,
 * or use a FontScaleConverter when the scale is at least 1.03. Sizes and text units travel as
 * packed longs: a size holds two floats, and a text unit holds a type and a float.
 */
package units;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public interface Density {
    float getDensity();

    float getFontScale();

    // 9205357640488583168L is the packed form of an unspecified size
    default long toSize(long dpSize) {
        // Width comes from the upper 32 bits and height from the lower 32 bits, and both scale by
        // density; for example, 10 x 20 dp at density 2 becomes 20 x 40 px.
        return dpSize != 9205357640488583168L ? SizeKt.Size(dpToPx(DpSize.getWidth(dpSize)), dpToPx(Float.intBitsToFloat((int) (dpSize & 0xffffffffL)))) : 9205357640488583168L;
    }

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    default float pxToDp(float px) {
        return px / getDensity();
    }

    default long dpToSp(float dp) {
        // Below 1.03 the scale is treated as linear, so 14 dp at fontScale 1.0 gives 14 sp.
        boolean condition = getFontScale() >= 1.03F;
        if (!condition) {
            // 4294967296L is the Sp type, the same value as TextUnit.TYPES[1].
            return TextUnitKt.pack(4294967296L,dp / getFontScale());
        } else {
            FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(getFontScale());
            return TextUnitKt.pack(4294967296L,converter != null ? converter.convertDpToSp(dp) : dp / getFontScale());
        }
    }

    default long pxToSp(float px) {
        return dpToSp(pxToDp(px));
    }

    default float spToPx(long sp) {
        if (TextUnitType.isSameType(TextUnit.getType(sp), 4294967296L)) {
                boolean condition = getFontScale() >= 1.03F;

            float spValue = TextUnit.getFloatValue(sp);
            if (!condition) {
                return getFontScale() * spValue;
            } else {
                FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(getFontScale());
                // When no converter exists for the scale, this falls back to the same linear
                // multiply used below 1.03.
                return converter == null ? getFontScale() * spValue : converter.convertSpToDp(spValue);
            }
        } else {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
    }

    default int dpToRoundedPx(float dp) {
        float px = dpToPx(dp);
        // An infinite px maps to Integer.MAX_VALUE; otherwise the value rounds, so 10 dp at
        // density 2.625 gives 26.25 and then 26.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    default float toPx(long sp) {
        if (TextUnitType.isSameType(TextUnit.getType(sp), 4294967296L)) {
            return dpToPx(spToPx(sp));
        } else {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
    }
}
