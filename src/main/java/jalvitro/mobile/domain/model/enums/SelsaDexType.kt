package jalvitro.mobile.domain.model.enums

import androidx.annotation.StringRes
import jalvitro.mobile.R

/**
 * 시스템캐시 내역 종류. stringResId labels the filter tag, descriptionResId is the word shown
 * after the amount. ALL is only the "all" filter tag; the server never sends it.
 */
enum class SelsaDexType(
    @StringRes override val stringResId: Int,
    @StringRes override val descriptionResId: Int?
) : LocalizableEnum {
    ALL(R.string.system_cash_type_all, null),
    REWARD(R.string.system_cash_type_reward, R.string.system_cash_type_reward_description), // 적립
    USE(R.string.system_cash_type_use, R.string.system_cash_type_use_description), // 사용
    TRANS(R.string.system_cash_type_trans, R.string.system_cash_type_trans_description), // 전환
    REFUND(R.string.system_cash_type_refund, R.string.system_cash_type_refund_description), // 환급
    MONEY(R.string.system_cash_type_money, R.string.system_cash_type_money_description), // 캐시환불
    DEDUCT(R.string.system_cash_type_deduct, R.string.system_cash_type_deduct_description), // 차감
    PERISH(R.string.system_cash_type_perish, R.string.system_cash_type_perish_description); // 소멸

    companion object {
        /**
         * Filter tags in display order; the first, ALL, starts selected.
         */
        fun tags(): List<SelsaDexType> = entries.toList()

        /**
         * Cash that comes in (reward, transfer, refund) carries an expiry date.
         */
        fun visibleExpiredType(type: SelsaDexType?): Boolean =
            type == REWARD || type == TRANS || type == REFUND

        /**
         * Incoming cash is shown in the accent colour; outgoing cash is not.
         */
        fun isAccentColorType(type: SelsaDexType?): Boolean =
            type == REWARD || type == TRANS || type == REFUND
    }
}
