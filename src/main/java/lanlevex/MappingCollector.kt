/*
 * Derives three read flows from view-model state: the fetched review target for each review type,
 * whether the receipt form can be submitted, and the payment date as display text. The extension
 * functions build these as map operators on reviewType and receiptRequest. MappingCollector
 * recomputes the same values item by item for collectors that are handed raw upstream values. The
 * two paths duplicate their logic, so a change to the validation or the formatting has to be made
 * in both.
 */
package lanlevex

import jalvitro.mobile.domain.model.review.LanleVexType
import java.time.format.DateTimeFormatter
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel
import kotlinx.coroutines.flow.map
import jalvitro.mobile.domain.model.review.Receipt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each reviewType value triggers a fetch. A failed fetch becomes null through getOrNull instead of
 * an exception, so collectors see null when no target is available.
 */
internal fun LanleVexViewModel.reviewTarget() =
    reviewType.map {
        receiptDetailUseCase.fetchReviewTarget(type = it).getOrNull()
    }

/**
 * Recomputed on every receiptRequest change only. reviewType and isReviewed are read as current
 * values rather than observed, so a change to either of them alone emits nothing new.
 */
internal fun LanleVexViewModel.reviewEnabled() =
    receiptRequest.map { receiptRequest ->
        val validEvent = if (reviewType.value is LanleVexType.EventReview) {
            // Event reviews need a chosen event (not the -1L sentinel) and at least one product.
            // Other reviews need treatment text of 2 to 30 characters, so 1 or 31 characters
            // fails.
            receiptRequest.salesEventId != -1L && !receiptRequest.salesProductIds.isNullOrEmpty()
        }
        else (receiptRequest.treatmentContents.length in 2..30)
        // Every listed field must be filled and the receipt must not already be reviewed. A
        // paymentPrice of 0 still passes, because only null is rejected.
        receiptRequest.fromSystem != null && validEvent
            && !receiptRequest.hospitalName.isNullOrEmpty() && receiptRequest.paymentDate.toString().isNotEmpty()
            && receiptRequest.paymentPrice != null && !isReviewed.value
    }

/**
 * The pattern is loaded from string resources on each emission. An unset paymentLocalDate yields
 * an empty string instead of null.
 */
internal fun LanleVexViewModel.paymentDateText() = receiptRequest.map { receiptRequest ->
    receiptRequest.paymentLocalDate?.let {
        it.format(
            DateTimeFormatter.ofPattern(resourceProvider.getString(R.string.dot_yyyy_mm_dd))
        )
    }.orEmpty()
}

/**
 * The maps above, one value at a time, for Java flows that collect a view-model flow themselves
 * (SwitchedFlow: variant 1 or 2 over receiptRequest). Variant numbers follow the order of the maps
 * in this file: 0 = [reviewTarget] (reviewType values), 1 = [reviewEnabled], 2 = [paymentDateText].
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: LanleVexViewModel,
    val variant: Int,
) : FlowCollector<Any?> {
    /**
     * The expected type of value depends on variant: a LanleVexType for 0, and a Receipt.ReceiptRQ
     * for 1 and 2. A mismatch throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> downstream.emit(
                viewModel.receiptDetailUseCase.fetchReviewTarget(type = value as LanleVexType).getOrNull()
            )
            1 -> {
                val receiptRequest = value as Receipt.ReceiptRQ
                // Same rule as reviewEnabled, using the review type current at the moment this
                // value arrives.
                val validEvent = if (viewModel.reviewType.value is LanleVexType.EventReview) {
                    receiptRequest.salesEventId != -1L && !receiptRequest.salesProductIds.isNullOrEmpty()
                }
                else (receiptRequest.treatmentContents.length in 2..30)
                downstream.emit(
                    receiptRequest.fromSystem != null && validEvent
                        && !receiptRequest.hospitalName.isNullOrEmpty() && receiptRequest.paymentDate.toString().isNotEmpty()
                        && receiptRequest.paymentPrice != null && !viewModel.isReviewed.value
                )
            }
            else -> {
                // Every variant other than 0 and 1 lands here, so any unrecognised number formats
                // the payment date.
                val receiptRequest = value as Receipt.ReceiptRQ
                downstream.emit(
                    receiptRequest.paymentLocalDate?.let {
                        it.format(
                            DateTimeFormatter.ofPattern(viewModel.resourceProvider.getString(R.string.dot_yyyy_mm_dd))
                        )
                    }.orEmpty()
                )
            }
        }
    }
}
