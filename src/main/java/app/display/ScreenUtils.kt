package app.display

import android.content.Context

/**
 * Screen measurements for views sized relative to the display.
 */
object ScreenUtils {

    /** The display height in pixels times [ratio] (0.7f gives 70% of the screen). */
    @JvmStatic
    fun getScreenHeight(context: Context, ratio: Float): Int =
        (context.resources.displayMetrics.heightPixels * ratio).toInt()
}
