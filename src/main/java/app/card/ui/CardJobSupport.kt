package app.card.ui

import app.api.PaymentRepository
import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys

/** The payment API service the card jobs call directly. */
val PaymentRepository.service get() = api

/** The create-card holder's repository, as saveCardJob reads it. */
val app.usecase.CreateCardUseCase.api: PaymentRepository get() = repository

/** Logs [eventKey]; [once] marks a unique event (as logAttributionEvent's isUnique). */
fun AppViewModel.trackAttribution(eventKey: AttributionKeys, once: Boolean = false) =
    logAttributionEvent(eventKey, isUnique = once)

/** Shows the string [resId] as a short message. */
fun AppViewModel.showToast(resId: Int) = showSnackbarResource(resId)

/** Shows [message] as a short message from code that holds no view model. */
fun AppViewModel.Companion.showMessage(message: String) =
    app.dialog.EventBus.post(app.dialog.Text(message))
