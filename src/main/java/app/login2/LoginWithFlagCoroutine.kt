/*
 * Starts the Kakao login through LoginRequester, passing the force flag and a
 * StartLoginResultHandler built from the same fragment and flag.
 */
package app.login2

import auth.LoginRequester
import jalvitro.mobile.ui.screen.login.start.StartFragment

class LoginWithFlagCoroutine constructor(
    private val fragment: StartFragment,
    private val isForce: Boolean
) {

    suspend fun run() {
        LoginRequester.login(fragment.requireContext(), isForce, StartLoginResultHandler(fragment, isForce))
    }
}
