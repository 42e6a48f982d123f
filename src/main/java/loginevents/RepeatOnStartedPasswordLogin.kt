package loginevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment

/**
 * The id/password log-in: each press of the log-in button (or the keyboard's done key with both
 * fields filled), which [ButtonStateEmitter] ends with Unit on joinEvents, signs in with the typed
 * id and password as the SYSTEM provider through the screen's SocialLoginViewModel (signInFlow).
 * No evidence beyond ButtonStateEmitter and SocialLoginViewModel.signIn of another collector.
 */
class RepeatOnStartedPasswordLogin(private val fragment: SystemLogInFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.systemLogInViewModel.joinEvents.collect {
                val fields = fragment.systemLogInViewModel
                fragment.loginViewModel.signIn(fields.idFieldStateFlow.value.text, fields.pwFieldStateFlow.value.text, Constants.Provider.SYSTEM)
            }
        }
    }
}
