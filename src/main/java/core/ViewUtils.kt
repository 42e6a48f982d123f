package core

import android.content.Context

/** View helpers of the review screens. */
object ViewUtils {
    /** True when the device's screen is round, so review images are shown round to fit it. */
    @JvmStatic
    fun isRoundImageView(context: Context): Boolean = context.resources.configuration.isScreenRound
}
