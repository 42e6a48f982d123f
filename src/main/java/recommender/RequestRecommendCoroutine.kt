/*
 * Sends one invite code to the recommend use case and reacts to the outcome. On success it posts a
 * success event, logs a completion event, shows a toast, marks the user as invited and then starts
 * LoadUserInfoCoroutine. A refused code thrown as AuthError is shown as an error and logged with
 * its message.
 */
package recommender

import app.ui.logAttributionEvent
import androidx.lifecycle.viewModelScope
import app.dialog.EventBus as BackPressedHandler
import app.dialog.SuccessEvent
import analysis.error.AuthError as AuthError2
import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.RecommenderProperty
import jalvitro.mobile.domain.attribution.UserProperty
import kotlinx.coroutines.launch

/** The bus itself (callers read it as `instance`, the singleton's own field). */
private val BackPressedHandler.instance: BackPressedHandler get() = this

/** The server's message of a refused code (RecommendUseCase throws the server's error as AuthError). */
private val AuthError2.details: String? get() = message

class RequestRecommendCoroutine(
    private val viewModel: RecommenderViewModel,
    private val inviteCode: String
) {
    suspend fun run() {
        // runCatching turns any throwable from the request into a failed Result instead of letting
        // it escape run.
        val result = runCatching {
            viewModel.requestRecommendUseCase.fetchRecommend(inviteCode)
        }

        if (result.isSuccess) {
            BackPressedHandler.instance.post(SuccessEvent.instance)

            viewModel.logAttributionEvent(
                if (viewModel.isEnabledState.value) AttributionKeys.JOIN_FillUrlInvitecodeComplete
                else AttributionKeys.JOIN_FillTypingInvitecodeComplete
            )

            AppViewModel.showToast(2_132_018_589)

            viewModel.updateUserProperty(
                UserProperty(userInvitedYn = "Y")
            )

            // The follow-up runs as its own coroutine, so this run returns without waiting for it.
            viewModel.viewModelScope.launch {
                LoadUserInfoCoroutine(viewModel).run()
            }
        }

        // After a success exceptionOrNull is null, so this block is skipped. Only AuthError
        // failures are shown and logged.
        val error = result.exceptionOrNull()
        val recommendError = error as? AuthError2
        recommendError?.let {
            viewModel.showError(message = it.details)

            viewModel.logAttributionEvent(
                AttributionKeys.JOIN_InviteCodeError,
                RecommenderProperty(errorMessage = it.details)
            )
        }
    }
}
