/*
 * Enumerates air pollution levels, each pairing a string resource for its label with a color
 * resource for display.
 */
package jalvitro.mobile.domain.model.network.etc

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import jalvitro.mobile.R

enum class AirPollutionStatusType(
    @StringRes val stringRes: Int,
    @ColorRes val colorRes: Int
) {
    GOOD(R.string.good, R.color.color_77C6FF),
    MODERATE(R.string.moderate, R.color.color_B38BFF),
    BAD(R.string.bad,R.color.color_FF584A),
    /**
     * Uses the same color as BAD, so these two levels differ on screen only by their label.
     */
    VERY_BAD(R.string.verybad, R.color.color_FF584A),
    UNKNOWN(R.string.unknown, R.color.color_D9D9D9);
}
