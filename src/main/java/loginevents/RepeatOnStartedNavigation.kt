/*
 * Collects navigationEvents while STARTED into a kind-3 handler, which falls into the else branch
 * and navigates through the resolved dialog host.
 */
package loginevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment

class RepeatOnStartedNavigation(
    private val fragment: SystemLogInFragment,
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.systemLogInViewModel.navigationEvents.collect(SystemLogInEventHandler(fragment, 3))
        }
    }
}
