/*
 * While the fragment is at least STARTED, collects the sign-up view model's emailFlow into a
 * SignUpFormCollector.
 */
package app.signup

import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment

/**
 * [InputInfoFragment] 안에서 실행되는 람다를 뽑아 놓은 클래스
 */ 
class InfoStartedLauncher(private val fragment: InputInfoFragment) {
    suspend fun run() = fragment.repeatOnLifecycle(STARTED) {
        // This builds a new collector each time the block restarts after the fragment returns to
        // STARTED.
        val collector = SignUpFormCollector(fragment, 1)
        fragment.signupViewModel.emailFlow.collect(collector)
    }
}
