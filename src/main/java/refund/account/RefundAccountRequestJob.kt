/*
 * Submits a new refund account from the view model's current form values, then reports success or
 * failure.
 */
package refund.account

import androidx.core.os.bundleOf
import app.dialog.ErrorLogger
import app.dialog.EventBus
import app.dialog.Resource
import analysis.error.AuthError as AuthError2
import app.navigation.DialogHelper
import jalvitro.mobile.R

/** 환불 계좌 등록 API를 호출합니다. */
class RefundAccountRequestJob(private val viewModel: RefundAccountViewModel) {

	suspend operator fun invoke() {
		val useCase = viewModel.requestAccountUseCase
		val accountEntity = viewModel.accountFormState.value.text
		val nameEntity = viewModel.memberNameFlow.value
		// With no bank chosen, the code sent is an empty string.
		val bankCode = viewModel.bankModelState.value?.code ?: ""

		useCase.execute(accountEntity, nameEntity, bankCode)
			.onSuccess {
				ErrorLogger.show(
					Resource(
						messageRes = R.string.dialog_account_request_success_title,
					)
				)
				// After the success message, resultEvents signals listeners; on failure the dialog
				// gets the error message only for AuthError2 errors, and null otherwise.
				viewModel.resultEvents.emit(Unit)
			}
			.onFailure { error ->
				DialogHelper.navigate(
					R.id.dialog_request_account_fail,
					bundleOf("extra_error_message" to (error as? AuthError2)?.errorMessage),
					EventBus,
				)
			}
	}
}
