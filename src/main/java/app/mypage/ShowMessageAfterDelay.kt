/*
 * Finishes a withdrawal: it clears the stored session, shows a long snackbar, then after 500 ms
 * posts WithdrawCompletedEvent on the bus.
 */
package app.mypage

import app.dialog.EventBus as AppDispatchers
import jalvitro.mobile.ui.screen.my.bus
import app.dialog.WithdrawCompletedEvent
import kotlinx.coroutines.delay

class ShowMessageAfterDelay(
    private val viewModel: WithdrawReasonViewModel,
) {

    suspend operator fun invoke() = run()

    suspend fun run() {
        viewModel.pref.clearSession()
        viewModel.run {
            emitLongSnackbar(resourceManager.getString(2132017352))
        }
        delay(500)
        AppDispatchers.bus.post(WithdrawCompletedEvent)
    }
}
