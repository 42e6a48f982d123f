package app.analyses

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jalvitro.mobile.R

/**
 * Colour band of a skin-condition score (the score bar has ten segments, so scores run 0..10).
 * The bar cell, the radar chart badges and the seek bar colour a score by its band.
 * Bands and colours: no evidence beyond those callers; they reuse the app's good/moderate/bad
 * labels and colours (as the weather status types do).
 */
enum class SkinConditionConfig(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
) {
    BAD(R.string.bad, 0, R.color.color_FF584A),
    MODERATE(R.string.moderate, 0, R.color.color_B38BFF),
    GOOD(R.string.good, 0, R.color.color_77C6FF);

    /** The label colour is the band colour (ItemBindingImpl's textColor). */
    @get:ColorRes
    val textColor: Int get() = colorRes

    companion object {
        /** 0..3 bad, 4..6 moderate, 7 and up good; a raw score outside 0..10 falls in the nearest band. */
        @JvmStatic
        fun fromScore(score: Int): SkinConditionConfig = when {
            score <= 3 -> BAD
            score <= 6 -> MODERATE
            else -> GOOD
        }

        @JvmStatic
        fun forScore(score: Int): SkinConditionConfig = fromScore(score)

        @JvmStatic
        fun provide(score: Int): SkinConditionConfig = fromScore(score)
    }
}
