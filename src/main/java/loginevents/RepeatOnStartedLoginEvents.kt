/*
 * Collects loginEvents only while the fragment is STARTED or later, sending each value to a kind-0
 * handler that sets password visibility.
 */
package loginevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment

class RepeatOnStartedLoginEvents(
    private val fragment: SystemLogInFragment,
) {
    /**
     * Suspends until the lifecycle is destroyed, so it needs its own coroutine beside the other
     * runners.
     */
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.systemLogInViewModel.loginEvents
                .collect(SystemLogInEventHandler(fragment, 0))
        }
    }
}
