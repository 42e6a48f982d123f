/*
 * Enumerates UV index levels, each pairing a label string resource with a color resource.
 */
package jalvitro.mobile.domain.model.network.etc

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import jalvitro.mobile.R

enum class UvIndexStatusType(
    @StringRes val stringRes: Int,
    @ColorRes val colorRes: Int
) {
    LOW(R.string.low, R.color.color_77C6FF),
    MODERATE(R.string.moderate, R.color.color_B38BFF),
    /**
     * HIGH, VERY_HIGH and EXTREAME share this color, so only their labels tell them apart.
     */
    HIGH(R.string.high, R.color.color_FF584A),
    VERY_HIGH(R.string.very_high, R.color.color_FF584A),
    EXTREAME(R.string.extreme, R.color.color_FF584A)
}
