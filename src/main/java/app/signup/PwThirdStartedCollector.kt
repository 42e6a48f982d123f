/*
 * While the fragment is at least STARTED, collects passwordConfirmStateFlow into a LambdaCollector
 * with id 3.
 */
package app.signup

import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment

/**
 * [InputPwFragment] 안에서 실행되는 람다를 뽑아 놓은 클래스
 */ 
class PwThirdStartedCollector(private val fragment: InputPwFragment) {
    suspend fun run() = fragment.repeatOnLifecycle(STARTED) {
        // A new collector is built each time the block restarts after the fragment returns to
        // STARTED.
        fragment.signupViewModel.passwordConfirmStateFlow.collect(LambdaCollector(fragment, 3))
    }
}
