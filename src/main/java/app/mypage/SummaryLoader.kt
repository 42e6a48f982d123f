/*
 * Fills the page's points and coupons labels from the member summary. A failed fetch leaves both
 * labels as they were.
 */
package app.mypage
import jalvitro.mobile.R

import androidx.core.content.ContextCompat as ColorResolver2
import jalvitro.mobile.domain.model.network.members.Summary
import java.text.DecimalFormat

class SummaryLoader(private val viewModel: MyPageViewModel) {
    suspend fun load() {
        val result = viewModel.getSummaryUseCase.fetchMemberSummary()
        if (result.isSuccess) {
            val payload = (result.getOrNull() as Summary.RS.Payload)
            // DecimalFormat("###,###") groups digits in threes, so 1234567 points become 1,234,567
            // in a locale that uses commas. The string is read from the language-specific context.
            viewModel.pointsLabel.value = ColorResolver2.getContextForLanguage(viewModel.appContext).getString(
                R.string.my_reservation_card_use_point,
                DecimalFormat("###,###").format(payload.serviceSummary.point)
            )
            viewModel.couponsLabel.value = ColorResolver2.getContextForLanguage(viewModel.appContext).getString(
                R.string.my_reservation_card_coupon_count,
                DecimalFormat("###,###").format(payload.serviceSummary.couponCount)
            )
        }
    }
}
