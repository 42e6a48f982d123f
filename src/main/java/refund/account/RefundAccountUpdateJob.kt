/*
 * Updates an existing refund account from the view model's current values. It follows
 * RefundAccountRequestJob but targets a stored account and logs an attribution event on failure.
 */
package refund.account

import androidx.core.os.bundleOf
import app.dialog.ErrorLogger
import app.dialog.EventBus
import app.dialog.Resource
import analysis.error.AuthError as AuthError2
import app.navigation.DialogHelper
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys

/** 환불 계좌 정보 수정 API를 호출합니다. */
class RefundAccountUpdateJob(private val viewModel: RefundAccountViewModel) {
	suspend operator fun invoke() {
		// The account id comes from saved state under extra_bank_id; -1 is passed if it is
		// missing.
		val accountId: Long = viewModel.savedState.get<Long>("extra_bank_id") ?: -1L
		val accountEntity = viewModel.accountFormState.value.text
		val nameEntity = viewModel.memberNameFlow.value
		val bankCode = viewModel.bankModelState.value?.code ?: ""

		// This use case takes the bank code before the account number and name, unlike the request
		// call.
		viewModel.updateAccountUseCase.updateRefundAccount(accountId, bankCode, accountEntity, nameEntity)
			.onSuccess {
				ErrorLogger.show(
					Resource(
						messageRes = R.string.dialog_account_request_success_title,
					)
				)
				viewModel.resultEvents.emit(Unit)
			}
			.onFailure { error ->
				viewModel.logAttributionEvent(AttributionKeys.PURCHASE_YsCashRefundInfoRegisterFail)
				DialogHelper.navigate(
					R.id.dialog_update_account_fail,
					bundleOf("extra_error_message" to (error as? AuthError2)?.errorMessage),
					EventBus,
				)
			}
	}
}
