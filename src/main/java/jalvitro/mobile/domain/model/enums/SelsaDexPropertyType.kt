/*
 * Holds the single right type and ties it to a localizable string resource through the stringResId
 * that LocalizableEnum requires.
 */
package jalvitro.mobile.domain.model.enums

import androidx.annotation.StringRes
import jalvitro.mobile.R

/**
 * 시스템캐시 권리종류
 */
enum class SelsaDexPropertyType(@StringRes override val stringResId: Int) : LocalizableEnum {
    REWARD_CREW_WELFARE(R.string.system_cash_property_reward_crew_welfare)
}
