/*
 * Sends a password reset built from the earlier find result and the current form text, then
 * reports the outcome in a one-button dialog.
 */
package resetpw.flow

import app.api.AuthRepository
import app.ui.logAttributionEvent
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.AuthChannel
import jalvitro.mobile.domain.model.network.auth.ResetPassword

internal suspend fun resetPasswordRequestLambda(viewModel: FormViewModel) {
    val `this` = viewModel
    val it = `this`.findResult.value
    val channel = AuthChannel.Companion.find(it.channel)
    // SMS requests carry the country code with the phone number, while every other channel sends
    // only phoneOrEmail.
    val rs = (`this`.authHolder.repository as AuthRepository).authService.resetPassword(ResetPassword.RQ(channel, it.id, if (channel === AuthChannel.SMS) ResetPassword.RQ.Verification(it.countryCode, it.phoneOrEmail) else ResetPassword.RQ.Verification(null, null, it.phoneOrEmail), it.verifyCode, `this`.formStateFlow.value.text))
    // Error bodies carry the same model; unreadable bodies count as no result.
    val rp = (try {
        // Only HTTP 200 reads the typed body, and any other code goes through the error body.
        if (rs.code() == 200) rs.body() else rs.errorBody()?.string()?.let { Gson().fromJson(it, ResetPassword.RS::class.java) }
    } catch (e: Exception) {
        null
    })
    if (rp != null) {
        rp.run {
            // Only a SUCCESS code logs the attribution event and calls resetPasswordSuccess on
            // confirm.
            if (code == "SUCCESS") {
                `this`.logAttributionEvent(AttributionKeys.FIND_PwFindSuccessComplete, null, null, false)
                `this`.showOneButtonDialog(message = `this`.resourceProvider.getString(2132018183), onConfirm = { `this`.resetPasswordSuccess() })
            } else {
                // A non-success reply without a message falls back to a fixed string resource.
                `this`.showOneButtonDialog(message = message ?: `this`.resourceProvider.getString(2132018176))
            }
        }
    } else {
        // With no parsable reply, the HTTP status message is shown.
        `this`.showOneButtonDialog(message = rs.message())
    }
}
