/*
 * Fetches the member summary and routes on the result. An identified member gets a signal on the
 * event flow and a move to the account screen that carries the register flag and bank id. A member
 * who is not identified sees a two-button verification dialog, wired to RefundPopupCallback. A
 * failed fetch shows a one-button dialog.
 */
package refund.account

import analysis.error.AuthError2 as ApiError
import jalvitro.mobile.R
import androidx.lifecycle.viewModelScope
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.ui.AppViewModel
import jalvitro.mobile.domain.model.network.members.Summary
import kotlinx.coroutines.launch
import kotlin.Pair

internal suspend fun SummaryLoader(viewModel: RefundTermsViewModel) {
    val result = viewModel.getSummaryUseCase.invoke()
    val exception = result.exceptionOrNull()
    if (exception == null) {
        // A successful result that is not a Summary.RS.Payload makes this cast throw
        // ClassCastException.
        val serviceSummary = (result.getOrNull() as Summary.RS.Payload).serviceSummary
        val identification = serviceSummary.identification
        if (identification) {
            // The emit runs in its own coroutine, so the loader does not wait for collectors
            // before sending the move action.
            viewModel.viewModelScope.launch {
                RefundEventEmitter(viewModel)
            }
            val isRegister = viewModel.isRegister.value
            // The bank id is passed on unchanged and is null when the argument was never set.
            val bankId = viewModel.savedStateHandle.get<Any>("extra_bank_id")
            val b = BundleFactory.of(
                Pair("extra_is_register", isRegister),
                Pair("extra_bank_id", bankId)
            )
            EventBus.bus.send(MoveAction(R.id.action_setting_cash_refund_to_account, b))
        } else {
            AppViewModel.showTwoButtonDialog(
                viewModel,
                null,
                null,
                viewModel.resourceManager.getString(R.string.error_history_verify_failed_message),
                null,
                viewModel.resourceManager.getString(R.string.popup_button_history),
                viewModel.resourceManager.getString(R.string.error_history_verify_cancel),
                RefundPopupCallback(viewModel, 0),
                RefundPopupCallback(viewModel, 1),
                11
            )
        }
    } else {
        // The message details are null unless the failure is an ApiError.
        AppViewModel.showOneButtonDialog(
            viewModel,
            null,
            (exception as? ApiError)?.details,
            null,
            null,
            27
        )
    }
}
