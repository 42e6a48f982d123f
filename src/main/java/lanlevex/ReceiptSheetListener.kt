package lanlevex

import app.calendar2.SheetResultListener
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment
import java.time.LocalDate
import kotlinx.coroutines.flow.update

/**
 * What the receipt write screen's selection sheets hand back (ReceiptWriteEventHandler):
 * kind 24 is the payment date calendar's picked date, kind 17 the hospital search's picked
 * hospital. Each is written into the receipt request, as SetPaymentDateLambda and
 * HospitalSelectLambda do; any other value leaves the request as it is.
 */
internal class ReceiptSheetListener(
    private val fragment: ReceiptWriteFragment,
    private val kind: Int,
) : SheetResultListener {
    override fun onResult(value: Any?) {
        val request = fragment.viewModel.receiptRequest
        when (kind) {
            24 -> if (value is LocalDate) {
                // The ISO string and the LocalDate are set together so they stay in step.
                request.update { it.copy(paymentDate = value.toString(), paymentLocalDate = value) }
            }
            17 -> if (value is HospitalTemplate?) {
                request.update { it.copy(hospitalId = value?.id ?: -1L, hospitalName = value?.name) }
            }
        }
    }
}
