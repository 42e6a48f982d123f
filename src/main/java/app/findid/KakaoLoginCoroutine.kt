/*
 * Requests Kakao login without forcing it and hands the outcome to LoginResultHandler kind 9,
 * which unpacks the Result.
 */
package app.findid

import auth.LoginRequester
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

suspend fun loginWithKakao(fragment: FindIdCompleteFragment) {
    LoginRequester.login(
        context = fragment.requireContext(),
        isForce = false,
        callback = LoginResultHandler(fragment, 9)
    )
}
