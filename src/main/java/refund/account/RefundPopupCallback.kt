/*
 * Holds the button callbacks for the identity-verification popup: kind 0 is the confirm button and
 * any other kind is cancel. Both log the same attribution event, and only the YES or NO response
 * differs. Confirm then asks for navigation to the identify screen and passes a DANAL identify
 * request. Navigation is never done directly: it is requested by sending a MoveAction on the
 * shared EventBus.
 */
package refund.account

import app.core.BundleFactory
import jalvitro.mobile.R
import app.dialog.EventBus
import app.dialog.ErrorLogger
import app.dialog.MoveAction
import app.dialog.Resource
import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ResponseProperty
import jalvitro.mobile.domain.attribution.YesNoType
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel
import kotlin.Pair

/**
 * kind is fixed at construction; SummaryLoader creates one instance per dialog button, 0 for the
 * positive button and 1 for the negative.
 */
internal class RefundPopupCallback(
    private val viewModel: RefundTermsViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val eventName = AttributionKeys.MY_NoVerifyHistoryPopupClick
                val value = ResponseProperty(YesNoType.YES.value)
                // The trailing arguments are the same in both branches, so the response value is
                // the only thing that tells the two clicks apart in the log.
                AppViewModel.logAttributionEvent(
                    viewModel,
                    eventName,
                    value,
                    null,
                    false,
                    false,
                    20
                )
                // The request is built here and reaches the identify destination only through the
                // move action's bundle, under extra_identify_iamport.
                val iamportModel = IdentifyRequestModel(
                    IdentifyRequestModel.PgType.DANAL,
                    null,
                    2,
                    null
                )
                val moveAction = MoveAction(
                    R.id.action_refund_terms_to_identify,
                    BundleFactory.of(Pair("extra_identify_iamport", iamportModel))
                )
                // The send happens after logging, so the click is recorded even if nothing acts on
                // the move action.
                EventBus.bus.send(moveAction)
            }
            else -> {
                val eventName2 = AttributionKeys.MY_NoVerifyHistoryPopupClick
                val value2 = ResponseProperty(YesNoType.NO.value)
                AppViewModel.logAttributionEvent(
                    viewModel,
                    eventName2,
                    value2,
                    null,
                    false,
                    false,
                    20
                )
                // After logging, cancel also posts, through the error bus, the message that the
                // account can't be registered without identification (error_internal_error).
                val errorResource = Resource(R.string.error_internal_error, 0f, null, 6)
                ErrorLogger.bus.send(errorResource)
            }
        }
    }
}
