package app.auth

import app.api.AuthRepository
import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties
import jalvitro.mobile.domain.model.network.auth.SignIn
import jalvitro.mobile.domain.model.network.common.BaseModel

/** Call form of [BaseModel.isSuccess] used by the sign-in flows. */
fun BaseModel.isSuccess(): Boolean = isSuccess

/** Dry-run sign-in: tells whether the account exists (SUCCESS) or must join first. */
suspend fun AuthRepository.signInDryRun(model: SignIn.RQ) = api.signInDryRun(model)

/** Sign-in request through the repository's service. */
suspend fun AuthRepository.signIn(model: SignIn.RQ) = api.signIn(model)

/**
 * Logs [key] with [userProperty] through the analytics hub; [isOnce] marks a unique event, and
 * [sendAppsFlyer] also hands the event to the AppsFlyer logger (which the hub's list leaves out).
 */
fun AppViewModel.logAttributionEvent(
    key: AttributionKeys,
    userProperty: AttributionProperties? = null,
    isOnce: Boolean = false,
    sendAppsFlyer: Boolean = true,
) {
    logAttributionEvent(key, userProperty, isUnique = isOnce)
    if (sendAppsFlyer) trackAttributionEvent(key, userProperty)
}

/** One-button dialog whose confirm button runs [positiveAction]. */
fun AppViewModel.showOneButtonDialog(message: String?, positiveAction: () -> Unit) =
    showOneButtonDialog(message = message, onConfirm = positiveAction)
