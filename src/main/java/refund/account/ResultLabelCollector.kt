/*
 * Maps each isRegister value to a label for RefundAccountViewModel: mode 0 builds a title bar
 * model, mode 1 the account holder placeholder, and any other mode the description label.
 */
package refund.account

import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.FlowCollector

class ResultLabelCollector(
	private val mode: Int,
	private val downstream: FlowCollector<Any?>,
	private val viewModel: RefundAccountViewModel,
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// Each value is cast to Boolean; true selects the register string and false the update
		// one, so true under mode 2 emits label_refund_account_description.
		when (mode) {
			0 -> downstream.emit(
				TitleBarModel().apply {
					init(
						titleText = viewModel.resourceManager.getString(
							when (value as Boolean) {
								true -> R.string.title_refund_account_register
								else -> R.string.title_refund_account_update
							}
						)
					)
					onBackEvent = { viewModel.onBack() }
				}
			)

			1 -> downstream.emit(
				viewModel.resourceManager.getString(
					when (value as Boolean) {
						true -> R.string.placeholder_input_account_holder
						else -> R.string.placeholder_refund_account_holder_update
					}
				)
			)

			else -> downstream.emit(
				viewModel.resourceManager.getString(
					when (value as Boolean) {
						true -> R.string.label_refund_account_description
						else -> R.string.label_refund_account_description_update
					}
				)
			)
		}
	}
}
