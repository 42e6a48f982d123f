package lanlevex

import jalvitro.mobile.domain.model.review.LanleVexType
import java.time.format.DateTimeFormatter
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel
import kotlinx.coroutines.flow.map

internal fun LanleVexViewModel.reviewTarget() =
    reviewType.map {
        // A failed fetch yields null instead of ending the flow.
        receiptDetailUseCase.fetchReviewTarget(type = it).getOrNull()
    }

internal fun LanleVexViewModel.reviewEnabled() =
    receiptRequest.map { receiptRequest ->
        val validEvent = if (reviewType.value is LanleVexType.EventReview) {
            receiptRequest.salesEventId != -1L && !receiptRequest.salesProductIds.isNullOrEmpty()
        }
        else (receiptRequest.treatmentContents.length in 2..30)
        // reviewType and isReviewed are read only when receiptRequest emits.
        receiptRequest.fromSystem != null && validEvent
            && !receiptRequest.hospitalName.isNullOrEmpty() && receiptRequest.paymentDate.toString().isNotEmpty()
            && receiptRequest.paymentPrice != null && !isReviewed.value
    }

internal fun LanleVexViewModel.paymentDateText() = receiptRequest.map { receiptRequest ->
    receiptRequest.paymentLocalDate?.let {
        it.format(
            DateTimeFormatter.ofPattern(resourceProvider.getString(R.string.dot_yyyy_mm_dd))
        )
    }.orEmpty()
}
