/*
 * Calls recoverId, which RecoverIdDryRunRequest launches after a successful dry run, and on
 * success replaces the view model's state with rs.mapToMyAccounts(). Replies are read the same way
 * as in the dry run: the body on 200, the parsed error body otherwise, and the status message if
 * neither yields an RS.
 */
package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel as CardViewModel

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.auth.RecoverId
import kotlinx.coroutines.flow.update

class RecoverIdRequest(
    private val viewModel: CardViewModel,
    private val request: RecoverId.RQ,
) {
    suspend fun execute() {
        val response = (viewModel.eventUseCase.repository.authService.recoverId(request))
        var rs: RecoverId.RS? = null
        try {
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
                // The lambda ignores the previous state, so the whole state becomes the mapped
                // accounts.
                viewModel.state.update {
                    rs.mapToMyAccounts()
                }
            } else {
                viewModel.showError(rs.message)
            }
        } else {
            viewModel.showError(response.message())
        }
    }
}
