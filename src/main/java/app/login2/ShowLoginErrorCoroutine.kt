/*
 * Starts Google sign-in via NaverSdkInitializer.instance, passing a string resource, and routes
 * the credential to a kind-5 LoginCallback and failures to a kind-6 one.
 */
package app.login2

import auth.NaverSdkInitializer
import jalvitro.mobile.ui.screen.login.start.StartFragment

class ShowLoginErrorCoroutine constructor(
    private val fragment: StartFragment
) {

    suspend fun run() {
        NaverSdkInitializer.instance.signInWithGoogle(
            fragment.requireContext(),
            fragment.requireContext().getString(2132017767),
            LoginCallback(fragment, 5),
            LoginCallback(fragment, 6)
        )
    }
}
