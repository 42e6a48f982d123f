/*
 * Signs in with a login id and password, reading one sign-in response from either the success body
 * or the error body. On success it starts token sign-in and an attribution lookup in the view
 * model scope. Every other outcome shows a one-button dialog, and loading is hidden on each path.
 */
package app.auth
import app.auth.SocialLoginViewModel as AuthViewModel

import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.auth.SignIn
import kotlinx.coroutines.launch

suspend fun AuthViewModel.signInFlow(
    provider: Constants.Provider,
    loginId: String,
    password: String
) {
    showLoading()
    val repo = authRepository.repository
    val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext) ?: ""
    val response = repo.signIn(SignIn.RQ(provider, loginId, password, appsFlyerId))

    // A non-200 response is parsed from its error body into the same response type. Any read or
    // parse failure becomes null, which leads to the HTTP status message dialog.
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
        if (rs.isSuccess()) {
            // A dormant account only gets a message dialog and no token sign-in.
            if (rs.payload.dormant) {
                showOneButtonDialog(
                    message = rs.message
                )
            } else {
                val token = rs.payload.token
                // Both follow-ups run as separate coroutines, so this function returns without
                // waiting for them.
                viewModelScope.launch {
                    launchTokenSignIn(provider, token, false)
                }
                viewModelScope.launch {
                    fetchUserInfoForAttribution()
                }
            }
        } else {
            hideLoading()
            showOneButtonDialog(
                message = rs.message,
                positiveAction = { onSignInFailureConfirmed(provider) }
            )
        }
    } else {
        hideLoading()
        showOneButtonDialog(
            message = response.message()
        )
    }
}
