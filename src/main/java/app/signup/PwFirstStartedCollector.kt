/*
 * Runs an InputPwConfirmCollector as the repeatOnLifecycle block. It restarts on each return to
 * STARTED and is cancelled below it.
 */
package app.signup

import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment

/**
 * [InputPwFragment] 안에서 실행되는 람다를 뽑아 놓은 클래스
 */
class PwFirstStartedCollector(private val fragment: InputPwFragment) {
    suspend fun run() = fragment.repeatOnLifecycle(STARTED, InputPwConfirmCollector(fragment))
}
