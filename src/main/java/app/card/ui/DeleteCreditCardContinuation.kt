/*
 * Deletes the stored credit card through the view model's use case, then either logs an
 * attribution event, shows a snackbar and reloads, or shows an error.
 */
package app.card.ui

import jalvitro.mobile.R
import app.ui.logAttributionEvent
import analysis.error.AuthError
import jalvitro.mobile.domain.attribution.AttributionKeys

internal suspend fun PasswordSetupViewModel.deleteCreditCard(): Unit {
    deleteCardUseCase.deleteCard().onSuccess {
        logAttributionEvent(AttributionKeys.MY_DeleteCreditCardComplete, isUnique = false)
        showSnackbar(R.string.credit_card_deleted)
        loadData()
    }.onFailure { exception ->
        val errorDetails = (exception as? AuthError)?.message
        // Failures that are not AuthError pass a null message.
        showError(
            message = errorDetails
        )
    }
}
