/*
 * Enumerates humidity levels, each pairing a label string resource with a color resource.
 */
package jalvitro.mobile.domain.model.network.etc

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import jalvitro.mobile.R

enum class HumidityStatusType(
    @StringRes val stringRes: Int,
    @ColorRes val colorRes: Int
) {
    /**
     * Every level here points to the same color, so only the label tells them apart.
     */
    VERY_HUMID(R.string.very_humid, R.color.color_D9D9D9),
    HUMID(R.string.humid, R.color.color_D9D9D9),
    MODERATE(R.string.moderate, R.color.color_D9D9D9),
    DRY(R.string.dry, R.color.color_D9D9D9),
    VERY_DRY(R.string.very_dry, R.color.color_D9D9D9)
}
