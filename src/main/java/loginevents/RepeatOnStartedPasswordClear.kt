/*
 * Collects events from loginViewModel, not systemLogInViewModel, while STARTED; the kind-1 handler
 * clears the password field on any value.
 */
package loginevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment

class RepeatOnStartedPasswordClear(
    private val fragment: SystemLogInFragment,
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.loginViewModel.events
                .collect(SystemLogInEventHandler(fragment, 1))
        }
    }
}
