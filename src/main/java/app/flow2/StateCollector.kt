/*
 * Receives emissions from the bank sheet's flows. Kind 0 stores a selected BankModel in the
 * activity view model, and any other kind treats the value as an error and posts its message. Both
 * paths then dismiss the sheet.
 */
package app.flow2

import analysis.error.AuthError2
import app.dialog.EventBus as ErrorLogger
import app.dialog.Text
import jalvitro.mobile.ui.bottomsheet.bank.BankModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class StateCollector(
    @JvmField val payload: BankSheetFragment,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val bankModel = value as BankModel
                val fragment = payload
                fragment.activityViewModel.value.bankModelFlow.update { bankModel }
                fragment.dismiss()
            }

            else -> {
                val error = value as Throwable
                val authError = error as? AuthError2
                // Only AuthError2 supplies details; other errors, or null details, post empty
                // text.
                val message = authError?.details
                ErrorLogger.post(Text(message ?: ""))
                payload.dismiss()
            }
        }
    }
}
