/*
 * Gives ViewPager2 pages a depth effect: each page shrinks and loses elevation as it moves away
 * from the center, and is shifted back toward the center along the pager's orientation.
 */
package app.viewpager

import android.content.res.Resources
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

class DepthPageTransformer(
    private val orientation: Int,
) : ViewPager2.PageTransformer {

    private var scaleFactor = 0.2f

    override fun transformPage(page: View, position: Float) {
        val currentDuplX = 0.85f
        // With currentDuplX fixed at 0.85 the first branch always applies, so scaleFactor is 0.2.
        scaleFactor = when {
            currentDuplX >= 0.80f -> 0.2f // scale less when duplX is larger.
            currentDuplX >= 0.60f -> 0.3f
            else -> 0.4f
        }

        // Farther pages get lower elevation, so the centered page draws on top.
        page.elevation = -abs(position)

        val alpha = max(MIN_ALPHA, 1 - abs(0.5f * position))

        // Position 1 gives 1 - 0.2 = 0.8, below the 0.85 floor, so scale is 0.85; position 0 keeps
        // 1.
        val scale = max(currentDuplX, 1 - abs(scaleFactor * position))
        page.apply {
            scaleX = scale
            scaleY = scale
        }

        // Half of the page padding, converted from dp to px
        val paddingOther =
            ((OTHER_PAGE_PADDING / 2).toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> page.apply {
                // With paddingOther 0, width 1000 and scale 0.85, position 1 shifts by -150.
                translationX = paddingOther * position + if (position > 0) {
                    -width * (1f - scale) // left
                } else {
                    width * (1f - scale) // right
                }
            }

            ViewPager2.ORIENTATION_VERTICAL -> page.apply {
                translationY = paddingOther * position + if (position > 0) {
                    -height * (1f - scale) // top
                } else {
                    height * (1f - scale) // bottom
                }
            }

            else -> {
                // The value specified contains the wrong value.
                throw IllegalArgumentException("Gives correct orientation value, ViewPager2.ORIENTATION_HORIZONTAL or ViewPager2.ORIENTATION_VERTICAL")
            }
        }
    }

    companion object {
        const val MIN_ALPHA = 0.5f
        const val OTHER_PAGE_PADDING = 0
    }
}
