/*
 * Collects keyboardHide while the fragment is at least STARTED, passing each value to a kind-2
 * SystemLogInEventHandler, which hides the keyboard.
 */
package loginevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment

class RepeatOnStartedKeyboardHide(
    private val fragment: SystemLogInFragment,
) {
    /**
     * repeatOnLifecycle cancels collection below STARTED, restarts it with a new handler on each
     * start, and returns only once the lifecycle is destroyed.
     */
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.systemLogInViewModel.keyboardHide
                .collect(SystemLogInEventHandler(fragment, 2))
        }
    }
}
