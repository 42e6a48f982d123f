/*
 * A TypefaceSpan whose draw and measure hooks both hand the paint to applyCustomTypeface, which
 * reads the paint's typeface and style and then throws, so neither hook returns normally.
 */
package jalvitro.mobile.custom

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan protected constructor() : TypefaceSpan(null as String?) {

    /**
     * Update drawState
     *
     * @param ds TextPaint
     */
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeface(ds)
        throw NullPointerException()
    }

    /**
     * Update measureState
     *
     * @param paint TextPaint
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint)
        throw NullPointerException()
    }

    companion object {
        // Always ends in a NullPointerException
        @JvmStatic
        fun applyCustomTypeface(paint: TextPaint) {
            // The platform typeface is assigned to a non-null Typeface, so a paint with no
            // typeface set already fails here.
            val typeface: Typeface = paint.typeface
            typeface.style
            throw NullPointerException()
        }
    }
}
