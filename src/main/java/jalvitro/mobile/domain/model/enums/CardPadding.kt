/*
 * Enum of padding dimension resources, which getDimensValue turns into pixel sizes.
 */
package jalvitro.mobile.domain.model.enums

import android.content.res.Resources
import androidx.annotation.DimenRes
import jalvitro.mobile.R

enum class CardPadding(@DimenRes val dimenRes: Int) {
    ZERO(R.dimen.padding_0),
    Padding4(R.dimen.padding_4),
    Padding6(R.dimen.padding_6),
    Padding8(R.dimen.padding_8),
    Padding10(R.dimen.padding_10),
    Padding12(R.dimen.padding_12),
    Padding14(R.dimen.padding_14),
    Padding16(R.dimen.padding_16),
    Padding20(R.dimen.padding_20),
    Padding24(R.dimen.padding_24),
    Padding28(R.dimen.padding_28),
    Padding32(R.dimen.padding_32),
    Padding48(R.dimen.padding_48),
    Padding56(R.dimen.padding_56),
    /**
     * The only entry backed by a non-padding dimension, card_bottom_default_height.
     */
    DefaultBottom104(R.dimen.card_bottom_default_height),
    ;

    companion object {
        fun getDimensValue(resources: Resources, cardPadding: CardPadding?): Int {
            // A null cardPadding falls back to ZERO; getDimension returns float pixels scaled for
            // density, and toInt truncates, so 10.75 becomes 10.
            return resources.getDimension((cardPadding ?: ZERO).dimenRes).toInt()
        }
    }
}
