/*
 * Submits a refund request through the view model's use case and routes the outcome to feedback or
 * navigation. The amount, fee and expected values are read from the view model's state flows
 * before the request, so they must already be loaded. A completed status ends with an event
 * emitted to the view model's observers, and any other status opens the refund-complete screen. A
 * failure either shows a dialog in place or opens that same screen, whose bundle then also carries
 * the error details.
 */
package app.refund
import jalvitro.mobile.R

import analysis.error.AuthError2
import app.core.BundleFactory
import app.dialog.EventBus as ErrorLogger
import app.dialog.EventBus
import app.dialog.Resource
import app.navigation.DialogHelper
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.SelsaDexRefundStatusType

class RefundSubmitter(private val viewModel: RefundViewModel) {
    suspend fun submit() {
        // The bundle holds the flow values as they are at call time, so later updates to the flows
        // do not reach the navigation arguments.
        val bundle = BundleFactory.of(
            "extra_refund_amount" to viewModel.refundAmountFlow.value,
            "extra_refund_fee" to viewModel.refundFeeFlow.value,
            "extra_refund_expected" to viewModel.refundExpectedFlow.value
        )
        viewModel.requestRefundUseCase.execute()
            .onSuccess {
                // Only COMPLETE counts as finished here; any other returned status is treated as
                // an accepted application and sends the user to the complete screen.
                if (it.status == SelsaDexRefundStatusType.COMPLETE) {
                    viewModel.trackAttributionSession(AttributionKeys.PURCHASE_YsCashRefundComplete)
                    ErrorLogger.post(Resource(R.string.common_sent))
                    // This emit suspends until current collectors of refundEventsFlow receive it,
                    // or returns at once when nothing is collecting.
                    viewModel.refundEvents.emit(Unit)
                } else {
                    viewModel.trackAttributionSession(AttributionKeys.PURCHASE_YsCashRefundApplyComplete)
                    DialogHelper.navigate(R.id.navigation_refund_complete, bundle, EventBus)
                }
            }.onFailure {
                // Errors that are not AuthError2 leave both message and details null, so the
                // stored error message becomes an empty string.
                val error = it as? AuthError2
                val message = error?.message
                val details = error?.details
                bundle.putString("extra_error_message", details.orEmpty())

                viewModel.trackAttributionSession(AttributionKeys.PURCHASE_YsCashRefundApplyFail)
                // Only this exact message keeps the user on the current screen with a dialog;
                // every other failure, including non-AuthError2 ones, navigates with the
                // error-carrying bundle.
                if (message == "SYSTEM_CASH_REFUND_INVALID_BANK_ACCOUNT") {
                    viewModel.showOneButtonDialog(message = details)
                } else {
                    DialogHelper.navigate(R.id.navigation_refund_complete, bundle, EventBus)
                }
            }
    }
}
