/*
 * Submits a sign-up request and reads the result from either the body or the error body. On
 * success it starts token sign-in flagged as new, then either navigates to recommender input or
 * shows a terms snackbar and returns home.
 */
package app.auth

import app.auth.SocialLoginViewModel as AuthViewModel
import androidx.lifecycle.viewModelScope
import app.ui.AppViewModel
import app.dialog.EventBus
import app.dialog.MoveAction as NavigateEvent
import jalvitro.mobile.R
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.auth.SignUp
import kotlinx.coroutines.launch

suspend fun AuthViewModel.signUpFlow(requestData: SignUp.RQ) {
    val response = signUpUseCase.repository.signUp(requestData)

    // A failure reading or parsing either body yields null, which falls through to the dialog with
    // the HTTP status message.
    val rs = try {
        if (response.code() == 200) response.body()
        else response.errorBody()?.string()?.let {
            Gson().fromJson(it, SignUp.RS::class.java)
        }
    } catch (_: Exception) {
        null
    }

    if (rs != null) {
        val success = rs.isSuccess()
        if (success) {
            val token = rs.payload.token
            val provider = requestData.provider
            viewModelScope.launch {
                // The true flag marks this as a sign-in right after sign-up, unlike the false
                // passed by the password sign-in flow.
                launchTokenSignIn(provider, token, true)
            }
            // Recommendable accounts go to the recommender screen, and the attribution lookup runs
            // only on the other branch.
            if (rs.payload.recommendable) {
                EventBus.post(NavigateEvent(R.id.inputRecommenderFragment, null))
            } else {
                AppViewModel.showSnackbarResource(R.string.msg_please_agree_to_terms_of_service)
                goHomeRoot()
                viewModelScope.launch {
                    fetchUserInfoForAttribution()
                }
            }
        } else {
            showOneButtonDialog(
                message = rs.message
            )
        }
    } else {
        showOneButtonDialog(
            message = response.message()
        )
    }
}
