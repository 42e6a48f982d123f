package app.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * Tint helpers for vector drawables (used by app.core.DrawableCompatKt).
 */
object VectorDrawableImpl {

    /**
     * The tint colour a VectorDrawableCompat applies in its current state. The compat drawable keeps
     * its tint list in its private state, so it is read by reflection; 0 when no tint is set.
     */
    @JvmStatic
    fun getTint(drawable: VectorDrawableCompat): Int {
        val state = VectorDrawableCompat::class.java.getDeclaredField("mVectorState")
            .apply { isAccessible = true }
            .get(drawable) ?: return 0
        val tint = state.javaClass.getDeclaredField("mTint")
            .apply { isAccessible = true }
            .get(state) as? ColorStateList ?: return 0
        return tint.getColorForState(drawable.state, tint.defaultColor)
    }

    /** Tints the drawable with one colour. */
    @JvmStatic
    fun setTintColor(drawable: Drawable, color: Int) {
        DrawableCompat.setTint(drawable, color)
    }
}
