/*
 * Alpha helper for text paints, plus the shared default bottom sheet state.
 */
package app.compose.text;

import app.compose.state.BottomSheetState;

import android.text.TextPaint;

public abstract class TextPaintUtils {
    public static final void setAlphaClamped(TextPaint textPaint, float f10) {
        // A NaN alpha leaves the paint's current alpha unchanged.
        if (Float.isNaN(f10)) {
            return;
        }
        // Clamps to [0, 1], then scales to 0..255; for example 0.5 gives round(127.5) = 128 and
        // 1.5 gives 255.
        if (f10 < 0.0f) {
            f10 = 0.0f;
        } else if (f10 > 1.0f) {
            f10 = 1.0f;
        }
        textPaint.setAlpha(Math.round(f10 * 255));
    }

    public static final BottomSheetState defaultState = new BottomSheetState(false, false);
}
