/*
 * Initialises the Naver SDK through its fallback instance, with a kind-7 LoginCallback that hands
 * the Naver profile to the login view model, and a MyInfoCallback.
 */
package app.login2

import app.findid.MyInfoCallback
import auth.NaverSdkInitializer
import jalvitro.mobile.ui.screen.login.start.StartFragment

class ProviderLoginCoroutine constructor(
    private val fragment: StartFragment
) {

    suspend fun run() {
        NaverSdkInitializer.fallbackInstance.initializeSdk(
            fragment.requireContext(),
            LoginCallback(fragment, 7),
            MyInfoCallback(fragment, 1)
        )
    }
}
