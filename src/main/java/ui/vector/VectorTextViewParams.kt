/*
 * Carries optional icon resources or drawables, sizes, padding, tint and a layout-direction flag
 * for a text view's compound drawables.
 */
package ui.vector

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Only tintColor has no default and must be passed, though it may be null. isRtlLayout is the only
 * var, and changing it also changes equals and hashCode.
 */
data class VectorTextViewParams(
    @DrawableRes val drawableStartRes: Int? =null,
    @DrawableRes val drawableEndRes: Int? =null,
    @DrawableRes val drawableBottomRes: Int? =null,
    @DrawableRes val drawableTopRes: Int? =null,
    val drawableStart: Drawable? = null,
    val drawableEnd: Drawable? = null,
    val drawableBottom: Drawable? = null,
    val drawableTop: Drawable? = null,
    var isRtlLayout: Boolean = false,
    val contentDescription: CharSequence = "",
    val compoundDrawablePadding:Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    @ColorInt
    val tintColor: Int?,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
    val squareSizeRes: Int? = null,
)
