/*
 * Checks a social login with a dry-run sign-in after storing the client id and email in state
 * flows. The response code picks the path. An existing member logs a click event and proceeds to
 * sign-in. An unknown member logs a join event and may emit a dialog key. Any other code shows the
 * server message.
 */
package app.auth
import app.auth.SocialLoginViewModel as AuthViewModel
import app.ui.logAttributionEvent

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.SnsTypeProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.auth.SignIn
import kotlinx.coroutines.flow.update

suspend fun AuthViewModel.snsLoginFlow(
    clientId: String,
    clientEmail: String,
    provider: Constants.Provider
) {
    showLoading()
    // These are updated before the request, so they keep these values even when the request fails.
    snsClientId.update { clientId }
    snsClientEmail.update { clientEmail }
    // The client id and email fill the login id and password positions of the regular sign-in
    // request, with an empty attribution id.
    val response = signInDryRunUseCase.repository.signInDryRun(
        SignIn.RQ(provider, clientId, clientEmail, "")
    )

    val rs = try {
        if (response.code() == 200) response.body()
        else response.errorBody()?.string()?.let {
            Gson().fromJson(it, SignIn.RS::class.java)
        }
    } catch (_: Exception) {
        null
    }

    if (rs != null) {
        hideLoading()
        // Codes are matched as exact strings, and anything else, including null, goes to the
        // message dialog.
        when (rs.code) {
            "SUCCESS" -> {
                logAttributionEvent(
                    key = AttributionKeys.LOGIN_SnsLoginClick,
                    userProperty = SnsTypeProperty(provider.name.uppercase()),
                    isOnce = false
                )
                signIn(clientId, clientEmail, provider)
            }

            "AUTH_MEMBER_NOT_EXIST" -> {
                logAttributionEvent(
                    key = AttributionKeys.JOIN_JoinClick,
                    userProperty = SnsTypeProperty(provider.name.uppercase())
                )

                // Kakao gets no dialog here, while every other provider emits its name to the
                // dialog flow.
                when (provider) {
                    Constants.Provider.KAKAO -> {
                        // NO-OP
                    }

                    else -> {
                        mutableDialogs.emit(provider.name)
                    }
                }
            }

            else -> {
                showOneButtonDialog(
                    message = rs.message,
                )
            }
        }
    } else {
        hideLoading()
        showOneButtonDialog(
            message = response.message()
        )
    }
}
