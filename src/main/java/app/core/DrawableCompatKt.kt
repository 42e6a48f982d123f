/*
 * Thin extension wrappers that pass Drawable calls to DrawableCompat, to VectorDrawableImpl for
 * tint, or to the drawable's own members, plus small string helpers. No wrapper keeps state, so
 * calls need no order.
 */
package app.core

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat as p_2
import androidx.core.graphics.drawable.DrawableCompat as DrawableCompatImpl
import app.drawable.VectorDrawableImpl
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.core.graphics.drawable.WrappedDrawable as WrappedDrawableImpl
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

fun Drawable.applyTheme(theme: Resources.Theme?) {
    // A null theme returns before DrawableCompat is called, so the drawable keeps its current
    // theme.
    DrawableCompatImpl.applyTheme(this, theme ?: return)
}

fun Drawable.wrap() {
    DrawableCompatImpl.wrap(this)
}

fun String.removeChars(char: String): String {
    // Every occurrence of the substring is removed, for example "a-b-c".removeChars("-") gives
    // "abc".
    return this.replace(char, "")
}

/**
 * The receiver is the format pattern, for example "%d items".formatString(3) gives "3 items".
 */
fun String.formatString(vararg args: Any?): String {
    return format(*args)
}

fun Drawable.getAlpha(): Int {
    return this.alpha
}

fun Drawable.getColorFilter(): ColorFilter? {
    return DrawableCompatImpl.getColorFilter(this)
}

fun p_2.getVectorDrawableTint(): Int {
    return VectorDrawableImpl.getTint(this)
}

@Throws(IOException::class, XmlPullParserException::class)
fun Drawable.inflateDrawable(
    resources: Resources,
    parser: XmlPullParser,
    set: AttributeSet,
    theme: Resources.Theme?
) {
    // Parse failures surface as the declared IOException or XmlPullParserException to the caller.
    DrawableCompatImpl.inflate(this, resources, parser, set, theme)
}

fun Drawable.isAutoMirrored(): Boolean {
    return this.isAutoMirrored
}

fun Drawable.jumpToCurrentState() {
    // Members take precedence over extensions, so this call resolves to Drawable's own
    // jumpToCurrentState.
    this.jumpToCurrentState()
}

fun String.removeSpaces(): String {
    // Only plain spaces are removed everywhere; trim then strips other whitespace at the ends, so
    // "\t a b \n" becomes "ab".
    return this
        .replace(" ", "")
        .trim()
}

fun Drawable.setAutoMirrored(mirrored: Boolean) {
    this.setAutoMirrored(mirrored)
}

fun Drawable.setHotspot(
    x: Float,
    y: Float
) {
    DrawableCompatImpl.setHotspot(this, x, y)
}

fun Drawable.setHotspotBounds(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    DrawableCompatImpl.setHotspotBounds(this, left, top, right, bottom)
}

fun Drawable.setTint(tint: Int) {
    DrawableCompatImpl.setTint(this, tint)
}

fun Drawable.setTintColor(color: Int) {
    VectorDrawableImpl.setTintColor(this, color)
}

fun Drawable.setTintList(tint: ColorStateList?) {
    DrawableCompatImpl.setTintList(this, tint)
}

fun Drawable.setTintMode(mode: PorterDuff.Mode?) {
    DrawableCompatImpl.setTintMode(this, mode)
}

fun Drawable.unwrap(): Drawable? {
    if (this is WrappedDrawable) {
        // Wrapped drawables yield their inner drawable
        this as WrappedDrawableImpl
        return this.wrappedDrawable
    }
    // Drawables that are not wrapped come back unchanged.
    return this
}
