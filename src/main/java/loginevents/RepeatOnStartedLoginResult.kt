/*
 * Collects loginResult while the fragment is at least STARTED into a LoginResultCollector that is
 * built anew on every restart of the block.
 */
package loginevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment

class RepeatOnStartedLoginResult(
    private val fragment: SystemLogInFragment,
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.systemLogInViewModel.loginResult.collect(LoginResultCollector(fragment))
        }
    }
}
