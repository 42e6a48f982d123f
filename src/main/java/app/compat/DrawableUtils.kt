/*
 * Scales a drawable to a fixed pixel size or tints it with one color; each helper leaves the
 * drawable alone when its size or color is null.
 */
package app.compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat as DrawableCompatImpl

/**
 * Scaling happens only when both sides are given: the original's bounds are changed and it is
 * painted into a new ARGB_8888 bitmap, otherwise the same instance is returned.
 */
fun resizeDrawable(drawable: Drawable, context: Context, width: Int?, height: Int?): Drawable {
    return if (width != null && height != null) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        BitmapDrawable(context.resources, bitmap)
    } else {
        drawable
    }
}

fun tintDrawable(drawable: Drawable, color: Int?) {
    if (color == null)
        return
    // valueOf gives one color for every state.
    DrawableCompatImpl.setTintList(drawable, ColorStateList.valueOf(color))
}
