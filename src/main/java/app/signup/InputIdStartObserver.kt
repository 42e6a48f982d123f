/*
 * Runs InputIdSecondCollector only while the fragment is at least STARTED; repeatOnLifecycle
 * cancels it below STARTED and relaunches it whenever STARTED returns.
 */
package app.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment

class InputIdStartObserver(
    private val fragment: InputIdFragment
) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            InputIdSecondCollector(fragment)()
        }
    }
}
