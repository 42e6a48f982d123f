/*
 * Starts Google sign-in through NaverSdkInitializer.google, with a server client id read from a
 * string resource. Success goes to LoginResultHandler kind 7 and failure to kind 8.
 */
package app.findid

import auth.NaverSdkInitializer
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

/**
 * Google 로그인 로직 수행
 */
suspend fun loginWithGoogle(fragment: FindIdCompleteFragment) {
    NaverSdkInitializer.google.signInWithGoogle(
        context = fragment.requireContext(),
        serverClientId = fragment.requireContext().getString(2132017767),
        onSuccess = LoginResultHandler(fragment, 7),
        onFailure = LoginResultHandler(fragment, 8)
    )
}
