package loginevents

import android.widget.Toast
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects SystemLogInViewModel.loginResult for RepeatOnStartedLoginResult: every emission shows
 * the login-success message, as SystemLogInFragment does; the value is not read.
 */
class LoginResultCollector(private val fragment: SystemLogInFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.cmn_login_success), Toast.LENGTH_SHORT).show()
    }
}
