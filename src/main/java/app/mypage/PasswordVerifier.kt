/*
 * Sends the password change request built from the new and current field values and acts on the
 * server's answer. A SUCCESS code with a true result shows a toast, saves any returned tokens and
 * navigates back. Any other parsed answer shows the server message in a one-button dialog. When no
 * body can be read, the dialog shows the HTTP status message.
 */
package app.mypage

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.auth.Password
import jalvitro.mobile.domain.model.template.TokenTemplate
import app.api.AuthRepository
import app.ui.AppViewModel

class PasswordVerifier(private val viewModel: ChangePasswordViewModel) {

    suspend operator fun invoke() {
        val vm = viewModel
        val current = vm.currentPasswordInput.value?.data
        val new = vm.newPasswordInput.value?.data
        // If either field has no value there is nothing to send, so no request is made.
        if (current == null || new == null) {
            return
        }
        // The request takes the new password first and the current one second.
        val rq = Password.RQ(new, current)
        val response = (vm.authUseCase.repository as AuthRepository).api.password(rq)
        val rs: Password.RS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Password.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        if (rs != null) {
            if (rs.code == "SUCCESS") {
                if (rs.payload.result) {
                    AppViewModel.showToast(vm.resourceManager.getString(2132017464))
                    val token: TokenTemplate? = rs.payload.token
                    // Tokens are saved only when the response carries them.
                    if (token != null) {
                        vm.tokenStore.saveTokens(token.accessToken, token.refreshToken)
                    }
                    vm.navigateBack()
                } else {
                    vm.showOneButtonDialog(message = rs.message)
                }
            } else {
                vm.showOneButtonDialog(message = rs.message)
            }
        } else {
            vm.showOneButtonDialog(message = response.message())
        }
    }
}
