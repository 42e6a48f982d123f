/*
 * Requests login via LoginRequester, reporting back through a MyInfoLoginCallback tied to the
 * fragment.
 */
package app.mypage

import auth.LoginRequester
import jalvitro.mobile.ui.screen.my.MyInfoFragment

internal suspend fun ShowScrapPermissionCoroutine(fragment: MyInfoFragment) {
    LoginRequester.login(
        fragment.requireContext(),
        false,
        MyInfoLoginCallback(fragment, 7)
    )
}
