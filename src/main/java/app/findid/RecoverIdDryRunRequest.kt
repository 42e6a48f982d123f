/*
 * Calls recoverIdDryRun with the request and, only if the reply's RecoverId.RS reports isSuccess,
 * launches RecoverIdRequest with the same request in viewModelScope. A failed RS shows its
 * message, and no RS at all shows the HTTP message.
 */
package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel as CardViewModel

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.auth.RecoverId
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class RecoverIdDryRunRequest(
    private val viewModel: CardViewModel,
    private val request: RecoverId.RQ,
) {
    suspend fun execute() {
        // This uses noticeUseCase's repository.
        val response = (viewModel.noticeUseCase.repository.authService.recoverIdDryRun(request))
        var rs: RecoverId.RS? = null
        // A parse exception, or a missing error body that Gson turns into null, leaves rs null.
        try {
            // A 200 reply uses the parsed body, and any other code parses the error JSON into the
            // same RS type, so a 400 with a message still reaches showError.
            rs = if (response.code() == 200) {
                response.body()
            } else {
                val bodyJson = response.errorBody()?.string()
                Gson().fromJson(bodyJson, RecoverId.RS::class.java)
            }
        } catch (e: Exception) {
        }

        if (rs != null) {
            if (rs.isSuccess) {
                // The real call runs as a new coroutine, so execute returns without waiting for
                // it.
                viewModel.viewModelScope.launch {
                    RecoverIdRequest(viewModel, request).execute()
                }
            } else {
                viewModel.showError(rs.message)
            }
        } else {
            viewModel.showError(response.message())
        }
    }
}
