/*
 * Resets the phone view model for a resend: stops and drops any timer, updates timer state and
 * hint, emits Unit, then unchecks the terms.
 */
package app.signup

import jalvitro.mobile.R
import kotlinx.coroutines.flow.update

class ResendTimerCoroutine(
    private val viewModel: SignUpPhoneViewModel
) {
    suspend operator fun invoke() {
        viewModel.apply {
            timer?.cancel()
            timer = null
            updateTimerState(true)
            hintText.update { resManager.getString(R.string.str_resend_message) }
            vmEventFlow.emit(Unit)
            termsChecked.update { false }
        }
    }
}
