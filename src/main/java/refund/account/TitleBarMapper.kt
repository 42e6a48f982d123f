/*
 * Maps the register flag to the terms screen's title state and forwards each result to the
 * delegate collector. Kind 0 builds a TitleBarModel whose title depends on the flag and whose back
 * event calls onBack. Any other kind emits only the title string.
 */
package refund.account

import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.FlowCollector

internal class TitleBarMapper(
    private val delegate: FlowCollector<Any?>,
    private val viewModel: RefundTermsViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // A value that is not a Boolean throws here. For example, true selects
                // setting_cash_refund_title1 and false selects refund_cash_body_title.
                val value2 = value as Boolean
                val id = if (value2) R.string.setting_cash_refund_title1 else R.string.refund_cash_body_title
                val titleBarModel = TitleBarModel()
                titleBarModel.init(
                    false,
                    false,
                    true,
                    viewModel.resourceManager.getString(id),
                    0,
                    0
                )
                // The back lambda captures the view model, so a back press on any emitted model
                // reaches onBack.
                titleBarModel.setOnBackEvent { viewModel.onBack() }
                this.delegate.emit(titleBarModel)
            }
            else -> {
                // For example, true selects extra_cash_refund_terms_title and false selects
                // refund_cash_title.
                val id2 = if (value as Boolean) R.string.extra_cash_refund_terms_title else R.string.refund_cash_title
                val emit = viewModel.resourceManager.getString(id2)
                this.delegate.emit(emit)
            }
        }
    }
}
