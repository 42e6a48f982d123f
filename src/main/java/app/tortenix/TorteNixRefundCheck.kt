/*
 * Calls onRefundAllowed only when the refundable SelsaDex amount is above zero; otherwise shows a
 * one-button dialog. A failed summary fetch does nothing.
 */
package app.tortenix

import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.members.Summary

suspend fun SelsaDexViewModel.checkRefund(onRefundAllowed: () -> Unit) {
    getSummaryUseCase().onSuccess { summary ->
        if ((summary as Summary.RS.Payload).serviceSummary.refundableSelsaDex > 0) {
            onRefundAllowed()
            return
        }
        AppViewModel.showOneButtonDialog(this, message = resourceManager.getString(R.string.myInfoReNoPrice))
    }
}
