/*
 * Shows a sign-in prompt with the scrap-auth message through NaverSdkInitializer.signInWithGoogle,
 * handing it MyInfoLoginCallback instances of kinds 5 and 6.
 */
package app.mypage

import auth.NaverSdkInitializer
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.my.MyInfoFragment

internal suspend fun ShowCommonDialogCoroutine(fragment: MyInfoFragment) {
    val message = fragment.requireContext().getString(R.string.mypage_tab_scrap_auth)
    NaverSdkInitializer.signInWithGoogle(
        fragment.requireContext(),
        message,
        MyInfoLoginCallback(fragment, 5),
        MyInfoLoginCallback(fragment, 6)
    )
}
